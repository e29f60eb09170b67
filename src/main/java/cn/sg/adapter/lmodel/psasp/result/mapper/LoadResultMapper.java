/*
 * Reads a load-flow result file line by line, totals each bus's active and reactive load in a
 * shared cache, then checks those totals against the network's per-unit bus load results. Every
 * mapInputLine call should come before compareResults, which reads the cache and records each
 * mismatch in hasIssue and msgList.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.result.BasePSASPResultMapper;
import cn.sg.adapter.lmodel.psasp.result.LFResultAdapter;
import cn.sg.adapter.lmodel.psasp.result.parser.LoadResultParser;

import com.interpss.core.aclf.AclfNetwork;

import org.apache.commons.math3.complex.Complex;
import org.ieee.odm.common.ODMException;
import org.interpss.numeric.datatype.Unit;
import org.interpss.numeric.util.NumericUtil;

public class LoadResultMapper
		extends BasePSASPResultMapper
                <Complex> {
	public LoadResultMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, aclfNetwork);
		dataParser = new LoadResultParser();
	}

	@Override
	public void mapInputLine(String str) throws ODMException {
		dataParser.parseFields(str);
		lineCnt++;

		String id = "Bus" + dataParser.getInt("I_No");
		double pl = dataParser.getDouble("Pl");
		double ql = dataParser.getDouble("Ql");
		Complex loadResult = new Complex(pl, ql);
		// Several lines for one bus are summed, so (1.0, 0.5) and (0.2, 0.1) store (1.2, 0.6).
		if (resultCache.get(id) != null)
			loadResult = loadResult.add(resultCache.get(id));
		resultCache.put(id, loadResult);
	}
	
	public void compareResults() {
		// Reset here so hasIssue becomes true only if some bus differs during this pass.
		hasIssue = false;
		aclfNet.getBusList().forEach(bus -> {
			// Buses that are out of service or absent from the file are skipped and never raise an
			// issue.
			if (bus.isStatus()&&resultCache.get(bus.getId()) != null)
			{
				Complex loadResult = resultCache.get(bus.getId());
				Complex loadNet = bus.toLoadBus().getLoadResults(Unit.UnitType.PU);
				if (! NumericUtil.equals(loadResult, loadNet, LFResultAdapter.CompareErr)) {
					hasIssue = true;
					msgList.add("Load result diff: " + bus.getId() + ", simuModel: " + loadNet + ", resultPSASP: " + loadResult);
				}
			}
		});
	}
}
