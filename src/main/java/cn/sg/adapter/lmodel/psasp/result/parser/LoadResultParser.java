/*
 * Stores the trimmed comma-separated columns of a load result record, in order, in the five slots
 * named by getMetadata.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

public class LoadResultParser extends AbstractDataFieldParser {
	public String[] getMetadata() {
		return new String[] {
				"I_No",
				"ID_No",
				"Pl", "Ql",
				"Bs_Name",
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		// No length check is made, and the name column keeps any quotes it has.
		for (int cnt = 0; cnt < strAry.length; cnt++) {
			setValue(cnt, strAry[cnt].trim());
		}
	}
}
