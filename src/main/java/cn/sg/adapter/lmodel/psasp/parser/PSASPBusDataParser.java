/*
 * Lists the column order of a bus record for the shared parser.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP母线数据 LF.L1
 */
public class PSASPBusDataParser extends BasePSASPDataParser {
	public PSASPBusDataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * Array position equals column position, and a new array is built on each call.
	 */
	public String[] getMetadata() {
		return new String[] {
				"BusName", "Vbase", "Zone_No", "Vmax", "Vmin", "CB1", "CB3", "StationName",
		};
	}
}
