/*
 * Checks one record of table 5 of an LF.MP4 multi-HVDC result and stores its 37 trimmed columns in
 * the fields named by getMetadata.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

public class PSASPMultiHVDCResult5Parser extends AbstractDataFieldParser {
	public String[] getMetadata() {
		return new String[] {
				"ACBusNo",
				"DCBusNo_H", "DCBusNo_L",
				"IDNo",
				"id_sys", "id_name",
				"Psys", "Qsys",
				"Qf0",
				"Usys", "DeltaUsys",
				"udc_H", "udc_L",
				"idc", "pdc",
				"Tk0", "Ntap0", "A0", "Bi", "Amin",
				"LCCID","FLAG",
				"Rt_pu", "Lt_pu", 
				"Kv_max","Kv_min","Basekv_ac1","Basekv_ac2","confR","Rt_0_pu","Xt0_pu",
				"LccTapSeries","ccw",
				"Iset", "Pset", "Vset", "Aset",
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		// The width is checked before any field is set. A row whose trailing columns are empty
		// comes out shorter after split, so it fails here.
		if(strAry.length != getMetadata().length) {
			throw new ODMException("LF.MP4 parse error!Table #5 doesn't match its define!record [" + strLine + "]");
		}
		
		// Values are only trimmed, and quotes in fields such as id_name stay in place.
		for (int cnt = 0; cnt < strAry.length; cnt++) {
			setValue(cnt, strAry[cnt].trim());
		}
	}
}
