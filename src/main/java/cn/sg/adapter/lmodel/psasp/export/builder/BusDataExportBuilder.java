/*
 * Writes each bus of the network as one comma-separated PSASP bus record into the inherited
 * buffer. Both build paths reuse one V6_x bus parser as a field holder. They set its named fields
 * for each bus, then read positions 0 to 7 back in the parser's order, so each line carries eight
 * values.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.PSASPBusDataParser;

import com.interpss.core.aclf.BaseAclfNetwork;

/**
 * PSASP BusData model exporter
 */
public class BusDataExportBuilder extends BaseDataExportBuilder {
    public BusDataExportBuilder(final BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        // The record counter restarts at zero, while output is appended to the inherited buffer.
        this.noRecords = 0;
        PSASPBusDataParser parser = new PSASPBusDataParser(PSASPODMAdapter.Version.V6_x);
        net.getBusList().forEach(bus -> {
            if (bus != null) {
                this.noRecords += 1;
                parser.setValue("BusName", String.format(" '%s'", bus.getName()));
                // Base voltage is scaled by 0.001 and written 14 wide with four decimals, e.g.
                // 220000 gives six spaces then 220.0000.
                parser.setValue("Vbase", String.format("%14.4f", bus.getBaseVoltage() * 0.001d));
                parser.setValue("Zone_No", String.format("%4d", bus.getZone().getNumber()));
                // Voltage limits are written as zero for every bus.
                double vmax = 0;
                double vmin = 0;
                parser.setValue("Vmax", String.format("%10.4f", vmax));
                parser.setValue("Vmin", String.format("%10.4f", vmin));
                parser.setValue("CB1", String.format("%10.4f", 0d));
                parser.setValue("CB3", String.format("%10.4f", 0d));
                parser.setValue("StationName", String.format("  '%s'", bus.getName()));
            }
            // Null buses neither count nor emit a line.
            if (bus != null) {
                // The parser is shared across iterations, so this read sees the values just set
                // above for the current bus.
                for (int i = 0; i <= 7; i++) {
                    this.buf.append(parser.getValue(i) + ",");
                }
                this.buf.append("\n");
            }
        });
        return this.buf;
    }

    public StringBuffer fastBuild() {
        this.noRecords = 0;
        // A single parser serves every bus here too, so fields set once before the loop stay in
        // every record.
        PSASPBusDataParser parser = new PSASPBusDataParser(PSASPODMAdapter.Version.V6_x);
        // pre-set the common fields
        parser.setValue("CB1", "0.0");
        parser.setValue("CB3", "0.0");

        // Unlike build(), buses are not null-checked, and values are unpadded String.valueOf text,
        // with names passed through getPSASPName instead of being quoted.
        net.getBusList().forEach(bus -> {
            this.noRecords += 1;
            parser.setValue("BusName", PSASPSimuModelHelper.getPSASPName(bus.getName()));
            parser.setValue("Vbase", String.valueOf(bus.getBaseVoltage() * 0.001d));
            parser.setValue("Zone_No", String.valueOf(bus.getZone().getNumber()));
            double vmax = 0;
            double vmin = 0;
            parser.setValue("Vmax", String.valueOf(vmax));
            parser.setValue("Vmin", String.valueOf(vmin));
            parser.setValue("StationName", PSASPSimuModelHelper.getPSASPName(bus.getName()));
            // write into the buffer
            for (int i = 0; i <= 7; i++) {
                this.buf.append(parser.getValue(i) + ",");
            }
            this.buf.append("\n");
        });
        return this.buf;
    }
}
