/*
 * Compares the transformer power flows in a load-flow result file with the flows computed on the
 * network. mapInputLine turns each record into an XfrDataBean and caches it under a branch id
 * built from the file's bus numbers. If the network has no branch under that id, the reversed bus
 * order is used instead. compareResults then goes through the active transformer branches, takes
 * each one's cached record, turns the file values to the branch's own direction, and records any
 * missing or mismatched branch in msgList and hasIssue. Every result line must be mapped before
 * compareResults runs.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.result.BasePSASPResultMapper;
import cn.sg.adapter.lmodel.psasp.result.LFResultAdapter;
import cn.sg.adapter.lmodel.psasp.result.parser.XformerResultParser;

import com.interpss.common.util.NetUtilFunc;
import com.interpss.core.aclf.AclfBranchCode;
import com.interpss.core.aclf.AclfNetwork;

import org.apache.commons.math3.complex.Complex;
import org.ieee.odm.common.ODMException;
import org.interpss.numeric.util.NumericUtil;

public class XformerResultMapper extends BasePSASPResultMapper<XformerResultMapper.XfrDataBean> {
	/**
	 * One file record: fId is the I-side bus id and tId the J-side id, both as read from the file,
	 * with power at the i, j and m points.
	 */
	static class XfrDataBean {
		String branchId;
		String fId;
		String tId;
		String cirId;
		
		double pi;
		double qi;
		double pj;
		double qj;
		double pm;
		double qm;
		
		public String toString() {
			return "XfrDataBean.id, pi, qi, pj, qj, pm, qm: " 
					+  branchId + ", " + pi + ", " + qi + ", "+ pj + ", " + qj + ", "
					 + pm + ", " + qm;
		}
	}
	
	public XformerResultMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, aclfNetwork);
		dataParser = new XformerResultParser();
	}
	
	@Override
	public void mapInputLine(String strLine) throws ODMException {
		dataParser.parseFields(strLine);
		
		// Counts every record parsed, whether or not a branch matches it.
		lineCnt++;
		
		int i = dataParser.getInt("I_No");
		int j = dataParser.getInt("J_No");
		// Bus ids are "Bus" followed by the number, e.g. I_No 12 gives Bus12.
		String fid = new StringBuilder().append("Bus").append(i).toString();
		String tid = new StringBuilder().append("Bus").append(j).toString();
		String cirId = dataParser.getString("ID_No");
		String branchId = NetUtilFunc.ToBranchId.f(fid, tid, cirId);
		// When neither order names a branch in the network, the record is still cached under the
		// reversed id.
		if(this.aclfNet.getBranch(branchId) == null) {
			branchId = NetUtilFunc.ToBranchId.f(tid, fid, cirId);
		}
		
		XfrDataBean xfrResult = new XfrDataBean();
		
		xfrResult.branchId = branchId;
		xfrResult.fId = fid;
		xfrResult.tId = tid;
		xfrResult.cirId = cirId;

		xfrResult.pi = dataParser.getDouble("Pi");
		xfrResult.qi = dataParser.getDouble("Qi");
		xfrResult.pj = dataParser.getDouble("Pj");
		xfrResult.qj = dataParser.getDouble("Qj");
		xfrResult.pm = dataParser.getDouble("Pm");
		xfrResult.qm = dataParser.getDouble("Qm");
		
		// A later record that resolves to the same branch id replaces the earlier one.
		this.resultCache.put(branchId, xfrResult);
	}

	public void compareResults() {
		// Only hasIssue is reset here. msgList is not cleared, so calling this method again adds
		// to the earlier messages.
		hasIssue = false;
		aclfNet.getBranchList().forEach(branch -> {
			if(branch.isActive() && branch.getBranchCode() == AclfBranchCode.XFORMER) {
				Complex sij = branch.powerFrom2To();
				Complex sji = branch.powerTo2From();
				
				XfrDataBean lineResult = this.resultCache.get(branch.getId());
				// An active transformer with no cached record is reported and skipped.
				if(lineResult == null) {
					hasIssue = true;
					msgList.add("Xfr " + branch.getId() + ", not found in resultFile");
					return;
				}
				Complex rij = new Complex(lineResult.pi + lineResult.pm, lineResult.qi + lineResult.qm);
				Complex rji = new Complex(lineResult.pj, lineResult.qj).negate();
				if(lineResult.fId.equals(branch.getToBus().getId())) {
					rji = new Complex(lineResult.pi, lineResult.qi);
					rij = new Complex(lineResult.pj - lineResult.pm, lineResult.qj - lineResult.qm).negate();
				}
				
				// Both directions must match within CompareErr. If either one differs, a single
				// message lists the model's values and the file's values.
				if(!NumericUtil.equals(sij, rij, LFResultAdapter.CompareErr)
						|| !NumericUtil.equals(sji, rji, LFResultAdapter.CompareErr)) {
					hasIssue = true;
					msgList.add(new StringBuilder().append("Xfr ").append(branch.getId())
							.append(", simuModel:").append(sij).append(", ").append(sji).append(";")
							.append(", resultFile:").append(rij).append(", ").append(rji)
							.toString());
				}
			}
		});
	}
}
