/*
 * Loads AC line flows from a load-flow result file and checks them against the flows the network
 * model computes. mapInputLine stores each row in resultCache under the network's branch id,
 * turning the row around when the network holds the line in the opposite direction.
 * compareResults, run afterwards, walks each active LINE branch. For each one that is missing from
 * the file or does not match, it adds a message to msgList and sets hasIssue.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.result.BasePSASPResultMapper;
import cn.sg.adapter.lmodel.psasp.result.LFResultAdapter;
import cn.sg.adapter.lmodel.psasp.result.parser.LineResultParser;

import com.interpss.common.util.NetUtilFunc;
import com.interpss.core.aclf.AclfBranchCode;
import com.interpss.core.aclf.AclfNetwork;

import org.apache.commons.math3.complex.Complex;
import org.ieee.odm.common.ODMException;
import org.interpss.numeric.util.NumericUtil;

public class LineResultMapper
		extends BasePSASPResultMapper<LineResultMapper.LineDataBean> {

	static class LineDataBean {
		String id;
		double pi, qi, pj, qj, qci, qcj;

		@Override
		public String toString() {
			return "LineDataBean.id, pi, qi, pj, qj, qci, qcj: " + id + ", " + pi + ", " + qi + ", " + pj + ", "
					+ qj + ", " + qci + ", " + qcj;
		}
	}

	public LineResultMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, aclfNetwork);
		dataParser = new LineResultParser();
	}

	@Override
	public void mapInputLine(String str) throws ODMException {
		
		dataParser.parseFields(str);
		lineCnt++;

		int i = dataParser.getInt("I_No");
		int j = dataParser.getInt("J_No");
		String fid = "Bus" + i;
		String tid = "Bus" + j;
		String cirId = dataParser.getString("ID_No");
		String branchId = NetUtilFunc.ToBranchId.f(fid, tid, cirId);
		LineDataBean lineResult = new LineDataBean();
		boolean reversed = false;
		if (aclfNet.getBranch(branchId) == null)
		{
			branchId = NetUtilFunc.ToBranchId.f(tid, fid, cirId);
			reversed = true;
		}
		lineResult.id = branchId;
		lineResult.pi = dataParser.getDouble("Pi");
		lineResult.qi = dataParser.getDouble("Qi");
		lineResult.pj = dataParser.getDouble("Pj");
		lineResult.qj = dataParser.getDouble("Qj");

		lineResult.qci = dataParser.getDouble("Qci");
		lineResult.qcj = dataParser.getDouble("Qcj");
		// 记录从支路的J侧写出时，交换两端的潮流
		if (reversed) {
			double pi = lineResult.pi, qi = lineResult.qi, qci = lineResult.qci;
			lineResult.pi = -lineResult.pj;
			lineResult.qi = -lineResult.qj;
			lineResult.qci = lineResult.qcj;
			lineResult.pj = -pi;
			lineResult.qj = -qi;
			lineResult.qcj = qci;
		}
		resultCache.put(branchId, lineResult);
	}
	public void compareResults() {
		hasIssue = false;
		aclfNet.getBranchList().forEach(branch -> {
			if (branch.isActive() && branch.getBranchCode() == AclfBranchCode.LINE) {
				Complex sij = branch.powerFrom2To();
				Complex sji = branch.powerTo2From();

				LineDataBean lineResult = resultCache.get(branch.getId());
				if (lineResult == null) {
					hasIssue = true;
					msgList.add("Line " + branch.getId() + ", not found in resultFile");
					return;
				}
				Complex rij = new Complex(lineResult.pi, lineResult.qi);
				// The J-end file value is negated before it is compared with powerTo2From. A
				// difference beyond CompareErr at either end is reported.
				Complex rji = new Complex(lineResult.pj, lineResult.qj).negate();
				if (! NumericUtil.equals(sij, rij, LFResultAdapter.CompareErr) ||
						! NumericUtil.equals(sji, rji, LFResultAdapter.CompareErr)) {
					hasIssue = true;
					msgList.add("Line " + branch.getId() + ", simuModel:" + sij + ", " + sji + ";"
							+ ", resultFile:" + rij + ", " + rji);
				}
			}
		});
	}
}
