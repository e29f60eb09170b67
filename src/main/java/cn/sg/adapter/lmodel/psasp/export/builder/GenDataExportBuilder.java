/*
 * Writes one comma-separated row for each active generator contributing to each bus and counts
 * those rows in noRecords. A PSASP generator data parser is filled with nineteen values per
 * generator, which are then read back by index 0 to 18 into the inherited buffer. build formats
 * every field at fixed width. fastBuild sets the constant fields once before the loop and writes
 * the per-generator fields as unpadded text. A bus's swing status decides its Type code and
 * whether reactive limits are written as zero.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.PSASPGenDataParser;

import com.interpss.core.aclf.AclfGen;
import com.interpss.core.aclf.BaseAclfBus;
import com.interpss.core.aclf.BaseAclfNetwork;

import org.interpss.numeric.datatype.Unit;

/**
 * PSASP GenData model exporter
 */
public class GenDataExportBuilder extends BaseDataExportBuilder {
    public GenDataExportBuilder(final BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        this.noRecords = 0;
        // The parser is created once per call and reused for each generator. Every field is
        // overwritten on each row, so no value carries over from one generator to the next.
        PSASPGenDataParser parser = new PSASPGenDataParser(PSASPODMAdapter.Version.V7_0);
        for (BaseAclfBus<?, ?> bus : net.getBusList()) {
            for (AclfGen gen : bus.getContributeGenList()) {
                // Inactive generators produce no row and are not counted.
                if (gen.isActive()) {
                    this.noRecords += 1;
                    // Only active generators reach this point, so Mark is " 1" here.
                    parser.setValue("Mark", gen.isActive() ? " 1" : " 0");
                    // The BusName field carries the bus number, so bus 7 gives " 7".
                    parser.setValue("BusName", String.format(" %d", bus.getNumber()));
                    // Type is 0 for a swing bus and -1 for any other bus.
                    parser.setValue("Type", String.format(" %d", bus.isSwing() ? 0 : -1));
                    // Values are right-aligned with six decimals in 11 characters, so a real part
                    // of 1.5 becomes three spaces followed by 1.500000.
                    parser.setValue("Pg", String.format("%11.6f", gen.getGen().getReal()));
                    parser.setValue("Qg", String.format("%11.6f", gen.getGen().getImaginary()));
                    parser.setValue("V0", String.format("%11.6f", bus.getVoltageMag()));
                    parser.setValue("Theta", String.format("%11.6f", bus.getVoltageAng(Unit.UnitType.Deg)));
                    // set Qmin, qmax
                    if (bus.isSwing()) {
                        // A swing bus gets zero Q limits, whatever limit its generator holds.
                        parser.setValue("Qmax", String.format("%11.6f", 0.0d));
                        parser.setValue("Qmin", String.format("%11.6f", 0.0d));
                    } else {
                        // Without a Q limit object, both limits fall back to zero instead of
                        // dereferencing null.
                        if (gen.getQGenLimit() != null) {
                            parser.setValue("Qmax", String.format("%11.6f", gen.getQGenLimit().getMax()));
                            parser.setValue("Qmin", String.format("%11.6f", gen.getQGenLimit().getMin()));
                        } else {
                            parser.setValue("Qmax", String.format("%11.6f", 0d));
                            parser.setValue("Qmin", String.format("%11.6f", 0d));
                        }
                    }
                    parser.setValue("Pmax", String.format("%11.6f", gen.getPGenLimit().getMax()));
                    parser.setValue("Pmin", String.format("%11.6f", gen.getPGenLimit().getMin()));
                    parser.setValue("PL", String.format(" %d", 0));
                    parser.setValue("CB", String.format(" %d", 0));
                    parser.setValue("CL", String.format(" %d", 0));
                    parser.setValue("VQP", String.format("%11.6f", 0d));
                    parser.setValue("K%", String.format(" %d", 0));
                    // The empty control name is padded to 24 spaces between quotes, which gives a
                    // 26-character field.
                    parser.setValue("name_ctrl", String.format("'%-24s'", ""));
                    parser.setValue("type_ctrl", String.format("%4d", 16));
                    parser.setValue("IDName", String.format("'%s'", gen.getName()));
                    // write into the buffer
                    for (int i = 0; i <= 18; i++) {
                        // Nineteen values, indices 0 to 18, are each followed by a comma,
                        // including the last one. A line break then ends the generator's row.
                        this.buf.append(parser.getValue(i) + ",");
                    }
                    this.buf.append("\n");
                }
            }
        }
        return this.buf;
    }

    public StringBuffer fastBuild() {
        this.noRecords = 0;
        // One parser serves all rows. The seven constant fields set next stay in it, because the
        // loop never overwrites them.
        PSASPGenDataParser parser = new PSASPGenDataParser(PSASPODMAdapter.Version.V7_0);
        // pre-set common fields
        parser.setValue("PL", "0");
        parser.setValue("CB", "0");
        parser.setValue("CL", "0");
        parser.setValue("VQP", "0.0");
        parser.setValue("K%", "0");
        parser.setValue("name_ctrl", "''");
        parser.setValue("type_ctrl", "15");

        for (BaseAclfBus<?, ?> bus : net.getBusList()) {
            for (AclfGen gen : bus.getContributeGenList()) {
                if (gen.isActive()) {
                    this.noRecords += 1;
                    parser.setValue("Mark", gen.isActive() ? " 1" : " 0");
                    // Values here are plain String.valueOf text with no padding, so a Pg of 1.5 is
                    // written as 1.5.
                    parser.setValue("BusName", String.valueOf(bus.getNumber()));
                    parser.setValue("Type", String.valueOf(bus.isSwing() ? 0 : -1));
                    parser.setValue("Pg", String.valueOf(gen.getGen().getReal()));
                    parser.setValue("Qg", String.valueOf(gen.getGen().getImaginary()));
                    parser.setValue("V0", String.valueOf(bus.getVoltageMag()));
                    parser.setValue("Theta", String.valueOf(bus.getVoltageAng(Unit.UnitType.Deg)));
                    // set Qmin, qmax
                    if (bus.isSwing()) {
                        // Both limits are set in every branch, so a previous generator's Q limits
                        // never carry into this row.
                        parser.setValue("Qmax", "0.0");
                        parser.setValue("Qmin", "0.0");
                    } else {
                        if (gen.getQGenLimit() != null) {
                            parser.setValue("Qmax",
                                    String.valueOf(gen.getQGenLimit().getMax()));
                            parser.setValue("Qmin",
                                    String.valueOf(gen.getQGenLimit().getMin()));
                        } else {
                            parser.setValue("Qmax", "0.0");
                            parser.setValue("Qmin", "0.0");
                        }
                    }
                    parser.setValue("Pmax",
                            String.valueOf(gen.getPGenLimit().getMax()));
                    parser.setValue("Pmin",
                            String.valueOf(gen.getPGenLimit().getMin()));
                    // The generator ID is converted by getPSASPName instead of being wrapped in
                    // quotes directly as build does.
                    parser.setValue("IDName",
                            PSASPSimuModelHelper.getPSASPName(gen.getName()));
                    // write into the buffer
                    for (int i = 0; i <= 18; i++) {
                        // The output layout is the same as in build: 19 comma-terminated values
                        // followed by a newline.
                        this.buf.append(parser.getValue(i) + ",");
                    }
                    this.buf.append("\n");
                }
            }
        }
        return this.buf;
    }
}
