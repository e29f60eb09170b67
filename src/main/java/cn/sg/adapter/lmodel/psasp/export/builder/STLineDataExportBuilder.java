/*
 * Writes one zero-sequence short-circuit record per line branch, in network branch order,
 * appending to the inherited buffer. Each line uses its cached parser, looked up by branch name,
 * or else a shared fallback parser preset to R0 0.0, X0 0.0001 and B0/2 0.0. The ID, status,
 * number and end-bus fields are then overwritten from the network, and the first eight fields are
 * emitted.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.cache.PSASPSimuParamCacheAdapter;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPBranchZeroSeqDataParser;

import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.BaseAclfNetwork;

import java.util.Map;

/**
 * @Description PSASP短路线路数据导出构建工具
 */
public class STLineDataExportBuilder extends BaseDataExportBuilder {

    private PSASPSimuParamCacheAdapter simuStDataCache;

    public STLineDataExportBuilder(BaseAclfNetwork<?, ?> net, PSASPSimuParamCacheAdapter psaspSimuStDataCache) {
        super(net);
        this.simuStDataCache = psaspSimuStDataCache;
    }

    public STLineDataExportBuilder(BaseAclfNetwork<?, ?> net) {
        this(net, new PSASPSimuParamCacheAdapter());
    }

    @Override
    public StringBuffer build() {
        this.noRecords = 0l;
        Map<String, PSASPBranchZeroSeqDataParser> parserMap = this.simuStDataCache.getStBranchMap();
        PSASPBranchZeroSeqDataParser parser;
        // Built once and reused for every unmatched line, so only the fields set below change
        // between records while the preset impedances carry over.
        PSASPBranchZeroSeqDataParser exceptionParser = new PSASPBranchZeroSeqDataParser();
        exceptionParser.setValue("R0", "0.0");
        exceptionParser.setValue("X0", String.valueOf(0.0001));
        exceptionParser.setValue("B0/2", String.valueOf(0.0));
        // 打印line
        for (AclfBranch branch : net.getBranchList()) {
            if (branch.isLine()) {
                parser = parserMap.get(branch.getName());
                if (parser != null) {
                    // Names containing 串 or 补 get the _sc suffix and all others get _ac; for
                    // example, a line named A串B is exported under getPSASPName of A串B_sc.
                    if (branch.getName().contains("串") || branch.getName().contains("补")) {
                        parser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(branch.getName() + "_sc"));
                    } else {
                        parser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(branch.getName() + "_ac"));
                    }
                } else {
                    parser = exceptionParser;
                    if (branch.getName().contains("串") || branch.getName().contains("补")) {
                        parser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(branch.getName() + "_sc"));
                    } else {
                        parser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(branch.getName() + "_ac"));
                    }
                }
                // These fields are set after the parser is chosen, so matched and fallback lines
                // both get the live status, branch number and from/to bus numbers.
                parser.setValue("Mark", branch.isActive() ? " 1" : " 0");
                parser.setValue("No", String.valueOf(branch.getNumber()));
                parser.setValue("I_Name", String.valueOf(branch.getFromBus().getNumber()));
                parser.setValue("J_name", String.valueOf(branch.getToBus().getNumber()));
                // Eight fields, positions 0 to 7, each followed by a comma with no leading space.
                for (int pos = 0; pos <= 7; pos++) {
                    buf.append(parser.getValue(pos));
                    buf.append(",");
                }
                buf.append("\n");
            }
        }

        return buf;
    }
}
