/*
 * Exercises the PSASP model helper on the shared test network. It covers bus numbering, grouping
 * buses into substations, reading a zone file, moving gens listed in LF.L5 onto virtual buses,
 * picking one swing bus per island, and the name-parsing helpers. File-based tests first write
 * their input into a JUnit temp folder. mapGenData's console output is captured so its before and
 * after log can be checked.
 */
package cn.sg.adapter.lmodel.psasp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.sg.common.RTModelException;

import com.interpss.CoreObjectFactory;
import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.AclfBranchCode;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfGenCode;
import com.interpss.core.aclf.AclfNetwork;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.math3.complex.Complex;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PSASPSimuModelHelperTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    @Test
    public void busesNumberedFromOneInListOrder() throws Exception {
        AclfNetwork net = TestNetwork.build();
        // Moves Bus3 to the front, giving the order Bus3, Bus1, Bus2, so numbering must follow
        // list order rather than ids.
        net.getBusList().add(0, net.getBusList().remove(2));

        // Overwrites the numbers build() already assigned.
        PSASPSimuModelHelper.arrangePSASPBusNumber(net);

        assertEquals(List.of("Bus3", "Bus1", "Bus2"), net.getBusList().stream().map(b -> b.getId()).collect(Collectors.toList()));
        assertEquals(List.of(1L, 2L, 3L), net.getBusList().stream().map(b -> b.getNumber()).collect(Collectors.toList()));
    }

    @Test
    public void substationsGroupedByIdOrName() throws Exception {
        AclfNetwork net = TestNetwork.build();
        // The id 厂A.220.2 yields substation 厂A.220, the same key Bus1 gets from its name, so that
        // substation counts two buses; the name x has no dot and plays no part.
        TestNetwork.bus(net, "厂A.220.2", "x", 220000, null, null, 1, 0);

        assertEquals("厂A.220", PSASPSimuModelHelper.getSubstationName(net.getBus("厂A.220.2")));
        HashMap<String, Integer> info = PSASPSimuModelHelper.getSubstationInfo(net);
        assertEquals(2, info.get("厂A.220"));
        assertEquals(1, info.get("站C.110"));
        // The three substations 厂A.220, 站B.220 and 站C.110 get numbers 1 to 3; only the set is
        // asserted, not which one gets which number.
        HashMap<String, Long> noMap = PSASPSimuModelHelper.getSubstationNoMap(net);
        assertEquals(3, noMap.size());
        assertEquals(List.of(1L, 2L, 3L), noMap.values().stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void zonesReadNumberedAndRenamed() throws Exception {
        // Each line gives a zone number and a quoted name, and both line shapes, with and without
        // the extra field and trailing comma, must be read. The map is keyed by the name's part
        // before the dot, here 厂A and 站C.
        String file = TestNetwork.write(dir, "zone.txt", "1,'厂A.华北'", "2, 0, '站C.华中',");
        AclfNetwork net = TestNetwork.build();

        HashMap<String, Integer> zoneMap = PSASPSimuModelHelper.getZoneMap(file);

        assertEquals(2, zoneMap.size());
        // 厂A.220 is looked up by 厂A and gives 1; 站B has no entry, so -111111111 comes back.
        assertEquals(1, PSASPSimuModelHelper.getZoneNo("厂A.220", zoneMap));
        assertEquals(-111111111, PSASPSimuModelHelper.getZoneNo("站B.220", zoneMap));
        // Bus3's name 站C.110 resolves to zone 2, while Bus2's 站B.220 is unmapped.
        assertEquals(2, PSASPSimuModelHelper.getZoneNo(net.getBus("Bus3"), zoneMap));
        assertEquals(-111111111, PSASPSimuModelHelper.getZoneNo(net.getBus("Bus2"), zoneMap));
        // a bus whose id and name have no dot: its zone is its name
        assertEquals(2, PSASPSimuModelHelper.getZoneNo(TestNetwork.bus(net, "Bus4", "站C", 110000, null, null, 1, 0), zoneMap));
        // Names the existing zones 1 and 2 after their map keys.
        PSASPSimuModelHelper.setZoneName(net, zoneMap);
        assertEquals("厂A", net.getZone(1).getName());
        assertEquals("站C", net.getZone(2).getName());
    }

    @Test
    public void genDataMappedFromLF_L5() throws Exception {
        AclfNetwork net = TestNetwork.build();
        // Bus1 and Bus2 then hold two gens each, and Bus3 holds one.
        TestNetwork.gen(net.getBus("Bus1"), "G1b", new Complex(0.3, 0.1));
        TestNetwork.gen(net.getBus("Bus2"), "G2b", new Complex(0.2, 0.05));
        TestNetwork.gen(net.getBus("Bus3"), "G3", new Complex(0.1, 0.02));
        // Bus3 is PQ, and its only gen, G3, is left out of the LF.L5 file written below.
        net.getBus("Bus3").setGenCode(AclfGenCode.GEN_PQ);
        // LF.L5 lists G1, G1b, G2 and G2b.
        TestNetwork.write(dir, "LF.L5", genRecord("G1"), genRecord("G1b"), genRecord("G2"), genRecord("G2b"));

        // System.out is swapped for a UTF-8 buffer, and the finally block restores it even if
        // mapGenData throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // The folder is passed with a trailing separator.
            PSASPSimuModelHelper.mapGenData(net, dir.toString() + "/");
        } finally {
            System.setOut(out);
        }

        // G3 is not in LF.L5: it becomes a load, and its bus has no gen left
        AclfBus bus3 = net.getBus("Bus3");
        assertEquals(0, bus3.getContributeGenList().size());
        assertEquals(AclfGenCode.NON_GEN, bus3.getGenCode());
        // G3 comes back negated, as -0.1 - j0.02, at index 1 after L3.
        assertEquals(new Complex(-0.1, -0.02), bus3.getContributeLoadList().get(1).getLoadCP());
        assertEquals("G3@un", bus3.getContributeLoadList().get(1).getName());
        // Bus2 has two gens: each moves to a virtual bus behind a virtual line
        AclfBus bus2 = net.getBus("Bus2");
        assertEquals(0, bus2.getContributeGenList().size());
        assertEquals(AclfGenCode.NON_GEN, bus2.getGenCode());
        // The virtual bus id is the host id plus a counter, so G2b on Bus2 gets Bus2.2.
        AclfBus genBus = net.getBus("Bus2.2");
        assertEquals("G2b@vr_nd", genBus.getName());
        assertEquals("G2b", genBus.getContributeGenList().get(0).getName());
        assertEquals(AclfGenCode.GEN_PV, genBus.getGenCode());
        // The virtual line is found by its name and runs from the host bus to the virtual bus.
        AclfBranch vrLine = net.getBranchList().stream().filter(b -> "G2b@vr_ln".equals(b.getName())).findFirst().get();
        assertEquals("Bus2", vrLine.getFromBus().getId());
        assertEquals("Bus2.2", vrLine.getToBus().getId());
        // The virtual bus carries G2b's 0.2 of P and takes its present voltage magnitude as its
        // setpoint.
        assertEquals(0.2, genBus.getGenP(), 1.0e-3);
        assertEquals(genBus.getVoltage().abs(), genBus.getDesiredVoltMag(), 1.0e-12);
        // the gens' own power, not the power of their virtual buses, leaves Bus2
        assertEquals(0.0, bus2.getGenP(), 1.0e-12);
        assertEquals(0.0, bus2.getGenQ(), 1.0e-12);
        // the swing bus's first gen bus becomes the swing bus, the others PQ
        assertEquals(AclfGenCode.SWING, net.getBus("Bus1.1").getGenCode());
        assertEquals(AclfGenCode.GEN_PQ, net.getBus("Bus1.2").getGenCode());
        // The three original buses plus four virtual ones, two behind Bus1 and two behind Bus2,
        // are renumbered 1 to 7 in list order.
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L, 6L, 7L), net.getBusList().stream().map(b -> b.getNumber()).collect(Collectors.toList()));
        String text = printed.toString("UTF-8");
        assertTrue(text.contains("before mapGenData:") && text.contains("after mapGenData:"), text);
    }

    private static String genRecord(String name) {
        // A fixed LF.L5 gen record in which only the closing quoted name changes from gen to gen.
        return "1, 1, -1, 0.5, 0.1, 1.0, 0.0, 1.0, -1.0, 2.0, 0.0, 0, 0, 0, 0.0, 0, '', 16, '" + name + "',";
    }

    @Test
    public void oneSwingBusPerIsland() throws Exception {
        AclfNetwork net = TestNetwork.build();
        // a second island Bus4 - Bus5, and a dead bus Bus6
        AclfBus bus4 = TestNetwork.bus(net, "Bus4", "站D.110", 110000, null, null, 1, 0);
        AclfBus bus5 = TestNetwork.bus(net, "Bus5", "站E.110", 110000, null, null, 1, 0);
        AclfBus bus6 = TestNetwork.bus(net, "Bus6", "站F.110", 110000, null, null, 1, 0);
        TestNetwork.gen(bus5, "G5", Complex.ONE);
        TestNetwork.gen(bus6, "G6", Complex.ONE);
        TestNetwork.branch(net, "Bus4", "Bus5", "线DE", AclfBranchCode.LINE, new Complex(0, 0.1));
        AclfBranch open = TestNetwork.branch(net, "Bus4", "Bus6", "线DF", AclfBranchCode.LINE, new Complex(0, 0.1));
        // With 线DF open, Bus6 has no in-service branch left.
        open.setStatus(false);
        // Bus4 starts as the swing bus of the second island.
        bus4.setGenCode(AclfGenCode.SWING);

        // G9 sits at no bus, so G2 decides the first island and Bus2 is expected to become the
        // swing, with Bus1 dropping to PV. In the Bus4-Bus5 island the swing moves to Bus5, which
        // holds G5.
        PSASPSimuModelHelper.setSwingBus(net, List.of("G9", "G2"));

        // Bus6 and the open 线DF are removed, which leaves five buses.
        assertNull(net.getBus("Bus6"));
        assertNull(net.getBranch(open.getId()));
        assertEquals(5, net.getBusList().size());
        assertEquals(AclfGenCode.GEN_PV, net.getBus("Bus1").getGenCode());
        assertEquals(AclfGenCode.SWING, net.getBus("Bus2").getGenCode());
        assertEquals(AclfGenCode.GEN_PV, bus4.getGenCode());
        assertEquals(AclfGenCode.SWING, bus5.getGenCode());
    }

    @Test
    public void nameHelpers() throws Exception {
        // Splitting succeeds only when the name is two equal halves joined by a dot; A.B, A.B.C.D
        // and A.B.C throw RTModelException.
        assertArrayEquals(new String[] { "A", "A" }, PSASPSimuModelHelper.splitAclfBusName("A.A"));
        assertArrayEquals(new String[] { "A.B", "A.B" }, PSASPSimuModelHelper.splitAclfBusName("A.B.A.B"));
        assertThrows(RTModelException.class, () -> PSASPSimuModelHelper.splitAclfBusName("A.B"));
        assertThrows(RTModelException.class, () -> PSASPSimuModelHelper.splitAclfBusName("A.B.C.D"));
        assertThrows(RTModelException.class, () -> PSASPSimuModelHelper.splitAclfBusName("A.B.C"));
        // Double dots stay inside each half.
        assertArrayEquals(new String[] { "A..1.A..2", "A..1.A..2" }, PSASPSimuModelHelper.splitAclfBusName("A..1.A..2.A..1.A..2"));
        assertArrayEquals(new String[] { "北京北..1", "北京北..1" }, PSASPSimuModelHelper.splitAclfBusName("北京北..1.北京北..1"));

        // A trailing II or 1 gives the pole number, and a name with neither gives 0.
        assertEquals(2, PSASPSimuModelHelper.getPole("直流极II"));
        assertEquals(1, PSASPSimuModelHelper.getPole("直流极1"));
        assertEquals(0, PSASPSimuModelHelper.getPole("直流"));
        // Codes 31 and 33 give the suffixes -高 and -低, and other codes give an empty string.
        assertEquals("-高", PSASPSimuModelHelper.getTypeName(31));
        assertEquals("-低", PSASPSimuModelHelper.getTypeName(33));
        assertEquals("", PSASPSimuModelHelper.getTypeName(2));
        // The name is wrapped in single quotes as it stands.
        assertEquals("'2020厂.1-高'", PSASPSimuModelHelper.getPSASPName("2020厂.1-高"));
    }
}
