/*
 * Parses one comma-separated PSASP record into the fields named by the subclass's getMetadata.
 * Values are trimmed, and single quotes are stripped from names. Subclasses only supply the column
 * list.
 */
package cn.sg.adapter.lmodel.psasp.parser;

import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;

/**
 * PSASP记录解析器基类：按逗号分隔，去掉空格及名称两边的单引号
 */
public abstract class BasePSASPDataParser extends AbstractDataFieldParser {
	/**
	 * Stays null when the no-argument constructor is used, as it is for the short-circuit parsers.
	 */
	protected PSASPODMAdapter.Version adptrVersion;

	public BasePSASPDataParser(PSASPODMAdapter.Version ver) {
		this.adptrVersion = ver;
	}

	public BasePSASPDataParser() {
	}

	@Override
	public void parseFields(String strLine) throws ODMException {
		// String.split drops trailing empty strings, so "a,b,," yields two elements. Empty fields
		// in the middle of a line stay as "".
		String[] strAry = strLine.split(",");
		// 记录中没有的字段置为null，不沿用上一条记录的值
		for (int cnt = 0; cnt < getMetadata().length; cnt++) {
			// Example with the 8 bus fields: "'B1', 220" sets field 0 to B1 and field 1 to 220,
			// and fields 2 to 7 become null.
			String str = cnt < strAry.length ? strAry[cnt].trim() : null;
			// The length check leaves a lone quote as it is. Only an outer pair of quotes is
			// removed.
			if (str != null && str.length() >= 2 && str.startsWith("'") && str.endsWith("'"))
				str = str.substring(1, str.length() - 1);
			setValue(cnt, str);
		}
	}
}
