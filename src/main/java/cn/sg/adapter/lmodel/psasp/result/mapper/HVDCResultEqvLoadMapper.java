/*
 * Turns HVDC result records into equivalent bus power injections. mapInputLine joins every ten
 * input lines into one record, takes the converter powers at both AC ends and caches them by
 * branch id. processResults, called after the whole file is read, adds them into the network's
 * equivalent gen/load cache for the two end buses. A partial record lives in str10 and lineCnt10
 * between calls, so lines must arrive in file order.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.result.BasePSASPResultMapper;
import cn.sg.adapter.lmodel.psasp.result.parser.HVDCResultParser;

import com.interpss.common.util.NetUtilFunc;
import com.interpss.core.aclf.AclfNetwork;

import org.apache.commons.math3.complex.Complex;
import org.ieee.odm.common.ODMException;

public class HVDCResultEqvLoadMapper
		extends BasePSASPResultMapper<HVDCResultEqvLoadMapper.HvdcDataBean> {

	/**
	 * 用于保存Hvdc数据，PSASP中，部分hvdc数据多行描述，需要暂存后，一次读取.
	 */
	static class HvdcDataBean {
		String branchId;
		String fid, tid;
		String cirId;
		Complex pqi;
		Complex pqj;

		@Override
		public String toString() {
			return "HvdcDataBean.id, pqi, pqj: " + branchId + ", " + pqi + ", " + pqj;
		}

	}

	/**
	 * Counts lines across calls so that every tenth line closes a record; str10 holds the text of
	 * the lines joined so far.
	 */
	private int lineCnt10 = 0;
	private String str10 = "";

	public HVDCResultEqvLoadMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, aclfNetwork);
		dataParser = new HVDCResultParser();
		lineCnt = 0;
	}

	@Override
	public void mapInputLine(String str) throws ODMException {
		// Note data buffer to get ready to read 10 lines
		str10 += str;
		lineCnt10++;
		if (lineCnt10 % 10 == 0) {
			dataParser.parseFields(str10);
			str10 = "";

			String idi = "Bus" + dataParser.getInt("I");
			String idj = "Bus" + dataParser.getInt("J");
			String cirId = dataParser.getString("No");
			String branchId = NetUtilFunc.ToBranchId.f(idi, idj, cirId);
			HvdcDataBean hvdcResult = new HvdcDataBean();
			hvdcResult.branchId = branchId;
			hvdcResult.fid = idi;
			hvdcResult.tid = idj;
			hvdcResult.cirId = cirId;
			// Both converter groups are summed and negated, with the extra Qcip term on the
			// reactive part, so Pd1i=100 and Pd2i=50 give a real part of -150.
			hvdcResult.pqi = new Complex(-dataParser.getDouble("Pd1i") - dataParser
					.getDouble("Pd2i"), -dataParser.getDouble("Qd1i") - dataParser
							.getDouble("Qd2i") - dataParser.getDouble("Qcip"));

			hvdcResult.pqj = new Complex(-dataParser.getDouble("Pd1j") - dataParser
					.getDouble("Pd2j"), -dataParser.getDouble("Qd1j") - dataParser
							.getDouble("Qd2j") - dataParser.getDouble("Qcjp"));

			// A later record with the same branch id replaces the earlier one.
			resultCache.put(branchId, hvdcResult);
		}
		lineCnt++;
	}

	public void processResults() {
		resultCache.forEach((branchId, dataBean) -> {
			// Negating again turns the -150 above back into 150. Any value already cached for the
			// bus is added, so several HVDC lines ending at one bus accumulate.
			Complex pq = dataBean.pqi.negate();
			Complex obj = aclfNet.getEquivGenLoadCache().get(dataBean.fid);
			if (obj != null)
				pq = pq.add(obj);
			aclfNet.getEquivGenLoadCache().put(dataBean.fid, pq);
			pq = dataBean.pqj.negate();
			obj = aclfNet.getEquivGenLoadCache().get(dataBean.tid);
			if (obj != null)
				pq = pq.add(obj);
			aclfNet.getEquivGenLoadCache().put(dataBean.tid, pq);
		});
	}
}
