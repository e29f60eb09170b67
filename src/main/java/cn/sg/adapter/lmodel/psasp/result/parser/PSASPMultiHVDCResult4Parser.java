/*
 * Checks one record of table 4 of an LF.MP4 multi-HVDC result and stores its 54 trimmed columns in
 * the fields named by getMetadata. A record of any other width is rejected as a whole.
 */
package cn.sg.adapter.lmodel.psasp.result.parser;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

public class PSASPMultiHVDCResult4Parser extends AbstractDataFieldParser {
	public String[] getMetadata() {
		return new String[] {
				"tBusNo",
				"DCBusNo_H", "DCBusNo_L",
				"IDNo",
				"rBusNo",
				"id_sys", "id_name",
				"iBusNo0", "iBusNo3",
				"Psys", "Qsys",
				"Qf0",
				"Ps0", "Qs0",
				"Pc0", "Qc0",
				"Usys", "DeltaUsys",
				"Us0", "DeltaUs0",
				"Uc0", "DeltaUc0",
				"P3", "Q3",
				"U3", "DeltaU3",
				"U0", "DeltaU0",
				"isd0", "isq0", "udc_H", "udc_L",
				"idc", "pdc",
				"Rt_pu", "Lt_pu", "Tk", "Rc_pu", "Lc_pu",
				"Vbase", "SbaseVSC", "ZbaseVSC", "UdBase", "IdBase",
				"Nvol",
				"Cd",
				"Kcost",
				"Npol",
				"FlagPQ","FlagBS",
				"Udn","CCMAX", "UMAX","UMIN",
		};
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		String[] strAry = strLine.split(",");
		// The check runs before any setValue, so a rejected record leaves no partial fields.
		// Java's split drops trailing empty strings, so a row ending in empty columns counts as
		// short and is rejected.
		if(strAry.length != getMetadata().length) {
			throw new ODMException("LF.MP4 parse error!Table #4 doesn't match its define!record [" + strLine + "]");
		}
		
		// Values are only trimmed, and any quotes, for example in id_name, are kept.
		for (int cnt = 0; cnt < strAry.length; cnt++) {
			setValue(cnt, strAry[cnt].trim());
		}
	}
}
