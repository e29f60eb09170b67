/*
 * Base class for PSASP file readers. mapInputData opens the named file and hands parseFile a line
 * source, and parseFile feeds each line in turn to the subclass's mapInputLine. Subclasses are
 * expected to set dataParser and to keep lineCnt themselves.
 */
package cn.sg.adapter.lmodel.psasp.odm.mapper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.IFileReader;
import org.ieee.odm.common.ODMException;
import org.ieee.odm.model.aclf.BaseAclfModelParser;
import org.ieee.odm.schema.NetworkXmlType;

/**
 * PSASP数据文件读取基类：逐行读入文件，交给mapInputLine处理
 */
public abstract class BasePSASPDataMapper {
	protected String filename;
	protected BaseAclfModelParser<? extends NetworkXmlType> aclfModelParser;
	protected boolean saveActiveBusOnly = false;

	/**
	 * Left unset here, so it stays null until a subclass constructor assigns it.
	 */
	protected AbstractDataFieldParser dataParser;
	/**
	 * Never incremented in this class; each subclass counts lines as it maps them.
	 */
	protected int lineCnt = 0;

	public BasePSASPDataMapper(String filename, BaseAclfModelParser<? extends NetworkXmlType> aclfModelParser) {
		this(filename, aclfModelParser, false);
	}

	public BasePSASPDataMapper(String filename, BaseAclfModelParser<? extends NetworkXmlType> aclfModelParser,
			boolean saveActiveBusOnly) {
		this.filename = filename;
		this.aclfModelParser = aclfModelParser;
		this.saveActiveBusOnly = saveActiveBusOnly;
	}

	public void mapInputData() throws ODMException, IOException {
		// 按平台默认字符集读取
		try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {
			// The lambda turns an IOException from readLine into an ODMException whose message
			// holds the file name, so a read failure surfaces as an ODM error.
			parseFile(() -> {
				try {
					return reader.readLine();
				} catch (IOException e) {
					throw new ODMException("Read error in " + filename + ": " + e.getMessage());
				}
			});
		}
	}

	/**
	 * Calls mapInputLine for every line, including blank ones, in file order until the source
	 * returns null. Parsing can start from any IFileReader, not only a file.
	 */
	public void parseFile(IFileReader reader) throws ODMException {
		String line;
		while ((line = reader.readLine()) != null) {
			mapInputLine(line);
		}
	}

	public abstract void mapInputLine(String line) throws ODMException;
}
