/*
 * Builds a three-bus network in memory, gives its buses PSASP numbers, and writes the LF data and
 * result files. It then maps the line and load result files back onto the same network and
 * compares them. Elements are attached by the small helpers below, and numbering runs before any
 * file is written. Output goes to the folder named by the first argument.
 */
package cn.sg.adapter.lmodel.psasp;

import cn.sg.adapter.lmodel.psasp.export.PSASPExportAdapter;
import cn.sg.adapter.lmodel.psasp.export.builder.BusDataExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.BusResultExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.GenDataExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.LineDataExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.LineResultExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.LoadDataExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.LoadResultExportBuilder;
import cn.sg.adapter.lmodel.psasp.result.mapper.BusResultMapper;
import cn.sg.adapter.lmodel.psasp.result.mapper.LineResultMapper;
import cn.sg.adapter.lmodel.psasp.result.mapper.LoadResultMapper;

import com.interpss.CoreObjectFactory;
import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfGen;
import com.interpss.core.aclf.AclfGenCode;
import com.interpss.core.aclf.AclfLoad;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.net.Zone;

import java.io.File;

import org.apache.commons.math3.complex.Complex;
import org.interpss.numeric.datatype.LimitType;

/**
 * README example: builds a small network, writes its PSASP LF data and result files into the folder
 * given on the command line, reads the result files back and prints whether the comparison found issues.
 */
public class PSASPExample {

    public static void main(String[] args) throws Exception {
        // A missing first argument throws ArrayIndexOutOfBoundsException; the separator is
        // appended so file names can be joined on directly.
        String dir = args[0] + File.separator;
        // mkdirs also creates parent folders and only returns false if the folder already exists.
        new File(dir).mkdirs();

        AclfNetwork net = CoreObjectFactory.createAclfNetwork();
        // Every bus shares this one zone, and no area is set.
        Zone zone = CoreObjectFactory.createZone(1, net);
        String[] names = { "厂A.220", "站B.220", "站C.220" };
        for (int i = 0; i < names.length; i++) {
            AclfBus bus = CoreObjectFactory.createAclfBus("Bus" + (i + 1), net);
            bus.setName(names[i]);
            bus.setBaseVoltage(220000);
            bus.setZone(zone);
            // The real part is 1.0 and the imaginary part is -0.02 × i, so Bus1 is 1.0, Bus2 is
            // 1.0 - j0.02 and Bus3 is 1.0 - j0.04, which gives the result files nonzero angles.
            bus.setVoltage(new Complex(1.0, -0.02 * i));
        }
        addGen(net.getBus("Bus1"), "G1", new Complex(1.2, 0.4), AclfGenCode.SWING);
        addGen(net.getBus("Bus2"), "G2", new Complex(0.5, 0.1), AclfGenCode.GEN_PV);
        // Bus2 holds both a gen and a load.
        addLoad(net.getBus("Bus2"), "L2", new Complex(0.8, 0.3));
        addLoad(net.getBus("Bus3"), "L3", new Complex(0.9, 0.2));
        addLine(net, "Bus1", "Bus2", "线AB");
        addLine(net, "Bus2", "Bus3", "线BC");

        // Numbers the buses 1, 2, 3 in list order before any builder runs.
        PSASPSimuModelHelper.arrangePSASPBusNumber(net);

        // The data files are L1 for buses, L2 for lines, L5 for gens and L6 for loads; each
        // builder returns a StringBuffer that is written out unchanged.
        PSASPExportAdapter.writeText2File(dir + "LF.L1", new BusDataExportBuilder(net).build());
        PSASPExportAdapter.writeText2File(dir + "LF.L2", new LineDataExportBuilder(net).build());
        PSASPExportAdapter.writeText2File(dir + "LF.L5", new GenDataExportBuilder(net).build());
        PSASPExportAdapter.writeText2File(dir + "LF.L6", new LoadDataExportBuilder(net).build());
        // No load flow is run first, so the result builders work from the voltages and powers set
        // above.
        PSASPExportAdapter.writeText2File(dir + "LF.LP1", new BusResultExportBuilder(net).build());
        PSASPExportAdapter.writeText2File(dir + "LF.LP2", new LineResultExportBuilder(net).build());
        PSASPExportAdapter.writeText2File(dir + "LF.LP6", new LoadResultExportBuilder(net).build());

        // LP1 is mapped back before the line and load results, and its compare step is not called.
        new BusResultMapper(dir + "LF.LP1", net).mapInputData();
        LineResultMapper lineResults = new LineResultMapper(dir + "LF.LP2", net);
        lineResults.mapInputData();
        // compareResults runs after mapInputData, and its outcome is read below from the public
        // hasIssue and msgList fields.
        lineResults.compareResults();
        LoadResultMapper loadResults = new LoadResultMapper(dir + "LF.LP6", net);
        loadResults.mapInputData();
        loadResults.compareResults();

        System.out.println("PSASP files written to " + dir);
        System.out.println("line results: " + (lineResults.hasIssue ? "issues " + lineResults.msgList : "no issue"));
        System.out.println("load results: " + (loadResults.hasIssue ? "issues " + loadResults.msgList : "no issue"));
    }

    /**
     * Sets the bus gen power and code from this gen alone rather than adding to them, so each bus
     * gets one gen here; the P limit is 2.0 max and 0.0 min.
     */
    private static void addGen(AclfBus bus, String name, Complex pq, AclfGenCode code) {
        AclfGen gen = CoreObjectFactory.createAclfGen(name);
        gen.setName(name);
        gen.setGen(pq);
        gen.setPGenLimit(new LimitType(2.0, 0.0));
        bus.getContributeGenList().add(gen);
        bus.setGenCode(code);
        bus.setGenP(pq.getReal());
        bus.setGenQ(pq.getImaginary());
    }

    /**
     * Adds a constant-power load without changing any bus totals.
     */
    private static void addLoad(AclfBus bus, String name, Complex pq) {
        AclfLoad load = CoreObjectFactory.createAclfLoad(name);
        load.setName(name);
        load.setLoadCP(pq);
        bus.getContributeLoadList().add(load);
    }

    /**
     * Every line gets the same impedance of 0.01 + j0.1 pu, and its branch code is left as
     * created.
     */
    private static void addLine(AclfNetwork net, String fromId, String toId, String name) throws Exception {
        AclfBranch line = CoreObjectFactory.createAclfBranch();
        line.setName(name);
        line.setZ(new Complex(0.01, 0.1));
        net.addBranch(line, fromId, toId);
    }
}
