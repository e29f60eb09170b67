/*
 * Base reader for the multi-terminal DC file LF.ML4. It lists the file's six tables and how many
 * text lines each record takes.
 */
package cn.sg.adapter.lmodel.psasp.odm.mapper;

import org.ieee.odm.model.aclf.BaseAclfModelParser;
import org.ieee.odm.schema.NetworkXmlType;

/**
 * PSASP多端直流数据 LF.ML4 读取基类
 */
public abstract class PSASPMultiHVDCDataMapper extends BasePSASPDataMapper {
	/**
	 * LF.ML4的6个数据表，及每条记录所占行数
	 */
	static public enum MultiHvdcPart {
		/**
		 * getLineNum gives the number of text lines per record. For example, one ML4_4 record
		 * covers three lines, and one ML4_3 record covers two.
		 */
		ML4_1(1),
		ML4_2(1),
		ML4_3(2),
		ML4_4(3),
		ML4_5(1),
		ML4_6(1);

		private int lineNum;

		private MultiHvdcPart(int lineNum) {
			this.lineNum = lineNum;
		}

		public int getLineNum() {
			return lineNum;
		}
	}

	protected MultiHvdcPart currentPart;
	/**
	 * Starts empty; the class itself never assigns currentPart or changes this value.
	 */
	protected String oneRec = "";

	public PSASPMultiHVDCDataMapper(String filename, BaseAclfModelParser<? extends NetworkXmlType> aclfModelParser) {
		super(filename, aclfModelParser);
	}
}
