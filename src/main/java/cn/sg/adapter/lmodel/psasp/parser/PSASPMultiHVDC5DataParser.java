/*
 * Lists the columns of a DC line record in LF.ML4.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP多端直流数据 LF.ML4 #5 直流线
 */
public class PSASPMultiHVDC5DataParser extends BasePSASPDataParser {
	public PSASPMultiHVDC5DataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * Ten columns on one line per record (ML4_5).
	 */
	public String[] getMetadata() {
		return new String[] {
				"Valid", "DCBusNo_I", "DCBusNo_J", "IDNo", "Rl", "Ll", "Cl", "CMAX", "Ratei", "id_name",
		};
	}
}
