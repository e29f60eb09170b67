/*
 * Checks one record of table 6 of an LF.MP4 multi-HVDC result against its 13 named columns, then
 * stores each column trimmed.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

public class PSASPMultiHVDCResult6Parser extends AbstractDataFieldParser {
	public String[] getMetadata() {
		return new String[] {
				"DCBusNo_I", "DCBusNo_J",
				"IDNo",
				"id_sys",
				"PI", "PJ", "Idc",
				"Rl", "Ll", "Cl",
				"Ratei", 
				"NDCTYPE", "id_name"
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		if(strAry.length != getMetadata().length) {
			// The width must equal 13, or the whole record is rejected before anything is stored.
			throw new ODMException("LF.MP4 parse error!Table #6 doesn't match its define!record [" + strLine + "]");
		}
		
		for (int cnt = 0; cnt < strAry.length; cnt++) {
			setValue(cnt, strAry[cnt].trim());
		}
	}
}
