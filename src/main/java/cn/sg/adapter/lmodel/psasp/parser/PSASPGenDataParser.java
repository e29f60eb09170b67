/*
 * Lists the columns of a generator record, LF.L5.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP发电机数据 LF.L5
 */
public class PSASPGenDataParser extends BasePSASPDataParser {
	public PSASPGenDataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * IDName is column 19 (index 18), and PSASPGenDataMapHelper reads it by that name.
	 */
	public String[] getMetadata() {
		return new String[] {
				"Mark", "BusName", "Type", "Pg", "Qg", "V0", "Theta", "Qmax", "Qmin", "Pmax", "Pmin",
				"PL", "CB", "CL", "VQP", "K%", "name_ctrl", "type_ctrl", "IDName",
		};
	}
}
