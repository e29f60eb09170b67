/*
 * Writes one comma-separated text record for each active load whose name lacks "HVDC" into the
 * inherited buffer, using the field layout of the PSASP V7_0 load parser. Both methods walk the
 * buses in list order and then each bus's contributing loads. For every load they sum the three
 * load components into P and Q, fill the parser's named fields, and read the parser back by
 * position. build pads numbers to fixed widths and quotes the raw load name, while fastBuild
 * writes unpadded values and sets its constant fields once.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.PSASPLoadDataParser;

import com.interpss.core.aclf.AclfLoad;
import com.interpss.core.aclf.BaseAclfBus;
import com.interpss.core.aclf.BaseAclfNetwork;

import org.interpss.numeric.datatype.Unit;

/**
 * @Description PSASP负荷数据导出构建工具类
 */
public class LoadDataExportBuilder extends BaseDataExportBuilder {

    public LoadDataExportBuilder(BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        // The counter restarts at zero on every call and numbers the records 1, 2, 3 across all
        // buses in traversal order.
        this.noRecords = 0l;
        // One parser is reused for every record, and each field is overwritten before the record
        // is read back.
        PSASPLoadDataParser ploadParser = new PSASPLoadDataParser(PSASPODMAdapter.Version.V7_0);
        for (BaseAclfBus<?, ?> bus : net.getBusList()) {
            if (bus.getContributeLoadList().size() > 0) {
                for (AclfLoad load : bus.getContributeLoadList()) {
                    // Inactive loads and any load with "HVDC" anywhere in its name are skipped,
                    // and they do not advance the record counter.
                    if (load.isActive() && !load.getName().contains("HVDC")) {
                        this.noRecords++;
                        // P and Q add the constant-impedance, constant-current and constant-power
                        // parts; for example, 1+0.5j, 2+0j and 3+1j give p=6.0 and q=1.5.
                        double p = load.getLoadCZ().getReal() + load.getLoadCI().getReal() + load.getLoadCP().getReal();
                        double q = load.getLoadCZ().getImaginary() + load.getLoadCI().getImaginary() + load.getLoadCP().getImaginary();
                        // Inactive loads were filtered out above, so this always yields " 1".
                        ploadParser.setValue("Mark", load.isActive() ? " 1" : " 0");
                        ploadParser.setValue("BusName", String.format(" %d", bus.getNumber()));
                        ploadParser.setValue("No", String.format(" %d", this.noRecords));
                        ploadParser.setValue("Type", String.format(" %d", 1));
                        // %11.6f right-aligns to 11 characters with six decimals, so p=6.0 becomes
                        // "   6.000000".
                        ploadParser.setValue("Pl", String.format("%11.6f", p));
                        ploadParser.setValue("Ql", String.format("%11.6f", q));
                        ploadParser.setValue("V0", String.format("%11.6f", bus.getVoltageMag()));
                        ploadParser.setValue("Theta", String.format("%11.6f", bus.getVoltageAng(Unit.UnitType.Deg)));
                        ploadParser.setValue("Qmax", String.format("%11.6f", 0.0));
                        ploadParser.setValue("Qmin", String.format("%11.6f", 0.0));
                        ploadParser.setValue("Pmax", String.format("%11.6f", 0.0));
                        ploadParser.setValue("Pmin", String.format("%11.6f", 0.0));
                        ploadParser.setValue("PL", String.format(" %d", 0));
                        ploadParser.setValue("CB", String.format(" %d", 0));
                        ploadParser.setValue("CL", String.format(" %d", 0));
                        ploadParser.setValue("VQP", String.format("%11.6f", 0.0));
                        // The control name is an empty string padded to 24 characters inside
                        // single quotes.
                        ploadParser.setValue("name_ctrl", String.format("'%-24s'", ""));
                        ploadParser.setValue("type_ctrl", String.format("%4d", 15));
                        ploadParser.setValue("IDName", String.format(" '%s'", load.getName()));
                        // Positions 0 through 18 give 19 values, each followed by a comma, so
                        // every line ends with a trailing comma before the newline.
                        for (int pos = 0; pos <= 18; pos++) {
                            buf.append(ploadParser.getValue(pos) + ",");
                        }
                        buf.append("\n");
                    }
                }
            }
        }
        // The inherited buffer is returned as is, so it may also hold output written before this
        // call.
        return buf;
    }

    public StringBuffer fastBuild() {
        this.noRecords = 0l;
        PSASPLoadDataParser ploadParser = new PSASPLoadDataParser(PSASPODMAdapter.Version.V7_0);
        // These fields are the same for every record, so they are set once before the loop and
        // carried through the reused parser.
        ploadParser.setValue("Qmax", "0.0");
        ploadParser.setValue("Qmin", "0.0");
        ploadParser.setValue("Pmax", "0.0");
        ploadParser.setValue("Pmin", "0.0");
        ploadParser.setValue("PL", "0");
        ploadParser.setValue("CB", "0");
        ploadParser.setValue("CL", "0");
        ploadParser.setValue("VQP", "0.0");
        ploadParser.setValue("name_ctrl", "''");
        ploadParser.setValue("type_ctrl", "15");

        for (BaseAclfBus<?, ?> bus : net.getBusList()) {
            if (bus.getContributeLoadList().size() > 0) {
                for (AclfLoad load : bus.getContributeLoadList()) {
                    if (load.isActive() && !load.getName().contains("HVDC")) {
                        this.noRecords++;
                        double p = load.getLoadCZ().getReal() + load.getLoadCI().getReal() + load.getLoadCP().getReal();
                        double q = load.getLoadCZ().getImaginary() + load.getLoadCI().getImaginary() + load.getLoadCP().getImaginary();
                        ploadParser.setValue("Mark", load.isActive() ? " 1" : " 0");
                        // String.valueOf adds no leading space or padding, so a value such as 6.0
                        // is written as "6.0".
                        ploadParser.setValue("BusName", String.valueOf(bus.getNumber()));
                        ploadParser.setValue("No", String.valueOf(this.noRecords));
                        ploadParser.setValue("Type", "1");
                        ploadParser.setValue("Pl", String.valueOf(p));
                        ploadParser.setValue("Ql", String.valueOf(q));
                        ploadParser.setValue("V0", String.valueOf(bus.getVoltageMag()));
                        ploadParser.setValue("Theta", String.valueOf(bus.getVoltageAng(Unit.UnitType.Deg)));
                        // Unlike build, the name goes through the PSASP helper and is not wrapped
                        // in quotes here.
                        ploadParser.setValue("IDName", PSASPSimuModelHelper.getPSASPName(load.getName()));
                        for (int pos = 0; pos <= 18; pos++) {
                            buf.append(ploadParser.getValue(pos) + ",");
                        }
                        buf.append("\n");
                    }
                }
            }
        }
        return buf;
    }
}
