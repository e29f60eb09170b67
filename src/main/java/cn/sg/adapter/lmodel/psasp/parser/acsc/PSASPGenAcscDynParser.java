/*
 * Lists the short-circuit dynamic columns of a generator: controller types and parameters,
 * reactances and IDName.
 */
package cn.sg.adapter.lmodel.psasp.parser.acsc;

import cn.sg.adapter.lmodel.psasp.parser.BasePSASPDataParser;

/**
 * PSASP短路发电机数据
 */
public class PSASPGenAcscDynParser extends BasePSASPDataParser {
	public String[] getMetadata() {
		return new String[] {
				"Mark", "Bus_Name", "Type", "Par_No", "AVR_Type", "AVR_Par", "GOV_Type", "GOV_Par", "PSS_Type", "PSS_Par",
				"Xdp", "Xdpp", "X2", "Tj", "Sh", "Ph", "IDName",
		};
	}
}
