/*
 * Parses transformer result lines with the AC line result logic and its own column list.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

/**
 * 变压器潮流结果 LF.LP3，解析同交流线结果
 */
public class XformerResultParser extends LineResultParser {
	/**
	 * Overrides only the column order; parsing is inherited.
	 */
	public String[] getMetadata() {
		return new String[] {
				"I_No", "J_No", "ID_No", "Pi", "Qi", "Pj", "Qj", "Pm", "Qm",
				"IDName",
		};
	}
}
