/*
 * Lists the zero-sequence columns of a transformer, including winding type and neutral impedance.
 */
package cn.sg.adapter.lmodel.psasp.parser.acsc;

import cn.sg.adapter.lmodel.psasp.parser.BasePSASPDataParser;

/**
 * PSASP短路变压器零序数据
 */
public class PSASPXfrZeroSeqDataParser extends BasePSASPDataParser {
	public String[] getMetadata() {
		return new String[] {
				"Mark", "I_Name", "J_name", "No", "R0", "X0", "Tk0", "Wind_Type", "Rn", "Xn", "IDName",
		};
	}
}
