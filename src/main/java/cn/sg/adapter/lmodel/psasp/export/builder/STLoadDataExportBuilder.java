/*
 * Writes one short-circuit record per active non-HVDC load, walking buses in network order and
 * each bus's contributing loads, and appends to the inherited buffer. A load with a cached parser
 * under its name keeps that parser's data. Other loads, including unnamed ones, go through one
 * reused fallback parser with Type, LP and k% set to 0. noRecords counts the loads exported in
 * this call and supplies each record's No field.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.cache.PSASPSimuParamCacheAdapter;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPLoadAcscDynParser;

import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfLoad;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.BaseAclfNetwork;

import java.util.Map;

/**
 * @Description PSASP短路负荷数据导出构建工具类
 */
public class STLoadDataExportBuilder extends BaseDataExportBuilder {

    private PSASPSimuParamCacheAdapter simuStDataCache;

    public STLoadDataExportBuilder(BaseAclfNetwork<?, ?> net, PSASPSimuParamCacheAdapter psaspSimuStDataCache) {
        super(net);
        this.simuStDataCache = psaspSimuStDataCache;
    }
    public STLoadDataExportBuilder(BaseAclfNetwork<?, ?> net) {
        this(net, new PSASPSimuParamCacheAdapter());
    }


    @Override
    public StringBuffer build() {
        this.noRecords = 0l;
        Map<String, PSASPLoadAcscDynParser> parserMap = this.simuStDataCache.getStLoadMap();
        PSASPLoadAcscDynParser exceptionParser = new PSASPLoadAcscDynParser();
        // The cast needs net to be an AclfNetwork at run time.
        for (AclfBus bus : ((AclfNetwork) net).getBusList()) {
            for (AclfLoad load : bus.getContributeLoadList()) {
                // A null name passes this filter, because the HVDC check applies only to a
                // non-null name.
                if (load.isActive() && (load.getName() == null || !load.getName().contains("HVDC"))) {
                    // Counted before the lookup, so matched and fallback records share one
                    // sequence; the third exported load gets No 3.
                    this.noRecords++;
                    String loadName = load.getName();
                    PSASPLoadAcscDynParser parser = null;
                    if (loadName != null){
                        parser = parserMap.get(loadName);
                    }else{
                        // A nameless load cannot be looked up, so its id is printed to standard
                        // output and it falls through to the fallback record.
                        System.out.println(load.getId());
                    }
                    if (parser != null){
                        parser.setValue("Mark", load.isActive() ? " 1" : " 0");
                        parser.setValue("Bus_Name", String.valueOf(bus.getNumber()));
                        parser.setValue("No", String.valueOf(this.noRecords));

                        parser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(load.getName()));
                        // Seven fields, positions 0 to 6, with no leading space; fallback lines
                        // below add a leading space to each field.
                        for (int pos = 0; pos <= 6; pos++) {
                            buf.append(parser.getValue(pos) + ",");
                        }
                        buf.append("\n");
                    }else{
                        // 导出异常负荷数据
                        exceptionParser.setValue("Mark", load.isActive() ? " 1" : " 0");
                        exceptionParser.setValue("Bus_Name", String.valueOf(bus.getNumber()));
                        exceptionParser.setValue("No", String.valueOf(this.noRecords));
                        exceptionParser.setValue("Type", "0");
                        exceptionParser.setValue("LP", "0");
                        exceptionParser.setValue("k%", "0");
                        exceptionParser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(load.getName()));
                        for (int pos = 0; pos <= 6; pos++) {
                            buf.append(" " + exceptionParser.getValue(pos) + ",");
                        }
                        buf.append("\n");
                    }
                }
            }
        }
        return buf;
    }
}
