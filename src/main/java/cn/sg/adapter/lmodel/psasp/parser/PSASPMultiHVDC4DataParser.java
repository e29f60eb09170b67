/*
 * Lists the columns of an LCC converter record in LF.ML4.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP多端直流数据 LF.ML4 #4 LCC换流站（三行）
 */
public class PSASPMultiHVDC4DataParser extends BasePSASPDataParser {
	public PSASPMultiHVDC4DataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	/**
	 * The three lines supply 9, 12 and 8 columns, 29 in all. They must be joined with commas
	 * before parsing.
	 */
	public String[] getMetadata() {
		return new String[] {
				"Valid", "ACBusNo", "DCBusNo_H", "DCBusNo_L", "IDNo", "Qf", "LCCID", "confR", "id_name",
				"Bi", "Sti", "Rti", "Xti", "Vhi", "Vli", "Vti0", "Vtimax", "Vtimin", "Ntap", "Rt0", "Xt0",
				"IRI", "ICV", "ICS", "Iset", "Pset", "Vset", "Aset", "Amin",
		};
	}
}
