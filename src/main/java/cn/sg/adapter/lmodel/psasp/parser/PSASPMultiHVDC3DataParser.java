/*
 * Lists the columns of a VSC converter record in LF.ML4.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP多端直流数据 LF.ML4 #3 VSC换流站（两行）
 */
public class PSASPMultiHVDC3DataParser extends BasePSASPDataParser {
	public PSASPMultiHVDC3DataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * There are 13 columns from the first line and 14 from the second. They line up only if both
	 * lines reach parseFields as one comma-joined string.
	 */
	public String[] getMetadata() {
		return new String[] {
				"Valid", "tBusNo", "DCBusNo_H", "DCBusNo_L", "IDNo", "Vbase", "SbaseVSC", "Rc", "Lc", "Nvol", "Cd", "Kcost", "id_name",
				"Npol", "Psys", "Qsys", "FlagPQ", "FlagType", "V_SET", "VA_SET", "FlagBS", "FlagConnect", "Udn", "Qf", "CCMAX", "UMAX", "UMIN",
		};
	}
}
