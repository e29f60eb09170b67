/*
 * Splits a plant station record into number, zone and type columns, plus a name taken from between
 * single quotes.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

public class PStationDataParser extends AbstractDataFieldParser {
	public String[] getMetadata() {
		return new String[] {
				"PS_No",
				"Zone_No",
				"StatType",
				"PS_Name",
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		for (int cnt = 0; cnt < strAry.length; cnt++) {
			// Only columns 0-2 are stored, trimmed, and later columns are skipped by this loop.
			if(cnt <= 2) {
				setValue(cnt, strAry[cnt].trim());
			}
		}
		// The name is the text between the first two quotes of column 3, for example " 'Plant A'"
		// gives Plant A. Fewer than four columns, or no quote, throws
		// ArrayIndexOutOfBoundsException.
		setValue(3, strAry[3].split("'")[1]);
	}
}
