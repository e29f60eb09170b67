/*
 * Writes one short-circuit record per active generator that has cached PSASP data, appending to
 * the inherited buffer. build walks the buses in network order and each bus's contributing
 * generators, and looks up the cached parser by generator name. It then overwrites that parser's
 * status, bus and ID fields from the live network and emits its first seventeen fields.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.cache.PSASPSimuParamCacheAdapter;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPGenAcscDynParser;

import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfGen;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.BaseAclfNetwork;

import java.util.Map;

/**
 * @Description PSASP短路发电机数据导出构建工具类
 */
public class STGenDataExportBuilder extends BaseDataExportBuilder {


    /**
     * Holds the cached per-generator parsers, read through getStGenMap, whose keys are generator
     * names.
     */
    private PSASPSimuParamCacheAdapter simuStDataCache;

    public STGenDataExportBuilder(BaseAclfNetwork<?, ?> net, PSASPSimuParamCacheAdapter psaspSimuStDataCache) {
        super(net);
        this.simuStDataCache = psaspSimuStDataCache;
    }
    public STGenDataExportBuilder(BaseAclfNetwork<?, ?> net) {
        this(net, new PSASPSimuParamCacheAdapter());
    }


    @Override
    public StringBuffer build() {
        this.noRecords = 0l;
        PSASPGenAcscDynParser parser;
        Map<String, PSASPGenAcscDynParser> parserMap = this.simuStDataCache.getStGenMap();
        // The cast needs net to be an AclfNetwork at run time; any other BaseAclfNetwork throws
        // ClassCastException here.
        for (AclfBus bus : ((AclfNetwork) net).getBusList()) {
            for (AclfGen gen : bus.getContributeGenList()) {
                if (gen.isActive()) {
                    parser = parserMap.get(gen.getName());
                    // A generator with no cached entry produces no line at all.
                    if (parser != null) {
                        parser.setValue("Mark", gen.isActive() ? " 1" : " 0");
                        parser.setValue("Bus_Name", String.valueOf(bus.getNumber()));
                        parser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(gen.getName()));
                        // Positions 0 to 16 give seventeen fields, each written as a space, the
                        // value and a comma.
                        for (int pos = 0; pos <= 16; pos++) {
                            buf.append(" " + parser.getValue(pos) + ",");
                        }
                        buf.append("\n");
                    }
                }
            }
        }
        return buf;
    }
}
