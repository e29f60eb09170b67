/*
 * Lists the columns of a load record, LF.L6.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP负荷数据 LF.L6
 */
public class PSASPLoadDataParser extends BasePSASPDataParser {
	public PSASPLoadDataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * There are 19 columns, with IDName last at index 18.
	 */
	public String[] getMetadata() {
		return new String[] {
				"Mark", "BusName", "No", "Type", "Pl", "Ql", "V0", "Theta", "Qmax", "Qmin", "Pmax", "Pmin",
				"PL", "CB", "CL", "VQP", "name_ctrl", "type_ctrl", "IDName",
		};
	}
}
