/*
 * Lists the field names, in file order, of one DC/DC converter record in table #6 of an LF.ML4
 * multi-terminal DC file, under the format version the parent parser is built with.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

/**
 * PSASP多端直流数据 LF.ML4 #6 DC/DC变换器
 */
public class PSASPMultiHVDC6DataParser extends BasePSASPDataParser {
	public PSASPMultiHVDC6DataParser(PSASPODMAdapter.Version ver) {
		super(ver);
	}

	public String[] getMetadata() {
		return new String[] {
				"Valid", "DCBusNo_R", "DCBusNo_L", "IDNo", "PSET", "Gdcdc", "Rdcdc", "id_name",
		};
	}
}
