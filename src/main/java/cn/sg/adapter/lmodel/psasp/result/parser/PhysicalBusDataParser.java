/*
 * Parses a physical bus record into seven named fields through BasePSASPDataParser, which can be
 * built with or without a PSASPODMAdapter version.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.BasePSASPDataParser;

import org.ieee.odm.common.ODMException;

public class PhysicalBusDataParser extends BasePSASPDataParser {
	public PhysicalBusDataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	public PhysicalBusDataParser() {
	}

	public String[] getMetadata() {
		return new String[] {
				"KV_Name",
				"Vbase",
				"PS_No",
				"Vmax",
				"Vmin",
				"CB1",
				"CB3",
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		// The loop starts at 1 because column 0 holds the quoted KV_Name handled below, and
		// columns past 6 are dropped.
		for (int cnt = 1; cnt < strAry.length; cnt++) {
			if(cnt <= 6) {
				setValue(cnt, strAry[cnt].trim());
			}
		}
		// The name between the first two quotes is trimmed, so 'B1 500 ' gives "B1 500". A column
		// 0 without a quote throws ArrayIndexOutOfBoundsException.
		setValue(0, strAry[0].split("'")[1].trim());
	}
}
