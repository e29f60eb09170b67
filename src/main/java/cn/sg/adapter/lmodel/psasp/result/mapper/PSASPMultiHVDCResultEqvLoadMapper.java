/*
 * Reads a multi-table HVDC result file in which each table starts with a line beginning with "#"
 * and the table number. It turns VSC and LCC converter results into equivalent bus power
 * injections. For each table, parseFile takes the record length from MultiHvdcPart and loads a
 * parser class named after the number, then feeds the data lines to mapInputLine. mapInputLine
 * joins lines into records and caches a MultiHvdcDataBean for each converter AC bus.
 * processResults then adds the negated powers into the network's equivalent gen/load cache. Only
 * tables 4 and 5 produce beans; the others are parsed and dropped.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.result.BasePSASPResultMapper;

import com.interpss.core.aclf.AclfNetwork;

import org.apache.commons.math3.complex.Complex;
import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.IFileReader;
import org.ieee.odm.common.ODMException;

public class PSASPMultiHVDCResultEqvLoadMapper
        extends BasePSASPResultMapper<PSASPMultiHVDCResultEqvLoadMapper.MultiHvdcDataBean> {

	/**
	 * Counts lines in the current table and is reset at each "#" header; oneRec holds the text of
	 * the record joined so far.
	 */
	private int lineCnt = 0;
	private String oneRec = "";

    /**
     * Gives the number of lines in one record of each table: five for tables 4 and 5, one for the
     * rest.
     */
    static public enum MultiHvdcPart {
        MP4_1(1),
        MP4_2(1),
        MP4_3(1),
        MP4_4(5),
        MP4_5(5),
        MP4_6(1),
        MP4_7(1);
    
        private int lineNum;

        private MultiHvdcPart(int lineNum){
            this.lineNum = lineNum;
        }

        public int getLineNum() {
            return lineNum;
        }
    }

	private MultiHvdcPart currentPart;

	public PSASPMultiHVDCResultEqvLoadMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, aclfNetwork);
		lineCnt = 0;
	}

    @SuppressWarnings("unchecked")
    @Override
    public void parseFile(IFileReader din) throws ODMException {
    	// skip first 2 lines
    	din.readLine();
    	din.readLine();
    	String str;
    	do {
    		str = din.readLine();
    		// A null line ends the loop, because continue jumps to the while test; blank lines are
    		// passed over.
    		if (str == null || "".equals(str.trim())) continue;
    		if (str.startsWith("#")) {
    			lineCnt = 0;
    			// A header "#4, ..." gives part "4", which selects MP4_4 and the class
    			// PSASPMultiHVDCResult4Parser. A number with no matching constant or class raises
    			// ODMException.
    			String partNo = str.split(",")[0].replace("#", "").trim();
    			try {
    				currentPart = MultiHvdcPart.valueOf("MP4_" + partNo);
    				Class cls = Class.forName("cn.sg.adapter.lmodel.psasp.result.parser.PSASPMultiHVDCResult" + partNo + "Parser");
    				dataParser = (AbstractDataFieldParser)cls.newInstance();
    			}catch (Exception e) {
					throw new ODMException("unknown LF.MP4 data table #" + partNo + "!");
				}
    		}else {
    			mapInputLine(str);
    		}
    	} while (str != null);
    }	

	@Override
	public void mapInputLine(String str) throws ODMException {
		String rStr = str.trim();
		// Each line is made to end with a comma so that joined lines keep their fields apart.
		if (!rStr.endsWith(",")) rStr = str + ",";
		oneRec += rStr;
		lineCnt++;
		if (lineCnt % currentPart.getLineNum() == 0) {
			dataParser.parseFields(oneRec);
			oneRec = "";
			String vscDepSideAcBusNo, vscOriSideAcBusNo, vscConverterStNo, vscDcSysNo, lccDcSysNo, lccConverterStNo, lccAcBusNo;
			double vscDepSideAcBusP, vscDepSideAcBusQ, vscOriSideAcBusP, vscOriSideAcBusQ, lccAcBusP, lccAcBusQ,
                vscAcSideRateCapacity;
			MultiHvdcDataBean bean;
			switch (currentPart) {
			case MP4_4:
				vscDepSideAcBusNo = dataParser.getString("tBusNo");
				vscOriSideAcBusNo = dataParser.getString("rBusNo");
				vscDcSysNo = dataParser.getString("id_sys");
				vscConverterStNo = dataParser.getString("IDNo");
				vscDepSideAcBusP = dataParser.getDouble("Ps0");
				vscDepSideAcBusQ = dataParser.getDouble("Qs0");
				vscOriSideAcBusP = dataParser.getDouble("Psys");
				vscOriSideAcBusQ = dataParser.getDouble("Qsys");
                vscAcSideRateCapacity = dataParser.getDouble("SbaseVSC");

				MultiHvdcDataBean beanDep = new MultiHvdcDataBean();
				beanDep.dcSysNo = vscDcSysNo;
				beanDep.converterStNo = vscConverterStNo;
				beanDep.busId = "Bus" + vscDepSideAcBusNo;
				// VSC powers are scaled by SbaseVSC / 100, so Ps0=0.5 with SbaseVSC=200 gives 1.0.
				beanDep.pq = new Complex(vscDepSideAcBusP * vscAcSideRateCapacity / 100, vscDepSideAcBusQ * vscAcSideRateCapacity / 100);

				MultiHvdcDataBean beanOri = new MultiHvdcDataBean();
				beanOri.dcSysNo = vscDcSysNo;
				beanOri.converterStNo = vscConverterStNo;
				beanOri.busId = "Bus" + vscOriSideAcBusNo;
				beanOri.pq = new Complex(vscOriSideAcBusP * vscAcSideRateCapacity / 100, vscOriSideAcBusQ * vscAcSideRateCapacity / 100);

				// A VSC station yields two beans, one for each of its AC buses. LCC powers from
				// table 5 below are used unscaled.
				resultCache.put(beanDep.toUniqueId(), beanDep);
				resultCache.put(beanOri.toUniqueId(), beanOri);
			    break;
			case MP4_5:
				lccAcBusNo = dataParser.getString("ACBusNo");
				lccConverterStNo = dataParser.getString("IDNo");
				lccDcSysNo = dataParser.getString("id_sys");
				lccAcBusP = dataParser.getDouble("Psys");
				lccAcBusQ = dataParser.getDouble("Qsys");

				bean = new MultiHvdcDataBean();
				bean.dcSysNo = lccDcSysNo;
				bean.converterStNo = lccConverterStNo;
				bean.busId = "Bus" + lccAcBusNo;
				bean.pq = new Complex(lccAcBusP, lccAcBusQ);
				resultCache.put(bean.toUniqueId(), bean);
				break;
			default:
				break;
			}
		}
	}

	public void processResults() {
		resultCache.forEach((branchId, dataBean) -> {
			// Each cached converter entry adds its negated power to whatever its bus already holds
			// in the cache, so converters sharing a bus accumulate.
			Complex pq = dataBean.pq.negate();
			Complex obj = aclfNet.getEquivGenLoadCache().get(dataBean.busId);
			if (obj != null)
				pq = pq.add(obj);
			aclfNet.getEquivGenLoadCache().put(dataBean.busId, pq);
		});
	}


/**
 * 用于保存Hvdc数据，PSASP中，部分hvdc数据多行描述，需要暂存后，一次读取.
 */
static class MultiHvdcDataBean {
    String dcSysNo;
	String converterStNo;
    String busId;
    Complex pq;

    /**
     * Joins DC system, station and bus id with underscores; a record with an equal key overwrites
     * the earlier one in resultCache.
     */
    public String toUniqueId() {
        return dcSysNo + "_" + converterStNo + "_" + busId;
    }

    @Override
    public String toString() {
        return "MultiHvdcDataBean.converterStNo, dcSysNo, busId: " + converterStNo + ", " + dcSysNo + ", " + busId;
    }

}
    
}
