/*
 * Writes one comma-separated result line per active contributing generator of each generator bus
 * into the inherited buffer. Each line holds the bus number, real and imaginary generation, a
 * literal 0 and the converted name, each followed by a comma.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;

import com.interpss.core.aclf.BaseAclfNetwork;

/**
 * PSASP GenResult model exporter
 */
public class GenResultExportBuilder extends BaseDataExportBuilder {
    public GenResultExportBuilder(final BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        // write one record per active generator of the generator buses
        net.getBusList().stream().filter(bus -> bus.isGen()).forEach(bus -> {
            bus.getContributeGenList().forEach(gen -> {
                // Inactive generators on a generator bus produce no line.
                if (gen.isActive()) {
                    this.buf.append(bus.getNumber() + ",");
                    // Real and imaginary parts use Java's default double text, with no fixed
                    // width.
                    this.buf.append(gen.getGen().getReal() + ",");
                    this.buf.append(gen.getGen().getImaginary() + ",");
                    this.buf.append("0,");
                    this.buf.append(PSASPSimuModelHelper.getPSASPName(gen.getName()) + ",");
                    this.buf.append("\n");
                }
            });
        });
        return this.buf;
    }
}
