/*
 * Lists the zero-sequence columns of a line for short-circuit data. No version is set.
 */
package cn.sg.adapter.lmodel.psasp.parser.acsc;

import cn.sg.adapter.lmodel.psasp.parser.BasePSASPDataParser;

/**
 * PSASP短路线路零序数据
 */
public class PSASPBranchZeroSeqDataParser extends BasePSASPDataParser {
	public String[] getMetadata() {
		return new String[] {
				"Mark", "I_Name", "J_name", "No", "R0", "X0", "B0/2", "IDName",
		};
	}
}
