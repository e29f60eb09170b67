/*
 * Writes every bus in the network, one per line, as its name converted by the PSASP helper
 * followed by a comma.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;

import com.interpss.core.aclf.BaseAclfNetwork;

/**
 * @Description PSASP短路母线数据导出构建工具类
 */
public class STBusDataExportBuilder extends BaseDataExportBuilder {

    public STBusDataExportBuilder(BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        net.getBusList().forEach(bus -> {
            buf.append(PSASPSimuModelHelper.getPSASPName(bus.getName()));
            buf.append(",\n");
        });
        return buf;
    }


}
