/*
 * Applies HVDC result records to the two-terminal HVDC branches already in the network. Every ten
 * input lines are joined and parsed as one record. The special branch whose name equals the
 * record's name takes converter transformer ratios and power factor angles from it, and its own
 * load flow is then recalculated.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.odm.mapper.BasePSASPDataMapper;
import cn.sg.adapter.lmodel.psasp.result.parser.HVDCResultParser;

import com.diffplug.common.base.Errors;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.hvdc.HvdcLine2TLCC;
import com.interpss.core.aclf.hvdc.HvdcOperationMode;

import org.ieee.odm.common.ODMException;

public class HVDCResultMapper extends BasePSASPDataMapper {

	public AclfNetwork aclfNet = null;
	private int lineCnt10 = 0;
	private String str10 = "";

	public HVDCResultMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, null);
		dataParser = new HVDCResultParser();
		lineCnt = 0;
		aclfNet = aclfNetwork;
	}

	@Override
	public void mapInputLine(String str) throws ODMException {
		// Note data buffer to get ready to read 10 lines
		str10 += str;
		lineCnt10++;
		if (lineCnt10 % 10 == 0) {
			dataParser.parseFields(str10);
			str10 = "";
			// Every special branch is checked against the record name; Errors.suppress() swallows
			// any exception raised inside the lambda, so the loop goes on with the remaining
			// branches.
			aclfNet.getSpecialBranchList().forEach(Errors.suppress().wrap(branch -> {
				if (branch.getName().equals(dataParser.getString("name")))
				{
					HvdcLine2TLCC<AclfBus> hvdc = (HvdcLine2TLCC)branch;
					// The ratio is the reciprocal of the file's tap, so Tk1i=1.05 gives about
					// 0.952. The angle is atan(|Q/P|), so Qd1i=50 and Pd1i=100 give about 0.464
					// rad.
					hvdc.getRectifier().setXformerRatio(1 / dataParser.getDouble("Tk1i"));
					hvdc.getRectifier().setPowerFactorAngle(Math.atan(Math.abs(dataParser.getDouble(
						"Qd1i") / dataParser.getDouble("Pd1i"))));

					hvdc.getInverter().setXformerRatio(1 / dataParser.getDouble("Tk1j"));
					hvdc.getInverter().setPowerFactorAngle(Math.atan(Math.abs(dataParser.getDouble(
						"Qd1j") / dataParser.getDouble("Pd1j"))));
	
					// The second rectifier and inverter are set from the Tk2, Qd2 and Pd2 fields
					// only in REC2_INV2 mode.
					if(hvdc.getOperationMode() == HvdcOperationMode.REC2_INV2) {
						hvdc.getRectifier2().setXformerRatio(1 / dataParser.getDouble("Tk2i"));
						hvdc.getRectifier2().setPowerFactorAngle(Math.atan(Math.abs(dataParser.getDouble(
							"Qd2i") / dataParser.getDouble("Pd2i"))));
	
						hvdc.getInverter2().setXformerRatio(1 / dataParser.getDouble("Tk2j"));
						hvdc.getInverter2().setPowerFactorAngle(Math.atan(Math.abs(dataParser.getDouble(
							"Qd2j") / dataParser.getDouble("Pd2j"))));
					}
					hvdc.calculateLoadflow();
				}
			}));

		}
		lineCnt++;
	}
}
