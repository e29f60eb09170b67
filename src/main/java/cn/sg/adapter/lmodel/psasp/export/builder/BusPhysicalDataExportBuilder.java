/*
 * Writes one comma-separated text row per bus of the network into the inherited buffer and counts
 * the rows in noRecords. build fills a PSASP bus data parser with fixed-width formatted values and
 * emits its first seven values. fastBuild skips the parser and writes three unpadded columns per
 * bus. Both append after whatever the buffer already holds, since only the count is reset.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.PSASPBusDataParser;

import com.interpss.core.aclf.BaseAclfNetwork;

/**
 * PSASP bus physical data model exporter
 */
public class BusPhysicalDataExportBuilder extends BaseDataExportBuilder {
    public BusPhysicalDataExportBuilder(BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        this.noRecords = 0;
        PSASPBusDataParser parser = new PSASPBusDataParser(PSASPODMAdapter.Version.V6_x);

        net.getBusList().forEach(bus -> {
            this.noRecords += 1;
            parser.setValue("BusName", String.format(" '%s'", bus.getName()));
            // Base voltage is scaled by 0.001 and right-aligned in 14 characters, so 230000.0 is
            // written as six spaces followed by 230.0000.
            parser.setValue("Vbase", String.format("%14.4f", bus.getBaseVoltage() * 0.001d));
            parser.setValue("Zone_No", String.format("%15d", bus.getArea().getNumber()));
            // set Vmin, Vmax
            double vmax = 0;
            double vmin = 0;
            // Both limits stay 0 and are written as 0.0000 in a 10-character field.
            parser.setValue("Vmax", String.format("%10.4f", vmax));
            parser.setValue("Vmin", String.format("%10.4f", vmin));
            parser.setValue("CB1", String.format("%10.4f", 0.0d));
            parser.setValue("CB3", String.format("%10.4f", 0.0d));
            // Values come out in the parser's own field order, indices 0 through 6, each followed
            // by a comma, including the last one.
            for (int i = 0; i <= 6; i++) {
                this.buf.append(parser.getValue(i) + ",");
            }
            this.buf.append("\n");
        });
        return this.buf;
    }

    public StringBuffer fastBuild() {
        this.noRecords = 0;
        net.getBusList().forEach(bus -> {
            this.noRecords += 1;
            // The row is the literal 1, the name converted by getPSASPName, and the bus number, so
            // bus 12 ends with ",12,".
            String values[] = {
                    "1",
                    PSASPSimuModelHelper.getPSASPName(bus.getName()),
                    String.valueOf(bus.getNumber())
            };
            for (int i = 0; i < values.length; i++) {
                this.buf.append(values[i] + ",");
            }
            this.buf.append("\n");
        });
        return this.buf;
    }
}
