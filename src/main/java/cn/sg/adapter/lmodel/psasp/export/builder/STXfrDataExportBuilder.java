/*
 * Writes one zero-sequence short-circuit record per transformer branch that has cached data,
 * appending to the inherited buffer. The cache key is built from the branch name: a name with a
 * dash names one side of a three-winding unit, and a name without one names a two-winding unit. A
 * matched parser gets status, number, end buses, a zero Tk0 and an ID from the key, and then every
 * field except position 7 is emitted.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.cache.PSASPSimuParamCacheAdapter;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPXfrZeroSeqDataParser;

import com.diffplug.common.base.Errors;
import com.interpss.core.aclf.BaseAclfNetwork;

import java.util.Map;

/**
 * @Description PSASP短路支路数据导出构建工具
 */
public class STXfrDataExportBuilder extends BaseDataExportBuilder {

    private PSASPSimuParamCacheAdapter simuStDataCache;

    public STXfrDataExportBuilder(BaseAclfNetwork<?, ?> net, PSASPSimuParamCacheAdapter psaspSimuStDataCache) {
        super(net);
        this.simuStDataCache = psaspSimuStDataCache;
    }

    public STXfrDataExportBuilder(BaseAclfNetwork<?, ?> net) {
        this(net, new PSASPSimuParamCacheAdapter());
    }

    @Override
    public StringBuffer build() {
        this.noRecords = 0l;
        Map<String, PSASPXfrZeroSeqDataParser> parserMap = this.simuStDataCache.getStXfrMap();
        // 打印XFR
        net.getBranchList().forEach(Errors.suppress().wrap(branch -> {
                    if (branch.isXfr()) {
                        String name = branch.getName();
                        String subName = "";
                        String type = "";
                        // For example, T1-中 gives the key T1_3w2 and T1 gives T1_2w. A second part
                        // other than 高, 中 or 低 leaves the key as the bare first part. A name like
                        // T1- splits into one part, so split[1] throws and the branch is skipped.
                        if (name.contains("-")) {
                            String[] split = name.split("-");
                            subName = split[0];
                            if ("高".equals(split[1])) {
                                type = "_3w1";
                            } else if ("中".equals(split[1])) {
                                type = "_3w2";
                            } else if ("低".equals(split[1])){
                                type = "_3w3";
                            }
                        } else {
                            subName = name;
                            type = "_2w";
                        }
                        String mapName = subName + type;
                        PSASPXfrZeroSeqDataParser parser = parserMap.get(mapName);
                        if (parser != null) {
                            parser.setValue("Mark", branch.isActive() ? " 1" : " 0");
                            parser.setValue("No", String.valueOf(branch.getNumber()));
                            // I_Name becomes the from-bus number when the cached I_Name and J_name
                            // are equal, and the to-bus number otherwise; J_name is then always
                            // the from-bus number.
                            if (parser.getString("I_Name").equals(parser.getString("J_name"))) {
                                parser.setValue("I_Name", String.valueOf(branch.getFromBus().getNumber()));
                            } else {
                                parser.setValue("I_Name", String.valueOf(branch.getToBus().getNumber()));
                            }
                            parser.setValue("J_name", String.valueOf(branch.getFromBus().getNumber()));
                            parser.setValue("Tk0", "0.0");
                            parser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(mapName));
                            // Position 7 is left out of the record; every other metadata position
                            // is written as a space, the value and a comma.
                            for (int pos = 0; pos < parser.getMetadata().length; pos++) {
                                if (pos != 7) {
                                    buf.append(" " + parser.getValue(pos) + ",");
                                }
                            }
                            buf.append("\n");
                        }
                    }
                })
        );
        return buf;
    }
}
