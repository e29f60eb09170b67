/*
 * Writes a comma-separated result block for each two-terminal LCC HVDC link found in the network's
 * special branch list, appending to the inherited buffer. For each link, build() writes these
 * rows: bus numbers and name, a pole-count marker, DC currents, rectifier and inverter rows for
 * each pole, DC base values, per-unit DC line parameters, and limit ratios. Some values come from
 * the network model and others from PSASPSimuModelHelper.hvdcOutPut, read through a running index.
 * That source must therefore hold one parser per link, in the same order as the filtered special
 * branches.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.parser.PSASPHVDCDataParser;

import com.diffplug.common.base.Errors;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.BaseAclfNetwork;
import com.interpss.core.aclf.hvdc.HvdcLine2TLCC;

public class HVDCResultExportBuilder extends BaseDataExportBuilder {

	/**
	 * Position in PSASPSimuModelHelper.hvdcOutPut of the link being written; it is reset to 0 at
	 * the start of each build.
	 */
	private int hvdcIndex;

	public HVDCResultExportBuilder(BaseAclfNetwork<?, ?> net) {
		super(net);
	}

	@Override
	public StringBuffer build() {
		hvdcIndex = 0;
		// Special branches that are not HvdcLine2TLCC are skipped and do not advance hvdcIndex.
		// Errors.rethrow().wrap rethrows any checked exception from the body as unchecked, which
		// ends the whole export.
		net.getSpecialBranchList().stream().filter(b -> b instanceof HvdcLine2TLCC).forEach(Errors.rethrow().wrap(b -> {
			HvdcLine2TLCC<AclfBus> hvdc = (HvdcLine2TLCC<AclfBus>) b;
			buf.append(hvdc.getFromBus().getNumber() + ",");
			buf.append(hvdc.getToBus().getNumber() + ",");
			buf.append(hvdc.getCircuitNumber() + ",");
			
			// zoneNumber bus1
			buf.append(hvdc.getFromBus().getZone().getNumber() + ",");
			// name
			buf.append(PSASPSimuModelHelper.getPSASPName(hvdc.getName()) + ",");
			buf.append("\n");
			
			
			// "20" marks a link that has a second rectifier and "10" one that does not; the same
			// null test later chooses between real and zero-filled second-pole rows.
			if(hvdc.getRectifier2() != null)
				buf.append("20,");
			else
				buf.append("10,");
			buf.append("\n");
			
			// The DC current is rectifier power demand divided by DC voltage, so 1000 / 500 gives
			// 2.0; a zero DC voltage gives infinity or NaN here instead of an exception.
			double id1 = hvdc.getRectifier().getPowerDemand()
					/ hvdc.getRectifier().getDcVoltage();
			double id2 = 0;
			buf.append(id1+",");
			if(hvdc.getRectifier2() != null) {
				id2 = hvdc.getRectifier2().getPowerDemand() 
						/ hvdc.getRectifier2().getDcVoltage(); 
				buf.append(id2+",");
			}else
				buf.append("0.0,");
			buf.append(hvdc.getFromBus().getVoltageMag()+",");
			buf.append(hvdc.getToBus().getVoltageMag()+",");

			buf.append("\n");

			//rectifier
			buf.append(-hvdc.getRectifier().getPowerDemand()+","); //P
			// Rectifier P and Q are written negated, with Q = |P·tan(power factor angle)|, so Q is
			// never positive.
			buf.append(-Math.abs(hvdc.getRectifier().getPowerDemand()*Math.tan(hvdc.getRectifier().getPowerFactorAngle()))+","); //Q
			buf.append(hvdc.getRectifier().getDcVoltage()+","); //Ud
			// The tap is written as the reciprocal of the transformer ratio; for example, a ratio
			// of 1.25 gives 0.8.
			buf.append(1/hvdc.getRectifier().getXformerRatio()+","); //TVR
			buf.append(hvdc.getRectifier().getFiringAng()+","); //A
			buf.append("0.0"+","); //B
			buf.append("\n");
			//inverter
			buf.append(hvdc.getInverter().getDcVoltage()*id1+","); //P
			buf.append(-Math.abs(hvdc.getInverter().getDcVoltage()*id1*Math.tan(hvdc.getInverter().getPowerFactorAngle()))+","); //Q
			buf.append(hvdc.getInverter().getDcVoltage()+","); //Ud
			buf.append(1/hvdc.getInverter().getXformerRatio()+","); //TVR
			buf.append("0.0"+","); //B,PM
			buf.append("\n");

			// A one-pole link gets zero rows with 6 and 5 fields, the widths of the rectifier and
			// inverter rows, so every link has the same number of rows.
			if(hvdc.getRectifier2()==null) {
				for(int i=0; i<6; i++)
					buf.append("0.0"+","); 
				buf.append("\n");
				for(int i=0; i<5; i++)
					buf.append("0.0"+","); 
				buf.append("\n");
			} else {
				//rectifier2
				buf.append(-hvdc.getRectifier2().getPowerDemand()+","); //P
				buf.append(-Math.abs(hvdc.getRectifier2().getPowerDemand()*Math.tan(hvdc.getRectifier2().getPowerFactorAngle()))+","); //Q
				buf.append(hvdc.getRectifier2().getDcVoltage()+","); //Ud
				buf.append(1/hvdc.getRectifier2().getXformerRatio()+","); //TVR
				buf.append(hvdc.getRectifier2().getFiringAng()+","); //A
				buf.append("0.0"+","); //B
				buf.append("\n");
				//inverter2
				buf.append(hvdc.getInverter2().getDcVoltage()*id2+","); //P
				buf.append(-Math.abs(hvdc.getInverter2().getDcVoltage()*id2*Math.tan(hvdc.getInverter2().getPowerFactorAngle()))+","); //Q
				buf.append(hvdc.getInverter2().getDcVoltage()+","); //Ud
				buf.append(1/hvdc.getInverter2().getXformerRatio()+","); //TVR
				buf.append("0.0"+","); //B,PM
				buf.append("\n");
			}
			
			// The matching parser is chosen only by position, not by bus numbers or name.
			PSASPHVDCDataParser parser = PSASPSimuModelHelper.hvdcOutPut.get(hvdcIndex);
			buf.append(hvdc.getFromBus().getBaseVoltage()/1000+","); //UBM
			buf.append(hvdc.getToBus().getBaseVoltage()/1000+","); //UBI
			buf.append(hvdc.getDcVoltageBase()/1000+","); //UBD
			buf.append(hvdc.getDcKvaBase()/hvdc.getDcVoltageBase()+","); //IBD
			buf.append(hvdc.getRBase()+","); //RBD
			// RBase/π·10 equals RBase/(2π·50)·1000; for example, RBase 100 gives about 318.31,
			// which becomes the divisor for every inductance below.
			double xb = hvdc.getRBase()/Math.PI*10;
			buf.append(xb+","); //LBD
			// 3√2/π (about 1.35) is the six-pulse bridge factor, applied to the ratio of AC base
			// voltage to DC base voltage.
			buf.append(hvdc.getFromBus().getBaseVoltage()/hvdc.getDcVoltageBase()*3*Math.sqrt(2)/Math.PI+","); //PBM
			buf.append(hvdc.getToBus().getBaseVoltage()/hvdc.getDcVoltageBase()*3*Math.sqrt(2)/Math.PI+","); //PBI
			buf.append("\n");
			
			// The raw resistances and inductances from the parser are made per unit by dividing by
			// RBase and xb respectively.
			buf.append(parser.getDouble("Rpi")/hvdc.getRBase()+","); //RPM
			buf.append(parser.getDouble("Lpi")/xb+","); //XPM
			buf.append(parser.getDouble("Rpj")/hvdc.getRBase()+","); //RPI
			buf.append(parser.getDouble("Lpj")/xb+","); //XPI
			buf.append(parser.getDouble("Rl")/hvdc.getRBase()+","); //RLD
			buf.append(parser.getDouble("Ll")/xb+","); //XLD
			buf.append(parser.getDouble("Rei")/hvdc.getRBase()+","); //REM
			buf.append(parser.getDouble("Rej")/hvdc.getRBase()+","); //REI
			buf.append(parser.getDouble("Lsi")/xb+","); //XCM
			buf.append(parser.getDouble("Lsj")/xb+","); //XCI
			buf.append("\n");
			
			buf.append(hvdc.getRectifier().getCommutingZ().getImaginary()+","); //XTR
			buf.append(hvdc.getInverter().getCommutingZ().getImaginary()+","); //XTI
			// Each converter's voltage limits are divided by that converter's rated AC voltage.
			buf.append(parser.getDouble("Vtimax")/hvdc.getRectifier().getAcRatedVoltage()+","); //TVM
			buf.append(parser.getDouble("Vtimin")/hvdc.getRectifier().getAcRatedVoltage()+","); //TVM0
			buf.append(parser.getDouble("Vtjmax")/hvdc.getInverter().getAcRatedVoltage()+","); //TVI
			buf.append(parser.getDouble("Vtjmin")/hvdc.getInverter().getAcRatedVoltage()+","); //TVI0
			buf.append("0.0"+","); //DAR1
			buf.append("0.0"+","); //DAR2
			buf.append("\n");
			
			// The index is advanced only after a link's rows are fully written, so the next HVDC
			// link reads the next parser.
			hvdcIndex++;
		}));
		return buf;
	}

}
