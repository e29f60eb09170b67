/*
 * Holds short-circuit simulation data parsed from PSASP files, in four maps keyed by component
 * name: generators, loads, lines and transformers. Transformer keys add a winding-type suffix, so
 * one transformer name can map to several entries. Each getter returns the map itself rather than
 * a copy, so callers fill and read the same shared instance.
 */
package cn.sg.adapter.lmodel.psasp.cache;

import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPBranchZeroSeqDataParser;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPGenAcscDynParser;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPLoadAcscDynParser;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPXfrZeroSeqDataParser;

import java.util.HashMap;
import java.util.Map;

/**
 * PSASP短路（ST）数据缓存，按元件名称索引
 */
public class PSASPSimuParamCacheAdapter {
	// 发电机名称 -> 发电机短路数据
	private Map<String, PSASPGenAcscDynParser> stGenMap = new HashMap<>();
	// 负荷名称 -> 负荷短路数据
	private Map<String, PSASPLoadAcscDynParser> stLoadMap = new HashMap<>();
	// 线路名称 -> 线路零序数据
	private Map<String, PSASPBranchZeroSeqDataParser> stBranchMap = new HashMap<>();
	// 变压器名称加类型（如 name_2w, name_3w1）-> 变压器零序数据
	private Map<String, PSASPXfrZeroSeqDataParser> stXfrMap = new HashMap<>();

	/**
	 * Callers add entries straight into this map; no separate put method exists.
	 */
	public Map<String, PSASPGenAcscDynParser> getStGenMap() {
		return stGenMap;
	}

	public Map<String, PSASPLoadAcscDynParser> getStLoadMap() {
		return stLoadMap;
	}

	public Map<String, PSASPBranchZeroSeqDataParser> getStBranchMap() {
		return stBranchMap;
	}

	public Map<String, PSASPXfrZeroSeqDataParser> getStXfrMap() {
		return stXfrMap;
	}
}
