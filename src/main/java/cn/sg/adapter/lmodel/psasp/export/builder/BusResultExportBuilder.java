/*
 * Writes a power-flow result listing into the inherited buffer. It starts with one header row
 * stamped with the current time. Each bus then gets a row with its number, voltage magnitude and
 * angle in degrees, read back from the result parser, followed by the name converted by
 * getPSASPName.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.result.parser.BusResultParser;

import com.interpss.core.aclf.BaseAclfNetwork;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.interpss.numeric.datatype.Unit;

/**
 * PSASP BusResult model exporter
 */
public class BusResultExportBuilder extends BaseDataExportBuilder {
    public BusResultExportBuilder(final BaseAclfNetwork<?, ?> net) {
        super(net);
    }

    @Override
    public StringBuffer build() {
        // init the parser
        BusResultParser parser = new BusResultParser();
        // generate heading descriptions
        Date now = new Date();
        // The stamp has minute resolution in yyyyMMdd_HHmm form, and the header row starts with a
        // 0 column.
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd_HHmm");
        String date = f.format(now);
        this.buf.append("0,'LF Result File Created on " + date + "'," + "\n");
        // generate bus list
        net.getBusList().forEach(bus -> {
            parser.setValue("BusID", String.valueOf(bus.getNumber()));
            parser.setValue("Mag", String.valueOf(bus.getVoltageMag()));
            parser.setValue("Ang", String.valueOf(bus.getVoltageAng(Unit.UnitType.Deg)));
            // Indices 0 to 2 are the three values set above, taken in the parser's order. They are
            // unpadded String.valueOf text.
            for (int i = 0; i <= 2; i++) {
                this.buf.append(parser.getValue(i) + ",");
            }
            this.buf.append(PSASPSimuModelHelper.getPSASPName(bus.getName()) + ",");
            this.buf.append("\n");
        });
        return this.buf;
    }
}
