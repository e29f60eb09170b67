/*
 * Exports AC lines, followed by bus shunts, as line records, appending to the inherited buffer.
 * Each row is filled into one reused PSASPLineDataParser and written out from its field positions
 * 0 to 17. The first pass writes one record per branch for which isLine() is true. The second pass
 * writes one record for each bus with a nonzero shunt admittance, turning that admittance into an
 * impedance between the bus and itself. build() pads fields to fixed widths. fastBuild() writes
 * plain values and sets the fields that are constant for lines only once. Both count rows in
 * noRecords, which also numbers the shunt records.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.PSASPLineDataParser;

import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.BaseAclfBus;
import com.interpss.core.aclf.BaseAclfNetwork;

import org.apache.commons.math3.complex.Complex;

public class LineDataExportBuilder extends BaseDataExportBuilder {

	public LineDataExportBuilder(BaseAclfNetwork<?, ?> net) {
		super(net);
	}

	@Override
	public StringBuffer build() {
		// export electrical branch
		noRecords = 0;
		// A single parser is reused for every row, so any field a row does not set keeps the value
		// from the previous row.
		PSASPLineDataParser parser = new PSASPLineDataParser(PSASPODMAdapter.Version.V7_0);
		for (AclfBranch branch : net.getBranchList()) {
			if (!branch.isLine()) {
				continue;
			}
			// Inactive lines are still written, with Mark set to 0.
			parser.setValue("Mark", branch.isActive() ? "1" : "0");
			parser.setValue("I_Name",String.format("%6d", branch.getFromBus().getNumber()));
			parser.setValue("J_name",String.format("%6d", branch.getToBus().getNumber()));
			parser.setValue("No",String.format("%6s", branch.getNumber()));
			parser.setValue("R",String.format("%15.8f", branch.getZ().getReal()));
			parser.setValue("X",String.format("%15.8f", branch.getZ().getImaginary()));
			
			// B/2 comes from the from-end shunt susceptance if that is nonzero, otherwise from
			// HShuntY, otherwise 0; the to-end shunt is never read.
			if(branch.getFromShuntY().getImaginary() != 0)
				parser.setValue("B/2",String.format("%15.8f", branch.getFromShuntY().getImaginary()));
			else if(branch.getHShuntY().getImaginary() != 0)
				parser.setValue("B/2",String.format("%15.8f", branch.getHShuntY().getImaginary()));
			else
				parser.setValue("B/2",String.format("%15.8f", 0.0));
			
			parser.setValue("F/T", String.format("%4d", branch.getFromAclfBus().getZone().getNumber()));
			parser.setValue("Type", String.format("%2d", 0));
			parser.setValue("PL", String.format("%2d", 0));
			parser.setValue("CB", String.format("%4d", 0));
			parser.setValue("CL", String.format("%4d", 0));
			parser.setValue("VQP",String.format("%14.6f", 0.0));
			
			// The rating in amps is divided by 1000; for example, 2000 gives "       2.000000".
			parser.setValue("LC", String.format("%14.6f", branch.getRatingAmps()/1000));
			
			parser.setValue("LIM",String.format("%6.2f", 100.0));
			
			parser.setValue("name_ctrl",String.format("'%-24s'", ""));
			parser.setValue("type_ctrl",String.format("%4d",16));
			
			parser.setValue("IDName",String.format("'%s'", branch.getName() + "_ac"));
			// A name containing either of these characters replaces the "_ac" suffix set just
			// above with "_sc".
			if(branch.getName().contains("串") || branch.getName().contains("补"))
				parser.setValue("IDName",String.format("'%s'", branch.getName() + "_sc"));

			noRecords++;
			// Positions 0 to 17 give 18 fields, each followed by a comma, including the last one.
			for (int pos = 0; pos <= 17; pos++) {
				buf.append(parser.getValue(pos) + ",");
			}

			buf.append("\n");
		}
		
		//export shunt element
		for(BaseAclfBus<?,?> bus : net.getBusList()) {
			// Buses whose shunt admittance is zero in both parts are skipped, which also keeps the
			// division below away from a zero admittance.
			if(bus.getShuntY().getReal() != 0 || bus.getShuntY().getImaginary() != 0) {
				noRecords++;
				
				// The shunt is written as the impedance 1/Y; for example, Y = 0 + j0.5 gives Z = 0
				// − j2.
				Complex z = new Complex(1, 0).divide(bus.getShuntY());
				
				parser.setValue("Mark", "  1");
				parser.setValue("I_Name",String.format("%6d", bus.getNumber()));
				parser.setValue("J_name",String.format("%6d", bus.getNumber()));
				// The circuit number is the running count that includes the line rows; after 10
				// lines, the first shunt is numbered 11.
				parser.setValue("No",String.format("%6s", noRecords));
				parser.setValue("R",String.format("%15.6f", z.getReal()));
				parser.setValue("X",String.format("%15.6f", z.getImaginary()));
				parser.setValue("B/2",String.format("%15.6f", 0.0));
				parser.setValue("F/T", String.format("%4d", 0));
				parser.setValue("Type", String.format("%2d", 0));
				parser.setValue("PL", String.format("%2d", 0));
				parser.setValue("CB", String.format("%4d", 0));
				parser.setValue("CL", String.format("%4d", 0));
				parser.setValue("VQP",String.format("%14.6f", 0.0));
				parser.setValue("LC", String.format("%14.6f", 0.0));
				parser.setValue("LIM",String.format("%6.2f", 0.0));
				// The record's identifier is the bus's area name, not a name of the shunt itself.
				parser.setValue("IDName",String.format("'%s'", bus.getArea().getName()));
				// name_ctrl and type_ctrl are not written for shunt records
				for (int pos = 0; pos <= 17; pos++) {
					if(pos == 15 || pos == 16) continue;
					buf.append(parser.getValue(pos) + ",");
				}

				buf.append("\n");
			}
		}
		
		return buf;
	}

	/**
	 * Writes the same two passes as build(), but converts values with String.valueOf without
	 * padding and sends names through getPSASPName instead of quoting them. The line-constant
	 * fields are set once here. This works because the shunt pass, which overwrites LIM with 0.0,
	 * runs only after every line row has been written.
	 */
	public StringBuffer fastBuild() {
		// export electrical branch
		noRecords = 0;
		PSASPLineDataParser parser = new PSASPLineDataParser(PSASPODMAdapter.Version.V7_0);
		parser.setValue("Type", "0");
		parser.setValue("PL", "0");
		parser.setValue("CB", "0");
		parser.setValue("CL", "0");
		parser.setValue("VQP","0.0");
		parser.setValue("LIM","100.0");
		parser.setValue("name_ctrl","''");
		parser.setValue("type_ctrl","16");
		
		for (AclfBranch branch : net.getBranchList()) {
			if (!branch.isLine()) {
				continue;
			}
			parser.setValue("Mark", branch.isActive() ? "1" : "0");
			parser.setValue("I_Name",String.valueOf(branch.getFromBus().getNumber()));
			parser.setValue("J_name",String.valueOf(branch.getToBus().getNumber()));
			parser.setValue("No",String.valueOf(branch.getNumber()));
			parser.setValue("R",String.valueOf(branch.getZ().getReal()));
			parser.setValue("X",String.valueOf(branch.getZ().getImaginary()));
			
			if(branch.getFromShuntY().getImaginary() != 0)
				parser.setValue("B/2",String.valueOf(branch.getFromShuntY().getImaginary()));
			else if(branch.getHShuntY().getImaginary() != 0)
				parser.setValue("B/2",String.valueOf(branch.getHShuntY().getImaginary()));
			else
				parser.setValue("B/2","0.0");
			
			parser.setValue("F/T", String.valueOf(branch.getFromAclfBus().getZone().getNumber()));
			
			// LC is the rating in amps divided by 1000, with no rounding to six decimals.
			parser.setValue("LC", String.valueOf(branch.getRatingAmps()/1000));
			
			parser.setValue("IDName",PSASPSimuModelHelper.getPSASPName(branch.getName() + "_ac"));
			if(branch.getName().contains("串") || branch.getName().contains("补"))
				parser.setValue("IDName",PSASPSimuModelHelper.getPSASPName(branch.getName() + "_sc"));

			noRecords++;
			for (int pos = 0; pos <= 17; pos++) {
				buf.append(parser.getValue(pos) + ",");
			}

			buf.append("\n");
		}
		
		//export shunt element
		for(BaseAclfBus<?,?> bus : net.getBusList()) {
			if(bus.getShuntY().getReal() != 0 || bus.getShuntY().getImaginary() != 0) {
				noRecords++;
				// Divides 1 by the bus shunt admittance to get the impedance written as R and X.
				Complex z = new Complex(1, 0).divide(bus.getShuntY());
				parser.setValue("Mark", "1");
				parser.setValue("I_Name",String.valueOf(bus.getNumber()));
				parser.setValue("J_name",String.valueOf(bus.getNumber()));
				parser.setValue("No",String.valueOf(noRecords));
				parser.setValue("R",String.valueOf(z.getReal()));
				parser.setValue("X",String.valueOf(z.getImaginary()));
				parser.setValue("B/2","0.0");
				parser.setValue("F/T","0");
				parser.setValue("LC","0.0");
				parser.setValue("LIM","0.0");
				parser.setValue("IDName",PSASPSimuModelHelper.getPSASPName(bus.getArea().getName()));
				// name_ctrl and type_ctrl are not written for shunt records
				for (int pos = 0; pos <= 17; pos++) {
					if(pos == 15 || pos == 16) continue;
					buf.append(parser.getValue(pos) + ",");
				}

				buf.append("\n");
			}
		}
		
		return buf;
	}
}
