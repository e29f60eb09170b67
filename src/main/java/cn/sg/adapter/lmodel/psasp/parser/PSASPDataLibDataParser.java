/*
 * Parses model library records whose column list comes from a caller-given array of enum
 * constants, then copies the parsed values into a DataLibInfo.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPDataLibMapper.DataLibInfo;
import cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPDataLibMapper.IDataLibEnumBase;

/**
 * PSASP模型参数库 DATALIB.DAT 数据解析，字段按枚举常量顺序排列
 */
public class PSASPDataLibDataParser extends BasePSASPDataParser {
	private IDataLibEnumBase[] names;
	private String[] metadata;

	public PSASPDataLibDataParser(IDataLibEnumBase[] names) {
		this.names = names;
		// Built once from columnName(), so the column order follows the order of the given array.
		this.metadata = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			metadata[i] = names[i].columnName();
		}
	}

	public String[] getMetadata() {
		return metadata;
	}

	/**
	 * Pairs each constant with the value at the same index. Call it after parseFields, or it reads
	 * whatever values are currently held.
	 */
	public DataLibInfo getDataLibInfo() {
		DataLibInfo dataLibInfo = new DataLibInfo();
		for (int i = 0; i < names.length; i++) {
			dataLibInfo.setValue(names[i], getValue(i));
		}
		return dataLibInfo;
	}
}
