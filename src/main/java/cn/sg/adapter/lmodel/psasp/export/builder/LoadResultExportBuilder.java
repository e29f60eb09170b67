/*
 * For each active load whose name lacks "HVDC", writes one line with the bus number, a running
 * record number, the real and imaginary parts of the load's constant-power component, and its name
 * converted by the PSASP helper, each followed by a comma.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;

import com.interpss.core.aclf.BaseAclfNetwork;

/**
 * @Description PSASP负荷计算结果数据导出构建工具类
 */
public class LoadResultExportBuilder extends BaseDataExportBuilder {

    public LoadResultExportBuilder(BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        net.getBusList()
                .forEach(bus -> {
                    bus.getContributeLoadList()
                            .forEach(load -> {
                                if (load.isActive() && !load.getName().contains("HVDC")) {
                                    // The counter is not reset here, so numbering continues from
                                    // its current value, including any value left by an earlier
                                    // call.
                                    this.noRecords++;
                                    this.buf.append(bus.getNumber() + ",");
                                    this.buf.append(this.noRecords + ",");
                                    this.buf.append(load.getLoadCP().getReal() + ",");
                                    this.buf.append(load.getLoadCP().getImaginary() + ",");
                                    this.buf.append(PSASPSimuModelHelper.getPSASPName(load.getName()) + ",");
                                    buf.append("\n");
                                }
                            });
                });
        return buf;
    }
}
