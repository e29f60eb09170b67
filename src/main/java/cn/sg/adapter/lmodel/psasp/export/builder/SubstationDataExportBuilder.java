/*
 * Writes one comma-separated line per area with the area number, the area description as a number,
 * the constant 9 and the quoted area name. The no-argument build reads the network's area list.
 * The overloads instead read a caller's map and ignore its keys. fastbuild drops the fixed-width
 * padding and does not parse the description.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import com.interpss.core.aclf.BaseAclfNetwork;
import com.interpss.core.net.Area;

import java.util.HashMap;

/**
 * @Description PSASP场站数据导出构建工具类
 */
public class SubstationDataExportBuilder extends BaseDataExportBuilder {

    public SubstationDataExportBuilder(BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        this.noRecords = 0l;
        // Each description must parse as a long, or Long.valueOf throws NumberFormatException
        // partway through and the lines already written stay in the buffer.
        this.net.getAreaList().forEach(area -> {
            //Format(“%4d”,区域号)
            buf.append(String.format("%4d", area.getNumber()) + ",");
            //Format(“%15d”,本级区号)
            buf.append(String.format("%15d", Long.valueOf(area.getDesc())) + ",");
            buf.append(String.format("%15d", 9) + ",");
            //Format(“%s“,”区域名”)
            buf.append(String.format("'%s'", area.getName()) + ",");
            buf.append("\n");
        });
        return buf;
    }

    public StringBuffer build(HashMap<Long, Area> areaHashMap) {
        // HashMap iteration order is unspecified, so the lines need not follow key or area-number
        // order.
        areaHashMap.forEach((no, area) -> {
            //Format(“%4d”,区域号)
            buf.append(String.format("%4d", area.getNumber()) + ",");
            //Format(“%15d”,本级区号)
            buf.append(String.format("%15d", Long.valueOf(area.getDesc())) + ",");
            buf.append(String.format("%15d", 9) + ",");
            //Format(“%s“,”区域名”)
            buf.append(String.format("'%s'", area.getName()) + ",");
            buf.append("\n");
        });
        return buf;
    }

    public StringBuffer fastbuild(HashMap<Long, Area> areaHashMap) {
        // The description is appended as its raw text, so non-numeric values pass through without
        // the parse done in build.
        areaHashMap.forEach((no, area) -> {
            // 区域号
            buf.append(area.getNumber() + ",");
            // 本级区号
            buf.append(area.getDesc() + ",");
            buf.append(9 + ",");
            // 区域名
            buf.append("'" + area.getName() + "'" + ",");
            buf.append("\n");
        });
        return buf;
    }
}
