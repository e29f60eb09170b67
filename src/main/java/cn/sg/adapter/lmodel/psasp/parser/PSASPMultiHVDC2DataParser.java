/*
 * Lists the columns of a DC bus record in LF.ML4.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP多端直流数据 LF.ML4 #2 直流母线
 */
public class PSASPMultiHVDC2DataParser extends BasePSASPDataParser {
	public PSASPMultiHVDC2DataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * Seven columns on one line per record (ML4_2).
	 */
	public String[] getMetadata() {
		return new String[] {
				"DCBusNo", "DCBUSType", "DCGroud", "DCRe", "DCLe", "DCLRe", "DCLLe",
		};
	}
}
