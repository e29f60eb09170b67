/*
 * Stores one comma-separated HVDC result record in the 58 fields named by getMetadata, trimming
 * each value and deleting every single quote.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

public class HVDCResultParser extends AbstractDataFieldParser {
	public String[] getMetadata() {
		return new String[] {
				"I", "J", "No",
				"owner",
				"name",
				"OP",
				"Id10", "Id20",
				"Vaci", "Vacj",
				"Pd1i", "Qd1i", "Vd10i", "Tk1i",
				"A10r", "TTk1i",
				"Pd1j", "Qd1j", "Vd10j", "Tk1j",
				"TTk1j",
				"Pd2i", "Qd2i", "Vd20i", "Tk2i",
				"A20r", "TTk2i",
				"Pd2j", "Qd2j", "Vd20j", "Tk2j",
				"TTk2j",
				"Vbi", "Vbj", "Vdb", "Idb", "Zdb", "Ldb",
				"Tkbi", "Tkbj",
				"Rpi", "Lpi",
				"Rpj", "Lpj",
				"Rl", "Ll",
				"Rei", "Rej",
				"Lsi", "Lsj",
				"Xci", "Xcj",
				"Tkimax", "Tkimin", "Tkjmax", "Tkjmin",
				"Qcip", "Qcjp",
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		int cnt = 0;
		// The count is fixed at 58, the metadata length. Extra trailing columns are ignored. A
		// record with fewer columns throws ArrayIndexOutOfBoundsException after the earlier fields
		// are already set.
		int fldNum = 58;
		while(cnt < fldNum) {
			// Every quote is removed, not only the outer ones, so 'A'B' becomes AB.
			setValue(cnt, strAry[cnt].trim().replace("'", ""));
			cnt++;
		}
	}
}
