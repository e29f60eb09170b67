/*
 * Checks the PSASP export builders against the shared test network. Each builder's text is split
 * into records, which are either parsed back with the matching PSASP parser or compared with
 * values taken from the network. The tests cover the LF data files in padded and fast form and the
 * LF result files, including the DC line result built from the static hvdcOutPut list. They also
 * cover station and physical-bus files read back by their mappers, and short-circuit data rebuilt
 * from a parameter cache, with default records for uncached elements. hvdcOutPut is static and
 * shared, so it is cleared after every test.
 */
package cn.sg.adapter.lmodel.psasp.export.builder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.TestNetwork;
import cn.sg.adapter.lmodel.psasp.cache.PSASPSimuParamCacheAdapter;
import cn.sg.adapter.lmodel.psasp.export.PSASPExportAdapter;
import cn.sg.adapter.lmodel.psasp.odm.PSASPODMAdapter;
import cn.sg.adapter.lmodel.psasp.parser.PSASPBusDataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPGenDataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPHVDCDataParser;
import cn.sg.adapter.lmodel.psasp.parser.PSASPLineDataParser;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPBranchZeroSeqDataParser;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPGenAcscDynParser;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPLoadAcscDynParser;
import cn.sg.adapter.lmodel.psasp.parser.acsc.PSASPXfrZeroSeqDataParser;
import cn.sg.adapter.lmodel.psasp.result.mapper.PStationDataMapper;
import cn.sg.adapter.lmodel.psasp.result.mapper.PhysicalBusDataMapper;

import com.interpss.CoreObjectFactory;
import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.AclfBranchCode;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfGen;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.hvdc.HvdcLine2TLCC;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.math3.complex.Complex;
import org.interpss.numeric.datatype.LimitType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ExportBuilderTest {

    @TempDir
    Path dir;

    /**
     * Without this clear, the LF.L4 record added by addHvdc would stay in the static list and
     * carry over into later tests.
     */
    @AfterEach
    public void clearHvdcOutPut() {
        PSASPSimuModelHelper.hvdcOutPut.clear();
    }

    /**
     * Fails on any literal null in the text, then splits on newlines; String.split drops trailing
     * empty strings, so a final newline adds no record.
     */
    private static String[] records(StringBuffer buf) {
        assertFalse(buf.toString().contains("null"), buf.toString());
        return buf.toString().split("\n");
    }

    @Test
    public void lfDataOneRecordPerElement() throws Exception {
        AclfNetwork net = TestNetwork.build();
        AclfBus bus3 = net.getBus("Bus3");
        // Bus3 gets a load named HVDC1 and an out-of-service gen G9, and the record counts below
        // expect neither to appear.
        TestNetwork.load(bus3, "HVDC1", new Complex(1, 0));
        TestNetwork.gen(bus3, "G9", Complex.ONE).setStatus(false);

        String[] l1 = records(new BusDataExportBuilder(net).build());
        assertEquals(3, l1.length);
        PSASPBusDataParser busParser = new PSASPBusDataParser(PSASPODMAdapter.Version.V6_x);
        // l1[2] is Bus3, whose 110000 V base is written in kV as 110.0, with zone 2.
        busParser.parseFields(l1[2]);
        assertEquals("站C.110", busParser.getString("BusName"));
        assertEquals(110.0, busParser.getDouble("Vbase"));
        assertEquals(2, busParser.getInt("Zone_No"));
        String[] fastL1 = records(new BusDataExportBuilder(net).fastBuild());
        assertEquals("'站C.110',110.0,2,0.0,0.0,0.0,0.0,'站C.110',", fastL1[2]);

        // one line record, then the shunt of Bus2
        String[] l2 = records(new LineDataExportBuilder(net).build());
        assertEquals(2, l2.length);
        PSASPLineDataParser lineParser = new PSASPLineDataParser(PSASPODMAdapter.Version.V7_0);
        lineParser.parseFields(l2[0]);
        // J_name 2 is Bus2's number, the to end of 线AB.
        assertEquals(2, lineParser.getInt("J_name"));
        assertEquals(0.1, lineParser.getDouble("X"));
        // B/2 is the 0.02 half charging set on 线AB, and line names get the _ac suffix.
        assertEquals(0.02, lineParser.getDouble("B/2"));
        assertEquals("线AB_ac", lineParser.getString("IDName"));
        lineParser.parseFields(l2[1]);
        // The shunt record puts Bus2 at both ends, with X = -1/0.05 = -20.0.
        assertEquals(2, lineParser.getInt("I_Name"));
        assertEquals(-20.0, lineParser.getDouble("X"));
        String[] fastL2 = records(new LineDataExportBuilder(net).fastBuild());
        assertEquals(2, fastL2.length);
        // The fast shunt record ends with Bus2's area name, 区域A.
        assertEquals("1,2,2,2,0.0,-20.0,0.0,0,0,0,0,0,0.0,0.0,0.0,'区域A',", fastL2[1]);

        // Bus2 holds a second gen: each gen's record carries its own power, limits and name
        AclfGen g2b = TestNetwork.gen(net.getBus("Bus2"), "G2b", new Complex(0.2, 0.05));
        g2b.setPGenLimit(new LimitType(3.0, 0.5));
        g2b.setQGenLimit(new LimitType(0.4, -0.3));
        String[] l5 = records(new GenDataExportBuilder(net).build());
        // Three records, for G1, G2 and G2b; the out-of-service G9 is dropped.
        assertEquals(3, l5.length);
        // The padded form writes P and Q with six decimals in fixed-width fields, and the first 33
        // characters cover the first five fields.
        assertEquals(" 1, 1, 0,   0.900000,   0.300000,", l5[0].substring(0, 33));
        PSASPGenDataParser genParser = new PSASPGenDataParser(PSASPODMAdapter.Version.V7_0);
        genParser.parseFields(l5[1]);
        assertEquals(0.5, genParser.getDouble("Pg"));
        assertEquals(1.0, genParser.getDouble("Qmax"));
        assertEquals(-1.0, genParser.getDouble("Qmin"));
        String[] fastL5 = records(new GenDataExportBuilder(net).fastBuild());
        assertEquals(" 1,2,-1,0.5,0.1,", fastL5[1].substring(0, 16));
        // Both the padded and the fast record for G2b must carry its own power and limits, not the
        // bus totals or the fixture's default limits.
        for (String rec : new String[] { l5[2], fastL5[2] }) {
            genParser.parseFields(rec);
            assertEquals(0.2, genParser.getDouble("Pg"));
            assertEquals(0.05, genParser.getDouble("Qg"));
            assertEquals(0.4, genParser.getDouble("Qmax"));
            assertEquals(-0.3, genParser.getDouble("Qmin"));
            assertEquals(3.0, genParser.getDouble("Pmax"));
            assertEquals(0.5, genParser.getDouble("Pmin"));
            assertEquals("G2b", genParser.getString("IDName"));
        }

        String[] l6 = records(new LoadDataExportBuilder(net).build());
        assertEquals(2, l6.length);
        // L3's record sits on bus 3 with P 0.6 and Q 0.2.
        assertEquals(" 1, 3, 2, 1,   0.600000,   0.200000,", l6[1].substring(0, 36));
        assertEquals(2, records(new LoadDataExportBuilder(net).fastBuild()).length);

        StringBuffer buf = new LoadDataExportBuilder(net).build();
        PSASPExportAdapter.writeText2File(dir.resolve("LF.L6").toString(), buf);
        // readString decodes UTF-8, so the Chinese names only match if the file was written in
        // UTF-8.
        assertEquals(buf.toString(), Files.readString(dir.resolve("LF.L6")));
    }

    @Test
    public void lfResultsComputedFromVoltagesAndFlows() throws Exception {
        AclfNetwork net = TestNetwork.build();
        // Branch 0 is 线AB, from Bus1 to Bus2.
        AclfBranch line = net.getBranchList().get(0);

        String[] lp1 = records(new BusResultExportBuilder(net).build());
        // Four records for three buses, with record 3 holding Bus3.
        assertEquals(4, lp1.length);
        String[] bus3 = lp1[3].split(",");
        // Bus3's angle is written in degrees.
        assertEquals(0.98, Double.parseDouble(bus3[1]), 1.0e-12);
        assertEquals(-5.0, Double.parseDouble(bus3[2]), 1.0e-12);
        assertEquals("'站C.110'", bus3[3]);

        String[] lp2 = records(new LineResultExportBuilder(net).build());
        assertEquals(1, lp2.length);
        String[] rec = lp2[0].split(",");
        // rec[3] is the from-end P and rec[6] is minus the to-end Q; rec[7] is checked below as
        // 1.02 × 1.02 × 0.02 = 0.020808, using Bus1's magnitude.
        assertEquals(line.powerFrom2To().getReal(), Double.parseDouble(rec[3]));
        assertEquals(-line.powerTo2From().getImaginary(), Double.parseDouble(rec[6]));
        // the line's charging is its half shunt admittance
        assertEquals(1.02 * 1.02 * 0.02, Double.parseDouble(rec[7]), 1.0e-12);
        assertEquals("'线AB_ac'", rec[9]);

        // Gen and load records begin with the bus number and end with the quoted name.
        assertArrayEquals(new String[] { "1,0.9,0.3,0,'G1',", "2,0.5,0.1,0,'G2'," },
                records(new GenResultExportBuilder(net).build()));
        assertArrayEquals(new String[] { "2,1,0.8,0.3,'L2',", "3,2,0.6,0.2,'L3'," },
                records(new LoadResultExportBuilder(net).build()));

        // addHvdc adds both the DC line and its LF.L4 record.
        addHvdc(net);
        String[] lp4 = records(new HVDCResultExportBuilder(net).build());
        assertEquals(10, lp4.length);
        // The first line carries bus numbers 1 and 3 of the two AC ends and the name DC1.
        assertEquals("1,3,1,1,'DC1',", lp4[0]);
        // 1.02 and 0.98 are the voltage magnitudes of Bus1 and Bus3.
        assertEquals("2.0,0.0,1.02,0.98,", lp4[2]);
        assertEquals("-1000.0,", lp4[3].substring(0, 8));
        assertEquals("1.0,3.14159", lp4[8].substring(0, 11));
        // a DC line with no LF.L4 record fails, instead of returning a partial record
        PSASPSimuModelHelper.hvdcOutPut.clear();
        assertThrows(IndexOutOfBoundsException.class, () -> new HVDCResultExportBuilder(net).build());
    }

    /**
     * a DC line 厂A.220 - 站C.110 with its LF.L4 record in hvdcOutPut
     */
    public static HvdcLine2TLCC<AclfBus> addHvdc(AclfNetwork net) throws Exception {
        HvdcLine2TLCC<AclfBus> hvdc = CoreObjectFactory.createHvdcLine2TLCC();
        hvdc.setName("DC1");
        hvdc.setDcVoltageBase(500000);
        hvdc.setDcKvaBase(1000000);
        // The rectifier runs at 1000 demand and 500 DC volts and the inverter at 490, each with
        // its own power factor angle; both AC ends are rated 200.
        hvdc.getRectifier().setPowerDemand(1000);
        hvdc.getRectifier().setDcVoltage(500);
        hvdc.getRectifier().setPowerFactorAngle(0.5);
        hvdc.getRectifier().setXformerRatio(1.25);
        hvdc.getInverter().setDcVoltage(490);
        hvdc.getInverter().setPowerFactorAngle(0.6);
        hvdc.getInverter().setAcRatedVoltage(200);
        hvdc.getRectifier().setAcRatedVoltage(200);
        // Rectifier at Bus1, inverter at Bus3, circuit 1.
        net.addHvdcLine2T(hvdc, "Bus1", "Bus3", "1");
        PSASPHVDCDataParser l4 = new PSASPHVDCDataParser(PSASPODMAdapter.Version.V7_0);
        // The LF.L4 record is parsed from one line, and its four Vt limits are then overwritten by
        // name.
        l4.parseFields("1,1,3,1,0,'DC1',250000,2500000,250000,2500000,1,1,1,1,1,1");
        l4.setValue("Vtimax", "220");
        l4.setValue("Vtimin", "180");
        l4.setValue("Vtjmax", "220");
        l4.setValue("Vtjmin", "180");
        // The record goes into the static list, and the @AfterEach method clears it.
        PSASPSimuModelHelper.hvdcOutPut.add(l4);
        return hvdc;
    }

    @Test
    public void stationAndPhysicalBusFilesParseBack() throws Exception {
        AclfNetwork net = TestNetwork.build();
        String stFile = dir.resolve("station").toString();
        // Two stations are expected, keyed by number, and station 2 carries 20 and 区域B, the desc
        // and name of area 2.
        PSASPExportAdapter.writeText2File(stFile, new SubstationDataExportBuilder(net).build());
        PStationDataMapper stations = new PStationDataMapper(stFile, net);
        stations.mapInputData();
        assertEquals(2, stations.getPsNoMap().size());
        assertEquals("2,20,9,'区域B',", stations.getPsNoMap().get(2).toString());

        // Both bus builders must produce text that PhysicalBusDataMapper reads into the same three
        // records, and both write to the same path.
        for (BaseDataExportBuilder builder : new BaseDataExportBuilder[] {
                new BusPhysicalDataExportBuilder(net), new BusSubstationDataExportBuilder(net) }) {
            String busFile = dir.resolve("bus").toString();
            PSASPExportAdapter.writeText2File(busFile, builder.build());
            PhysicalBusDataMapper buses = new PhysicalBusDataMapper(busFile, net);
            buses.mapInputData();
            assertEquals(3, buses.getPhysicalBusLst().size());
            assertEquals("站C.110,110.0,2,0.0,0.0,0.0,0.0,", buses.getPhysicalBusLst().get(2).toString());
        }
    }

    @Test
    public void stDataReexportedWithBusNumbers() throws Exception {
        AclfNetwork net = TestNetwork.build();
        // Adds an extra line, 线AC from Bus1 to Bus3, that has no cached record.
        TestNetwork.branch(net, "Bus1", "Bus3", "线AC", AclfBranchCode.LINE, new Complex(0, 0.2));
        PSASPSimuParamCacheAdapter cache = new PSASPSimuParamCacheAdapter();
        PSASPGenAcscDynParser gen = new PSASPGenAcscDynParser();
        // The cached records hold bus numbers 98 and 99, which match no bus, and the output shows
        // the current numbers instead, so G1's 99 comes out as 1, Bus1's number.
        gen.parseFields("1, 99, 1, 5, 12, 3, 0, 0, 0, 0, 0.3, 0.2, 0.2, 10, 0, 0, 'G1',");
        cache.getStGenMap().put("G1", gen);
        PSASPBranchZeroSeqDataParser branch = new PSASPBranchZeroSeqDataParser();
        branch.parseFields("1, 98, 99, 1, 0.03, 0.3, 0.05, '线AB_ac',");
        // The branch cache is keyed by the bare name 线AB while its record names 线AB_ac; the
        // transformer key keeps the _2w suffix.
        cache.getStBranchMap().put("线AB", branch);
        PSASPLoadAcscDynParser load = new PSASPLoadAcscDynParser();
        load.parseFields("1, 99, 7, 1, 4, 50, 'L2',");
        cache.getStLoadMap().put("L2", load);
        PSASPXfrZeroSeqDataParser xfr = new PSASPXfrZeroSeqDataParser();
        xfr.parseFields("1, 98, 99, 1, 0.01, 0.08, 1.05, 9, 0, 0, '变BC_2w',");
        cache.getStXfrMap().put("变BC_2w", xfr);

        // The ST bus file holds only the quoted names, in bus number order.
        assertArrayEquals(new String[] { "'厂A.220',", "'站B.220',", "'站C.110'," },
                records(new STBusDataExportBuilder(net).build()));
        String[] gens = records(new STGenDataExportBuilder(net, cache).build());
        assertArrayEquals(new String[] { "  1, 1, 1, 5, 12, 3, 0, 0, 0, 0, 0.3, 0.2, 0.2, 10, 0, 0, 'G1'," }, gens);
        // 线AC has no cached record: the default one
        assertArrayEquals(new String[] { " 1,1,2,1,0.03,0.3,0.05,'线AB_ac',", " 1,1,3,1,0.0,1.0E-4,0.0,'线AC_ac'," },
                records(new STLineDataExportBuilder(net, cache).build()));
        // L3 has no cached record: the default one
        assertArrayEquals(new String[] { " 1,2,1,1,4,50,'L2',", "  1, 3, 2, 0, 0, 0, 'L3'," },
                records(new STLoadDataExportBuilder(net, cache).build()));
        assertArrayEquals(new String[] { "  1, 3, 2, 1, 0.01, 0.08, 0.0, 0, 0, '变BC_2w'," },
                records(new STXfrDataExportBuilder(net, cache).build()));
        // with no cache, no transformer has a cached record
        assertEquals("", new STXfrDataExportBuilder(net).build().toString());
    }
}
