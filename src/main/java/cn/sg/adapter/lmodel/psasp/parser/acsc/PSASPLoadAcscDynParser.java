/*
 * Lists the short-circuit columns of a load. No version is set.
 */
package cn.sg.adapter.lmodel.psasp.parser.acsc;

import cn.sg.adapter.lmodel.psasp.parser.BasePSASPDataParser;

/**
 * PSASP短路负荷数据
 */
public class PSASPLoadAcscDynParser extends BasePSASPDataParser {
	public String[] getMetadata() {
		return new String[] {
				"Mark", "Bus_Name", "No", "Type", "LP", "k%", "IDName",
		};
	}
}
