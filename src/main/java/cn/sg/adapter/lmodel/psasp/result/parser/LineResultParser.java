/*
 * Copies each trimmed comma-separated column of a line result record into the slot with the same
 * index, out of the ten named by getMetadata.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

public class LineResultParser extends AbstractDataFieldParser {
	public String[] getMetadata() {
		return new String[] {
				"I_No", "J_No", "ID_No", "Pi", "Qi", "Pj", "Qj", "Qci", "Qcj",
				"IDName",
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		// No column count is checked, so a short or long record is not rejected here.
		for (int cnt = 0; cnt < strAry.length; cnt++) {
			setValue(cnt, strAry[cnt].trim());
		}
	}
}
