/*
 * Lists the count fields of the first LF.ML4 table.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP多端直流数据 LF.ML4 #1 总数
 */
public class PSASPMultiHVDC1DataParser extends BasePSASPDataParser {
	public PSASPMultiHVDC1DataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * Six counts, one line per record (ML4_1).
	 */
	public String[] getMetadata() {
		return new String[] {
				"NDCBUS", "NVSC", "NLCC", "NDCLine", "NDCDC", "IACDC",
		};
	}
}
