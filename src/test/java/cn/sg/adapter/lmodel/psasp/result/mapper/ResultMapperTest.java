package cn.sg.adapter.lmodel.psasp.result.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.sg.adapter.lmodel.psasp.PSASPSimuModelHelper;
import cn.sg.adapter.lmodel.psasp.TestNetwork;
import cn.sg.adapter.lmodel.psasp.export.PSASPExportAdapter;
import cn.sg.adapter.lmodel.psasp.export.builder.BusResultExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.ExportBuilderTest;
import cn.sg.adapter.lmodel.psasp.export.builder.HVDCResultExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.LineResultExportBuilder;
import cn.sg.adapter.lmodel.psasp.export.builder.LoadResultExportBuilder;

import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.hvdc.HvdcLine2TLCC;

import java.nio.file.Path;

import org.apache.commons.math3.complex.Complex;
import org.ieee.odm.common.ODMException;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ResultMapperTest {

	@TempDir
	Path dir;

	@AfterEach
	public void clearHvdcOutPut() {
		PSASPSimuModelHelper.hvdcOutPut.clear();
	}

	private String export(String file, StringBuffer buf) throws Exception {
		String path = dir.resolve(file).toString();
		PSASPExportAdapter.writeText2File(path, buf);
		return path;
	}

	@Test
	public void exportedResultsReadBackWithoutIssue() throws Exception {
		AclfNetwork net = TestNetwork.build();
		String lp1 = export("LF.LP1", new BusResultExportBuilder(net).build());
		String lp2 = export("LF.LP2", new LineResultExportBuilder(net).build());
		String lp6 = export("LF.LP6", new LoadResultExportBuilder(net).build());
		Complex v3 = net.getBus("Bus3").getVoltage();
		net.getBusList().forEach(bus -> bus.setVoltage(Complex.ONE));

		new BusResultMapper(lp1, net).mapInputData();
		assertEquals(v3.getReal(), net.getBus("Bus3").getVoltage().getReal(), 1.0e-6);
		assertEquals(v3.getImaginary(), net.getBus("Bus3").getVoltage().getImaginary(), 1.0e-6);

		LineResultMapper lines = new LineResultMapper(lp2, net);
		lines.mapInputData();
		lines.compareResults();
		assertFalse(lines.hasIssue, lines.msgList.toString());
		// the same flows, written from Bus2 to Bus1
		AclfBranch line = net.getBranchList().get(0);
		Complex sij = line.powerFrom2To();
		Complex sji = line.powerTo2From();
		String reversed = TestNetwork.write(dir, "reversed.LP2", "2,1,1," + sji.getReal() + "," + sji.getImaginary() + ","
				+ (-sij.getReal()) + "," + (-sij.getImaginary()) + ",0,0,'线AB_ac',");
		LineResultMapper reversedLines = new LineResultMapper(reversed, net);
		reversedLines.mapInputData();
		reversedLines.compareResults();
		assertFalse(reversedLines.hasIssue, reversedLines.msgList.toString());
		LoadResultMapper loads = new LoadResultMapper(lp6, net);
		loads.mapInputData();
		loads.compareResults();
		assertFalse(loads.hasIssue, loads.msgList.toString());

		// the network changes: its flows and loads differ from the files
		net.getBranchList().get(0).setZ(new Complex(0.01, 0.2));
		net.getBus("Bus3").getContributeLoadList().get(0).setLoadCP(new Complex(0.7, 0.2));
		lines.compareResults();
		assertTrue(lines.hasIssue);
		assertTrue(lines.msgList.get(0).startsWith("Line Bus1->Bus2(1), simuModel:"), lines.msgList.get(0));
		loads.compareResults();
		assertTrue(loads.hasIssue);
		assertTrue(loads.msgList.get(0).startsWith("Load result diff: Bus3"), loads.msgList.get(0));
	}

	@Test
	public void xformerResultComparedInEitherDirection() throws Exception {
		AclfNetwork net = TestNetwork.build();
		AclfBranch xfr = net.getBranchList().get(1);
		Complex sij = xfr.powerFrom2To();
		Complex sji = xfr.powerTo2From();
		// the record written from Bus3 to Bus2, with 0.001 of it as Pm
		String same = TestNetwork.write(dir, "same.LP3", "3,2,1," + sji.getReal() + "," + sji.getImaginary() + ","
				+ (-sij.getReal() + 0.001) + "," + (-sij.getImaginary()) + ",0.001,0,'变BC',");
		XformerResultMapper mapper = compareXfr(same, net);
		assertFalse(mapper.hasIssue, mapper.msgList.toString());

		String differs = TestNetwork.write(dir, "differs.LP3", "2,3,1," + sij.getReal() + "," + sij.getImaginary() + ","
				+ (-sji.getReal()) + "," + (-sji.getImaginary() + 0.01) + ",0,0,'变BC',");
		mapper = compareXfr(differs, net);
		assertTrue(mapper.hasIssue);
		assertTrue(mapper.msgList.get(0).startsWith("Xfr Bus2->Bus3(1), simuModel:"), mapper.msgList.get(0));
	}

	private static XformerResultMapper compareXfr(String file, AclfNetwork net) throws Exception {
		XformerResultMapper mapper = new XformerResultMapper(file, net);
		mapper.mapInputData();
		mapper.compareResults();
		return mapper;
	}

	@Test
	public void hvdcResultsUpdateConvertersAndEquivalentLoads() throws Exception {
		AclfNetwork net = TestNetwork.build();
		HvdcLine2TLCC<AclfBus> hvdc = ExportBuilderTest.addHvdc(net);
		String lp4 = export("LF.LP4", new HVDCResultExportBuilder(net).build());

		new HVDCResultMapper(lp4, net).mapInputData();
		assertEquals(1.25, hvdc.getRectifier().getXformerRatio(), 1.0e-12);
		assertEquals(0.5, hvdc.getRectifier().getPowerFactorAngle(), 1.0e-12);
		assertEquals(0.6, hvdc.getInverter().getPowerFactorAngle(), 1.0e-12);

		HVDCResultEqvLoadMapper eqv = new HVDCResultEqvLoadMapper(lp4, net);
		eqv.mapInputData();
		eqv.processResults();
		assertEquals(-1000.0, net.getEquivGenLoadCache().get("Bus1").getReal(), 1.0e-9);
		assertEquals(-1000.0 * Math.tan(0.5), net.getEquivGenLoadCache().get("Bus1").getImaginary(), 1.0e-9);
		assertEquals(980.0, net.getEquivGenLoadCache().get("Bus3").getReal(), 1.0e-9);
	}

	private static final String MP4_HEAD = "LF.MP4\n2.4\n";

	@Test
	public void multiHvdcLccPowerAddedToEquivalentLoads() throws Exception {
		String file = TestNetwork.write(dir, "LF.MP4", MP4_HEAD + "#1,总数",
				"1,4,0,2,1,0,",
				"#5,LCC换流站",
				"1,1,2,1,1,'LCC1',",
				"-800,-300,100,1,0,500,0,2,1600,",
				"1,15,10,2,15,5,1,0,0.1,0.2,1.1,0.9,525,",
				"100,0,0.1,21,0,",
				"3,1500,500,15,",
				"#5,LCC换流站",
				"3,3,4,2,1,'LCC2',",
				"780,-250,100,1,0,490,0,2,1570,",
				"1,15,18,2,15,5,1,1,0.1,0.2,1.1,0.9,500,",
				"100,0,0.1,21,0,",
				"3,1500,500,15,",
				"#4,VSC换流站",
				"5,7,8,1,6,1,'VSC1',9,10,",
				"0.5,0.1,0.2,0.49,0.2,0.48,0.19,",
				"1,0,1,0,1,0,1,0,1,0,1,0,",
				"0.5,0,1,0,0.5,0.5,0.01,0.1,1,0.01,0.1,",
				"220,200,242,500,0.4,200,10,0.005,2,0,0,500,3,1.2,0.8,");
		AclfNetwork net = TestNetwork.build();
		net.getEquivGenLoadCache().put("Bus1", new Complex(100, 0));

		PSASPMultiHVDCResultEqvLoadMapper mapper = new PSASPMultiHVDCResultEqvLoadMapper(file, net);
		mapper.mapInputData();
		mapper.processResults();

		assertEquals(new Complex(900, 300), net.getEquivGenLoadCache().get("Bus1"));
		assertEquals(new Complex(-780, 250), net.getEquivGenLoadCache().get("Bus3"));
		// a VSC converter: both its AC sides, on the VSC's own base (200 MVA)
		assertEquals(-0.98, net.getEquivGenLoadCache().get("Bus5").getReal(), 1.0e-9);
		assertEquals(-1.0, net.getEquivGenLoadCache().get("Bus6").getReal(), 1.0e-9);
		assertEquals(-0.2, net.getEquivGenLoadCache().get("Bus6").getImaginary(), 1.0e-9);
	}

	@Test
	public void multiHvdcRecordOfWrongLengthOrUnknownTableFails() throws Exception {
		String shortRec = TestNetwork.write(dir, "short.MP4", MP4_HEAD + "#1,总数", "1,4,0,2,1,");
		ODMException e = assertThrows(ODMException.class,
				() -> new PSASPMultiHVDCResultEqvLoadMapper(shortRec, TestNetwork.build()).mapInputData());
		assertTrue(e.getMessage().startsWith("LF.MP4 parse error!Table #1"), e.getMessage());

		String unknown = TestNetwork.write(dir, "unknown.MP4", MP4_HEAD + "#8,未知", "1,");
		e = assertThrows(ODMException.class,
				() -> new PSASPMultiHVDCResultEqvLoadMapper(unknown, TestNetwork.build()).mapInputData());
		assertEquals("unknown LF.MP4 data table #8!", e.getMessage());
	}
}
