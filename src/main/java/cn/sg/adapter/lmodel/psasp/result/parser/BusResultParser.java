/*
 * Reads one comma-separated bus result record into the four fields named by getMetadata, and pulls
 * the bus name out of its quotes.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

public class BusResultParser extends AbstractDataFieldParser {
	public String[] getMetadata() {
		return new String[] {
				"BusID", "Mag", "Ang", "Bs_Name",
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		// A record of exactly two columns is not parsed, and slot 0 gets the text "null". Columns
		// 0-2 are trimmed and stored, and column 3 keeps only the text between its first two
		// quotes. For example, " 'BUS1' " gives BUS1. If column 3 has no quote, an
		// ArrayIndexOutOfBoundsException is thrown.
		if(strAry.length != 2) {
			for (int cnt = 0; cnt < strAry.length; cnt++) {
				if(cnt <= 2) {
					setValue(cnt, strAry[cnt].trim());
				}
				else if(cnt == 3) {
					setValue(cnt, strAry[cnt].trim().split("'")[1]);
				}
			}
		}
		else {
			setValue(0, "null");
		}
	}
}
