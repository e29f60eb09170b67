/*
 * Lists the columns of an AC line record, LF.L2.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP交流线数据 LF.L2
 */
public class PSASPLineDataParser extends BasePSASPDataParser {
	public PSASPLineDataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * Header columns, impedance, then control fields ending in IDName, 18 in total.
	 */
	public String[] getMetadata() {
		return new String[] {
				"Mark", "I_Name", "J_name", "No", "R", "X", "B/2", "F/T", "Type",
				"PL", "CB", "CL", "VQP", "LC", "LIM", "name_ctrl", "type_ctrl", "IDName",
		};
	}
}
