/*
 * Reads a PSASP generator file line by line with the V7_0 generator field layout and collects each
 * line's IDName column into genSet. Repeated names are stored once.
 */
package cn.sg.adapter.lmodel.psasp.odm.mapper;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.PSASPGenDataParser;

import java.util.HashSet;

import org.ieee.odm.common.ODMException;
import org.ieee.odm.model.aclf.BaseAclfModelParser;
import org.ieee.odm.schema.NetworkXmlType;

/**
 * 读取电源的LF.L5文件，记录其中列出的发电机名称
 */
public class PSASPGenDataMapHelper extends BasePSASPDataMapper {
	public HashSet<String> genSet = new HashSet<String>();

	public PSASPGenDataMapHelper(String filename, BaseAclfModelParser<? extends NetworkXmlType> aclfModelParser) {
		super(filename, aclfModelParser);
		dataParser = new PSASPGenDataParser(PSASPODMAdapter.Version.V7_0);
	}

	@Override
	public void mapInputLine(String str) throws ODMException {
		// Each line is parsed as one record, so header or blank lines also reach the parser.
		dataParser.parseFields(str);
		lineCnt++;
		genSet.add(dataParser.getString("IDName"));
	}
}
