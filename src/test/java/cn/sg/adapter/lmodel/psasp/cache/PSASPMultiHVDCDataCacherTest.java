/*
 * Checks the LF.ML4 multi-terminal DC cacher end to end. A hand-written file with tables #1 to #6
 * is parsed into one parser list per table, exported, and parsed again to the same values. The
 * parsed data is then mapped onto the test network as DC lines. An unknown table number must fail
 * with a fixed message.
 */
package cn.sg.adapter.lmodel.psasp.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.sg.adapter.lmodel.psasp.TestNetwork;

import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.net.Branch;

import java.nio.file.Path;
import java.util.List;

import org.ieee.odm.adapter.AbstractDataFieldParser;
import org.ieee.odm.common.ODMException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PSASPMultiHVDCDataCacherTest {

	@TempDir
	Path dir;

	/**
	 * Puts the #0 version block, holding 2.4, in front of the given lines and writes them as
	 * in.ML4 in the temp folder.
	 */
	private String writeML4(String... lines) throws Exception {
		String[] head = { "#0,版本号", "2.4" };
		String[] all = new String[lines.length + 2];
		System.arraycopy(head, 0, all, 0, 2);
		System.arraycopy(lines, 0, all, 2, lines.length);
		return TestNetwork.write(dir, "in.ML4", all);
	}

	@Test
	public void ml4TablesParsedExportedAndMappedToNetwork() throws Exception {
		// A table may have several heading lines, as #3 and #4 do, and one record may span several
		// lines: two for each VSC and three for each LCC.
		String file = writeML4(
				"#1,直流母线,VSC换流站,LCC换流站,直流线路,DC/DC变换器的总数,交直流交替迭代方式,",
				"2, 1, 2, 1, 1, 0,",
				"#2,直流母线号,直流母线类型,",
				"1, 1, 1, 0.5, 0.01, 0.1, 0.001,",
				"#3,VSC换流站有效,",
				"#3,极数,",
				"1, 2, 5, 6, 1, 220, 1000, 0.1, 0.01, 200, 10, 0.005, 'VSC1',",
				"2, 500, 100, 0, 1, 220, 0, 0, 0, 500, 100, 3, 1.2, 0.8,",
				"#4,LCC换流站有效,", "#4,每极换流桥数,", "#4,换流器类型,",
				"1, 1, 1, 3, 1, 300, 1, 100, 'LCC1',",
				"2, 1200, 0.5, 15, 525, 210, 220, 240, 200, 21, 0, 0.1,",
				"0, 0, 2, 3, 1500, 500, 15, 5,",
				"1, 3, 2, 4, 2, 280, 2, 100, 'LCC2',",
				"2, 1200, 0.5, 16, 500, 200, 210, 230, 190, 21, 0, 0.1,",
				"1, 1, 3, 3, 1450, 480, 17, 7,",
				"1, 2, 1, 3, 3, 280, 3, 100, 'LCC3',",
				"2, 1200, 0.5, 15, 525, 210, 220, 240, 200, 21, 0, 0.1,",
				"0, 0, 2, 3, 1500, 500, 15, 5,",
				"#5,直流线有效,",
				"1, 1, 2, 1, 10.5, 0.1, 5, 4, 3, 'DCL1',",
				"1, 5, 2, 2, 10.5, 0.1, 5, 4, 3, 'DCL2',",
				"#6,DC/DC变换器有效,",
				"1, 5, 6, 1, 100, 0.1, 0.2, 'DCDC1',");
		PSASPMultiHVDCDataCacher cacher = new PSASPMultiHVDCDataCacher(file, null);
		cacher.mapInputData();

		assertEquals(1, cacher.getDataParserList1().size());
		assertEquals("2", cacher.getDataParserList1().get(0).getString("NLCC"));
		assertEquals(0.001, cacher.getDataParserList2().get(0).getDouble("DCLLe"));
		assertEquals("VSC1", cacher.getDataParserList3().get(0).getString("id_name"));
		// UMIN is taken from the VSC record's second line, so both lines are joined into one
		// record.
		assertEquals("0.8", cacher.getDataParserList3().get(0).getString("UMIN"));
		assertEquals(3, cacher.getDataParserList4().size());
		assertEquals("LCC2", cacher.getDataParserList4().get(1).getString("id_name"));
		// Amin 7 is the last field on LCC2's third line.
		assertEquals(7, cacher.getDataParserList4().get(1).getInt("Amin"));
		assertEquals(10.5, cacher.getDataParserList5().get(0).getDouble("Rl"));
		assertEquals("DCDC1", cacher.getDataParserList6().get(0).getString("id_name"));

		// the exported file parses back to the same values
		cacher.exportFile(dir.resolve("out").toString());
		// exportFile takes a folder and writes LF.ML4 inside it.
		PSASPMultiHVDCDataCacher again = new PSASPMultiHVDCDataCacher(dir.resolve("out/LF.ML4").toString(), null);
		again.mapInputData();
		assertSameValues(cacher.getDataParserList1(), again.getDataParserList1());
		assertSameValues(cacher.getDataParserList2(), again.getDataParserList2());
		assertSameValues(cacher.getDataParserList3(), again.getDataParserList3());
		assertSameValues(cacher.getDataParserList4(), again.getDataParserList4());
		assertSameValues(cacher.getDataParserList5(), again.getDataParserList5());
		assertSameValues(cacher.getDataParserList6(), again.getDataParserList6());

		// the DC line joins the AC buses of its two converters; LCC3 shares LCC1's high-side DC bus,
		// and DCL2 ends at the VSC's DC bus, so it is not added
		AclfNetwork net = TestNetwork.build();
		cacher.mapMultiHvdc2AclfNet(net);
		// Only DCL1 becomes a special branch, and it is numbered 1.
		assertEquals(1, net.getSpecialBranchList().size());
		Branch dcLine = net.getSpecialBranchList().get(0);
		assertEquals("Bus1", dcLine.getFromBus().getId());
		assertEquals("Bus3", dcLine.getToBus().getId());
		assertEquals(1, dcLine.getNumber());
	}

	/**
	 * Compares value by value by position over the metadata length, so both lists must hold the
	 * same records in the same order.
	 */
	private static void assertSameValues(List<? extends AbstractDataFieldParser> expected,
			List<? extends AbstractDataFieldParser> actual) {
		assertEquals(expected.size(), actual.size());
		for (int i = 0; i < expected.size(); i++) {
			for (int pos = 0; pos < expected.get(i).getMetadata().length; pos++) {
				assertEquals(expected.get(i).getValue(pos), actual.get(i).getValue(pos));
			}
		}
	}

	@Test
	public void unknownTableNumberFails() throws Exception {
		// #7 comes straight after the version block, with no #1 table before it.
		String file = writeML4("#7,未知,", "1, 2,");

		// The exception comes out of mapInputData, not out of the constructor.
		ODMException e = assertThrows(ODMException.class,
				() -> new PSASPMultiHVDCDataCacher(file, null).mapInputData());
		assertEquals("unknown LF.ML4 data table #7!", e.getMessage());
	}
}
