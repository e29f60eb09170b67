/*
 * Base class for readers of PSASP power-flow result files. It caches parsed results by Id and
 * checks them against an AclfNetwork.
 */
package cn.sg.adapter.lmodel.psasp.result;

import cn.sg.adapter.lmodel.psasp.odm.mapper.BasePSASPDataMapper;

import com.interpss.core.aclf.AclfNetwork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PSASP潮流结果读取基类：结果按Id缓存，与潮流网络比较
 */
public abstract class BasePSASPResultMapper<T> extends BasePSASPDataMapper {
	protected AclfNetwork aclfNet = null;
	protected Map<String, T> resultCache = new HashMap<String, T>();

	// compareResults()的结果
	public boolean hasIssue = false;
	/**
	 * Public, and starts empty with hasIssue false, so callers read both after comparing.
	 */
	public List<String> msgList = new ArrayList<String>();

	public BasePSASPResultMapper(String filename, AclfNetwork aclfNetwork) {
		// No model parser is passed, because result readers compare against the network given
		// here.
		super(filename, null);
		this.aclfNet = aclfNetwork;
	}
}
