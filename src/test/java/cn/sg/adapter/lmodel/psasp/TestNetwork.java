/*
 * Builds the shared fixture network and offers helpers that each create one element and attach it,
 * so tests can extend the fixture after build(). build() numbers the buses as its last step, once
 * every element is in place. write() puts text lines into a file so tests can exercise the file
 * readers.
 */
package cn.sg.adapter.lmodel.psasp;

import com.interpss.CoreObjectFactory;
import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.AclfBranchCode;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfGen;
import com.interpss.core.aclf.AclfGenCode;
import com.interpss.core.aclf.AclfLoad;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.net.Area;
import com.interpss.core.net.Zone;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.complex.ComplexUtils;
import org.interpss.numeric.datatype.LimitType;

/**
 * A small network for the tests: 厂A.220 (swing, G1) - 线AB - 站B.220 (PV, G2, load L2, shunt)
 * - 变BC - 站C.110 (load L3), buses numbered for PSASP.
 */
public class TestNetwork {

    public static AclfNetwork build() throws Exception {
        AclfNetwork net = CoreObjectFactory.createAclfNetwork();
        // Each area gets a name and a desc of 10 or 20, and the zones are left unnamed.
        Area area1 = CoreObjectFactory.createArea(1, net);
        area1.setName("区域A");
        area1.setDesc("10");
        Area area2 = CoreObjectFactory.createArea(2, net);
        area2.setName("区域B");
        area2.setDesc("20");
        Zone zone1 = CoreObjectFactory.createZone(1, net);
        Zone zone2 = CoreObjectFactory.createZone(2, net);

        // Bus1 is at 1.02 pu and 0°, Bus2 at 1.0 pu and -2°, and Bus3 at 0.98 pu and -5°; the
        // export tests read these values back.
        AclfBus bus1 = bus(net, "Bus1", "厂A.220", 220000, area1, zone1, 1.02, 0);
        AclfBus bus2 = bus(net, "Bus2", "站B.220", 220000, area1, zone1, 1.0, -2);
        AclfBus bus3 = bus(net, "Bus3", "站C.110", 110000, area2, zone2, 0.98, -5);
        bus1.setGenCode(AclfGenCode.SWING);
        gen(bus1, "G1", new Complex(0.9, 0.3));
        bus2.setGenCode(AclfGenCode.GEN_PV);
        gen(bus2, "G2", new Complex(0.5, 0.1));
        load(bus2, "L2", new Complex(0.8, 0.3));
        load(bus3, "L3", new Complex(0.6, 0.2));
        // Bus2's shunt is j0.05 pu, which the line export writes as its own record with X =
        // -1/0.05 = -20.0.
        bus2.setShuntY(new Complex(0, 0.05));

        // 线AB carries a half line charging of j0.02, while the transformer 变BC has none.
        branch(net, "Bus1", "Bus2", "线AB", AclfBranchCode.LINE, new Complex(0.01, 0.1)).setHShuntY(new Complex(0, 0.02));
        branch(net, "Bus2", "Bus3", "变BC", AclfBranchCode.XFORMER, new Complex(0.005, 0.08));
        PSASPSimuModelHelper.arrangePSASPBusNumber(net);
        return net;
    }

    /**
     * Turns magnitude and angle in degrees into a complex voltage, so 0.98 at -5° becomes about
     * 0.9763 - j0.0854; a null area or zone is passed through to the bus as is.
     */
    public static AclfBus bus(AclfNetwork net, String id, String name, double baseV, Area area, Zone zone,
            double vmag, double angDeg) throws Exception {
        AclfBus bus = CoreObjectFactory.createAclfBus(id, net);
        bus.setName(name);
        bus.setBaseVoltage(baseV);
        bus.setArea(area);
        bus.setZone(zone);
        bus.setVoltage(ComplexUtils.polar2Complex(vmag, Math.toRadians(angDeg)));
        return bus;
    }

    /**
     * Adds this gen's P and Q to the bus totals, so several gens on one bus sum up; the gen code
     * is left to the caller. Limits are 0 to 2 pu for P and -1 to 1 pu for Q.
     */
    public static AclfGen gen(AclfBus bus, String name, Complex pq) {
        AclfGen gen = CoreObjectFactory.createAclfGen(name);
        gen.setName(name);
        gen.setGen(pq);
        gen.setPGenLimit(new LimitType(2.0, 0.0));
        gen.setQGenLimit(new LimitType(1.0, -1.0));
        bus.getContributeGenList().add(gen);
        bus.setGenP(bus.getGenP() + pq.getReal());
        bus.setGenQ(bus.getGenQ() + pq.getImaginary());
        return gen;
    }

    /**
     * Adds a constant-power load without changing any bus totals.
     */
    public static AclfLoad load(AclfBus bus, String name, Complex pq) {
        AclfLoad load = CoreObjectFactory.createAclfLoad(name);
        load.setName(name);
        load.setLoadCP(pq);
        bus.getContributeLoadList().add(load);
        return load;
    }

    /**
     * Name, code and impedance are all set before the branch is added to the network.
     */
    public static AclfBranch branch(AclfNetwork net, String fromId, String toId, String name, AclfBranchCode code,
            Complex z) throws Exception {
        AclfBranch branch = CoreObjectFactory.createAclfBranch();
        branch.setName(name);
        branch.setBranchCode(code);
        branch.setZ(z);
        net.addBranch(branch, fromId, toId);
        return branch;
    }

    /**
     * Files.write encodes in UTF-8, ends each line with the platform separator and replaces any
     * existing file; the path comes back as a string for the file-path APIs.
     */
    public static String write(Path dir, String file, String... lines) throws IOException {
        Path path = dir.resolve(file);
        Files.write(path, List.of(lines));
        return path.toString();
    }
}
