/*
 * Reads the PSASP multi-terminal DC table (the LF.ML4 file) into six lists of parsed records, one
 * list per numbered part. It can write those lists back out in the same layout, and it adds DC
 * lines from them to an AclfNetwork. parseFile walks the file line by line, using each '#' header
 * to pick the part and handing data lines to mapInputLine, which joins a part's fixed number of
 * lines into one record before parsing and storing it. The inherited lineCnt, oneRec, currentPart
 * and dataParser fields carry state between parseFile and mapInputLine. exportFile and
 * mapMultiHvdc2AclfNet only read the lists, so they see whatever parseFile or the setters left
 * there.
 */
package cn.sg.adapter.lmodel.psasp.cache;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.export.PSASPExportAdapter;
import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPMultiHVDCDataMapper;
import cn.sg.adapter.lmodel.psasp.parser.BasePSASPDataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPMultiHVDC1DataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPMultiHVDC2DataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPMultiHVDC3DataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPMultiHVDC4DataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPMultiHVDC5DataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPMultiHVDC6DataParser;

import com.interpss.CoreObjectFactory;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.hvdc.HvdcLine2TLCC;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.ieee.odm.common.IFileReader;
import org.ieee.odm.common.ODMException;
import org.ieee.odm.model.aclf.BaseAclfModelParser;
import org.ieee.odm.schema.NetworkXmlType;

public class PSASPMultiHVDCDataCacher extends PSASPMultiHVDCDataMapper{
	/**
	 * Version handed to every parser constructor created in parseFile; no method shown changes it.
	 */
	private PSASPODMAdapter.Version adptrVersion = PSASPODMAdapter.Version.V7_0;

	/**
	 * Parsed records per part, kept in file order: records of part N are appended to list N once
	 * their last line has been read.
	 */
	private List<PSASPMultiHVDC1DataParser> dataParserList1 = new ArrayList<>();
	private List<PSASPMultiHVDC2DataParser> dataParserList2 = new ArrayList<>();
	private List<PSASPMultiHVDC3DataParser> dataParserList3 = new ArrayList<>();
	private List<PSASPMultiHVDC4DataParser> dataParserList4 = new ArrayList<>();
	private List<PSASPMultiHVDC5DataParser> dataParserList5 = new ArrayList<>();
	private List<PSASPMultiHVDC6DataParser> dataParserList6 = new ArrayList<>();

	public PSASPMultiHVDCDataCacher(String filename, BaseAclfModelParser<? extends NetworkXmlType> aclfModelParser) {
		super(filename, aclfModelParser);
	}

	/**
	 * Reads until readLine returns null. A '#' line starts a new part and resets the line counter;
	 * every other line is treated as data of the most recent part. Data before any '#' line leaves
	 * partNo null, so the lookup of 'ML4_null' fails and an ODMException is thrown.
	 */
	@Override
	public void parseFile(IFileReader reader) throws ODMException {
		// 前两行为标题行和版本行，不需要解析
		reader.readLine();
		// Skipping these two lines matches the '#0' header and version value that exportFile
		// writes first, so its output can be read back.
		reader.readLine();
		String line;
		String partNo = null;
		do {
			line = reader.readLine();
			if(line != null){
				//　此处在注释行及其他参数行分别进行处理
				if(line.startsWith("#")){
					// 进入新的参数部分
					this.lineCnt = 0;
					// Takes the single character after '#': '#3,VSC...' splits to '#3', giving
					// '3'. Parts 3 and 4 have several header lines in a row; each one only resets
					// the counter again.
					partNo = line.split(",")[0].trim().substring(1, 2);
				}else{
					// 各部分每条记录的行数不同，按当前部分编号反射创建对应的解析器
					try {
						// A new parser is built for every data line, not once per record, so for a
						// multi-line record the parser made on its last line is the one
						// mapInputLine uses to parse and store the joined text.
						this.currentPart = PSASPMultiHVDCDataMapper.MultiHvdcPart.valueOf("ML4_"+partNo);
						// 把版本号传给解析器
						Class<?> clz = Class.forName("cn.sg.adapter.lmodel.psasp.parser.PSASPMultiHVDC"+ partNo +"DataParser");
						Constructor<?> con = clz.getConstructor(PSASPODMAdapter.Version.class);
						this.dataParser = (BasePSASPDataParser) con.newInstance(adptrVersion);
					} catch (Exception e) {
						// An unknown part number, a missing parser class or constructor, or a
						// failing constructor all end in this one error, without the underlying
						// exception attached.
						throw new ODMException("unknown LF.ML4 data table #" + partNo + "!");
					}
					this.mapInputLine(line);
				}
			}
		}while(line != null);
	}

	@Override
	public void mapInputLine(String line) throws ODMException {
		String rStr = line.trim();
		// Each line is made to end with a comma so joined lines keep their fields apart: 'a,b'
		// then 'c' become 'a,b,c,'. A line already ending in a comma is stored trimmed; otherwise
		// the untrimmed line plus a comma is stored.
		if (!rStr.endsWith(","))
			rStr =  line + ",";

		this.oneRec += rStr;
		this.lineCnt++;
		if ((this.lineCnt % currentPart.getLineNum()) == 0) {
			this.dataParser.parseFields(this.oneRec);

			// Cleared so the next record starts empty. If the file ends mid-record, the partial
			// text stays here and is never parsed.
			this.oneRec = "";

			// Each cast matches currentPart as long as parseFile built the parser from the same
			// part number.
			switch (currentPart) {
				// 6个part
				case ML4_1:
					this.dataParserList1.add((PSASPMultiHVDC1DataParser)dataParser);
					break;
				case ML4_2:
					this.dataParserList2.add((PSASPMultiHVDC2DataParser)dataParser);
					break;
				case ML4_3:
					this.dataParserList3.add((PSASPMultiHVDC3DataParser)dataParser);
					break;
				case ML4_4:
					this.dataParserList4.add((PSASPMultiHVDC4DataParser)dataParser);
					break;
				case ML4_5:
					this.dataParserList5.add((PSASPMultiHVDC5DataParser)dataParser);
					break;
				case ML4_6:
					this.dataParserList6.add((PSASPMultiHVDC6DataParser)dataParser);
					break;
				default:
					break;
			}
		}
	}

	public List<PSASPMultiHVDC1DataParser> getDataParserList1() {
		return dataParserList1;
	}

	/**
	 * Setters replace the list object itself, so later parsing appends to the list passed in.
	 */
	public void setDataParserList1(List<PSASPMultiHVDC1DataParser> dataParserList1) {
		this.dataParserList1 = dataParserList1;
	}

	public List<PSASPMultiHVDC2DataParser> getDataParserList2() {
		return dataParserList2;
	}

	public void setDataParserList2(List<PSASPMultiHVDC2DataParser> dataParserList2) {
		this.dataParserList2 = dataParserList2;
	}

	public List<PSASPMultiHVDC3DataParser> getDataParserList3() {
		return dataParserList3;
	}

	public void setDataParserList3(List<PSASPMultiHVDC3DataParser> dataParserList3) {
		this.dataParserList3 = dataParserList3;
	}

	public List<PSASPMultiHVDC4DataParser> getDataParserList4() {
		return dataParserList4;
	}

	public void setDataParserList4(List<PSASPMultiHVDC4DataParser> dataParserList4) {
		this.dataParserList4 = dataParserList4;
	}

	public List<PSASPMultiHVDC5DataParser> getDataParserList5() {
		return dataParserList5;
	}

	public void setDataParserList5(List<PSASPMultiHVDC5DataParser> dataParserList5) {
		this.dataParserList5 = dataParserList5;
	}

	public List<PSASPMultiHVDC6DataParser> getDataParserList6() {
		return dataParserList6;
	}

	public void setDataParserList6(List<PSASPMultiHVDC6DataParser> dataParserList6) {
		this.dataParserList6 = dataParserList6;
	}

	/**
	 * Builds the whole LF.ML4 text in memory and writes it to exportDir, creating the directory
	 * when it is missing. Each part gets its header line or lines, then one row group per stored
	 * record. Every field, including the last, is followed by a comma, as mapInputLine expects
	 * when reading back. A getString failure propagates as ODMException before anything is
	 * written.
	 */
	public void exportFile(String exportDir) throws  IOException, ODMException {
		File path = new File(exportDir);
		if(!path.exists()) {
			path.mkdirs();
		}

		StringBuffer buf = new StringBuffer();
		// 版本号
		buf.append("#0,版本号");
		buf.append("\n");
		// Fixed version value, written regardless of adptrVersion.
		buf.append("2.4");
		buf.append("\n");

		buf.append("#1,直流母线,VSC换流站,LCC换流站,直流线路, DC/DC变换器的总数,交直流交替迭代方式(0顺序法，1单步交替法),");
		buf.append("\n");
		for (PSASPMultiHVDC1DataParser parser : dataParserList1) {
			buf.append(parser.getString("NDCBUS")).append(",");
			buf.append(parser.getString("NVSC")).append(",");
			buf.append(parser.getString("NLCC")).append(",");
			buf.append(parser.getString("NDCLine")).append(",");
			buf.append(parser.getString("NDCDC")).append(",");
			buf.append(parser.getString("IACDC")).append(",");
			buf.append("\n");
		}

		buf.append("#2,直流母线号,直流母线类型(1:正极母线;2:负极母线;3:接地点;4:阀连接点),接地方式(0:不接地,1:接地),大地等效电阻(欧),大地等效电感(亨),接地引线电阻(欧),接地引线电感(亨),");
		buf.append("\n");
		for (PSASPMultiHVDC2DataParser parser : dataParserList2) {
			buf.append(parser.getString("DCBusNo")).append(",");
			buf.append(parser.getString("DCBUSType")).append(",");
			buf.append(parser.getString("DCGroud")).append(",");
			buf.append(parser.getString("DCRe")).append(",");
			buf.append(parser.getString("DCLe")).append(",");
			buf.append(parser.getString("DCLRe")).append(",");
			buf.append(parser.getString("DCLLe")).append(",");
			buf.append("\n");
		}

		// Part 3 records span two lines, so there are two header lines and each record is written
		// as two rows, the second one starting with Npol.
		buf.append("#3,VSC换流站有效(0无效;1有效),交流母线号(副边侧),高压端直流母线号,低压端直流母线号,编号,基准电压(kV),额定容量(MVA),Rc(欧),Lc(亨),电平数,子模块电容(微法),损耗系数,VSC名称,");
		buf.append("\n");
		buf.append("#3,极数,给定有功(MW流入为正),给定无功(MVar),功率控制点标志(0原边;1副边),控制方式(1PQ;-1PV;0平衡),给定电压幅值(kV),给定电压相角(度),平衡站标志(0非平衡站;1平衡站),连接方式(0并联;1串联),直流给定电压(kV),滤波器容量(MVar),电流上限(kA),调制比电压上限,调制比下限,");
		buf.append("\n");
		for (PSASPMultiHVDC3DataParser parser : dataParserList3) {
			buf.append(parser.getString("Valid")).append(",");
			buf.append(parser.getString("tBusNo")).append(",");
			buf.append(parser.getString("DCBusNo_H")).append(",");
			buf.append(parser.getString("DCBusNo_L")).append(",");
			buf.append(parser.getString("IDNo")).append(",");

			buf.append(parser.getString("Vbase")).append(",");
			buf.append(parser.getString("SbaseVSC")).append(",");
			buf.append(parser.getString("Rc")).append(",");
			buf.append(parser.getString("Lc")).append(",");
			buf.append(parser.getString("Nvol")).append(",");
			buf.append(parser.getString("Cd")).append(",");
			buf.append(parser.getString("Kcost")).append(",");

			// Names pass through PSASPSimuModelHelper.getPSASPName instead of being written as
			// stored.
			buf.append(PSASPSimuModelHelper.getPSASPName(parser.getString("id_name"))).append(",");

			buf.append("\n");

			buf.append(parser.getString("Npol")).append(",");
			buf.append(parser.getString("Psys")).append(",");
			buf.append(parser.getString("Qsys")).append(",");
			// 功率控制点标志(0原边;1副边)
			buf.append(parser.getString("FlagPQ")).append(",");
			buf.append(parser.getString("FlagType")).append(",");
			buf.append(parser.getString("V_SET")).append(",");
			buf.append(parser.getString("VA_SET")).append(",");

			buf.append(parser.getString("FlagBS")).append(",");
			buf.append(parser.getString("FlagConnect")).append(",");
			buf.append(parser.getString("Udn")).append(",");
			buf.append(parser.getString("Qf")).append(",");

			buf.append(parser.getString("CCMAX")).append(",");
			buf.append(parser.getString("UMAX")).append(",");
			buf.append(parser.getString("UMIN")).append(",");

			buf.append("\n");
		}

		// Part 4 records are written as three rows under three header lines, each row holding the
		// fields its header line lists.
		buf.append("#4,LCC换流站有效(0无效;1有效),交流母线号,高压端直流母线号,低压端直流母线号,编号,滤波器容量(MVar),所属换流器id,平抗(mH),LCC名称,");
		buf.append("\n");
		buf.append("#4,每极换流桥数,联结变压器单极总容量(MVA),铜损电阻值(Ohm),漏抗值(%),交流侧额定线电压(kV),阀侧出口额定线电压(kV),初始抽头线电压(kV),最高抽头线电压(kV),最低抽头线电压(kV),抽头级数,总零序电阻(p.u.),总零序电抗(p.u.),");
		buf.append("\n");
		buf.append("#4,换流器类型(0整流器;1逆变器),调节模式(0定点燃角调变比;1定变比调点燃角),直流控制方式(1定直流电流;2定直流功率;3定直流电压;4定点燃角),给定直流电流(kA),给定直流功率(MW),给定直流电压(kV), 点燃角/熄弧角初始值, 点燃角/熄弧角最小值,");
		buf.append("\n");
		for (PSASPMultiHVDC4DataParser parser : dataParserList4) {
			buf.append(parser.getString("Valid")).append(",");
			buf.append(parser.getString("ACBusNo")).append(",");
			buf.append(parser.getString("DCBusNo_H")).append(",");
			buf.append(parser.getString("DCBusNo_L")).append(",");
			buf.append(parser.getString("IDNo")).append(",");

			buf.append(parser.getString("Qf")).append(",");
			buf.append(parser.getString("LCCID")).append(",");
			buf.append(parser.getString("confR")).append(",");

			buf.append(PSASPSimuModelHelper.getPSASPName(parser.getString("id_name"))).append(",");

			buf.append("\n");

			buf.append(parser.getString("Bi")).append(",");
			buf.append(parser.getString("Sti")).append(",");
			buf.append(parser.getString("Rti")).append(",");
			buf.append(parser.getString("Xti")).append(",");


			buf.append(parser.getString("Vhi")).append(",");
			buf.append(parser.getString("Vli")).append(",");
			buf.append(parser.getString("Vti0")).append(",");
			buf.append(parser.getString("Vtimax")).append(",");
			buf.append(parser.getString("Vtimin")).append(",");
			buf.append(parser.getString("Ntap")).append(",");
			buf.append(parser.getString("Rt0")).append(",");
			buf.append(parser.getString("Xt0")).append(",");

			buf.append("\n");

			buf.append(parser.getString("IRI")).append(",");
			buf.append(parser.getString("ICV")).append(",");
			buf.append(parser.getString("ICS")).append(",");
			buf.append(parser.getString("Iset")).append(",");
			buf.append(parser.getString("Pset")).append(",");
			buf.append(parser.getString("Vset")).append(",");
			buf.append(parser.getString("Aset")).append(",");
			buf.append(parser.getString("Amin")).append(",");

			buf.append("\n");
		}
		// Parts 5 and 6 are written as one row per record.
		buf.append("#5,直流线有效(0无效;1有效),i侧母线号,j侧母线号,编号,电阻(欧),电感(亨),电容(微法),电流上限(kA), 额定电流(kA),直流线路名称,");
		buf.append("\n");
		for (PSASPMultiHVDC5DataParser parser : dataParserList5) {
			buf.append(parser.getString("Valid")).append(",");
			buf.append(parser.getString("DCBusNo_I")).append(",");
			buf.append(parser.getString("DCBusNo_J")).append(",");
			buf.append(parser.getString("IDNo")).append(",");

			buf.append(parser.getString("Rl")).append(",");
			buf.append(parser.getString("Ll")).append(",");
			buf.append(parser.getString("Cl")).append(",");
			buf.append(parser.getString("CMAX")).append(",");
			buf.append(parser.getString("Ratei")).append(",");

			buf.append(PSASPSimuModelHelper.getPSASPName(parser.getString("id_name"))).append(",");
			buf.append("\n");
		}
		buf.append("#6,DC/DC变换器有效(0无效;1有效),R侧母线号,L侧母线号,编号,R侧控制功率(MW，流入为正),电导(微西门子),电阻(欧),DC/DC元件名称,");
		buf.append("\n");
		for (PSASPMultiHVDC6DataParser parser : dataParserList6) {
			buf.append(parser.getString("Valid")).append(",");
			buf.append(parser.getString("DCBusNo_R")).append(",");
			buf.append(parser.getString("DCBusNo_L")).append(",");
			buf.append(parser.getString("IDNo")).append(",");

			buf.append(parser.getString("PSET")).append(",");
			buf.append(parser.getString("Gdcdc")).append(",");
			buf.append(parser.getString("Rdcdc")).append(",");
			buf.append(PSASPSimuModelHelper.getPSASPName(parser.getString("id_name"))).append(",");
			buf.append("\n");
		}

		// The output file is always named LF.ML4 inside exportDir.
		PSASPExportAdapter.writeText2File(exportDir + File.separator + "LF.ML4", buf);
	}

	/**
	 * Adds one HvdcLine2TLCC per part-5 DC line when both of its end buses are high-voltage DC
	 * buses of LCC stations from part 4. The new line connects the AC buses of those two stations.
	 * VSC stations (part 3) and DC/DC converters (part 6) are not used here.
	 */
	public void mapMultiHvdc2AclfNet(AclfNetwork aclfNet) {
		// 高压端直流母线号 -> LCC换流站解析器，同一高压端母线上有多个换流站时取第一个
		Map<String, PSASPMultiHVDC4DataParser> converterMap = dataParserList4.stream().collect(Collectors.toMap(converterParser -> {
			try {
				return converterParser.getString("DCBusNo_H");
			} catch (ODMException e) {
				e.printStackTrace();
			}
			// A record whose key can't be read is put under a null key after its stack trace is
			// printed.
			return null;
		}, converterParser -> converterParser, (first, second) -> first));


		dataParserList5.forEach(parser -> {
			HvdcLine2TLCC<AclfBus> branch = CoreObjectFactory.createHvdcLine2TLCC();
			AclfBus fromBus;
			AclfBus toBus;
			try {
				// 经两端换流站找到对应的交流母线，再添加直流线路；两端不都是LCC换流站高压端母线的直流线路不添加
				if (!converterMap.containsKey(parser.getString("DCBusNo_I")) || !converterMap.containsKey(parser.getString("DCBusNo_J")))
					return;
				// ACBusNo is used as a 1-based position, so ACBusNo 5 fetches aclfNet.getBus(4).
				// The result is right only when the network's bus order follows the PSASP bus
				// numbers.
				fromBus = aclfNet.getBus(converterMap.get(parser.getString("DCBusNo_I")).getInt("ACBusNo") - 1);
				toBus = aclfNet.getBus(converterMap.get(parser.getString("DCBusNo_J")).getInt("ACBusNo") - 1);
				// The DC line's IDNo becomes the branch id passed to addHvdcLine2T.
				aclfNet.addHvdcLine2T(branch, fromBus.getId(), toBus.getId(), parser.getString("IDNo"));
			} catch (ODMException e) {
				// A read failure prints the stack trace and skips only this DC line; the loop goes
				// on with the next one.
				e.printStackTrace();
			}
		});

		System.out.println();
	}
}
