package cn.sg.adapter.lmodel.psasp.odm.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.sg.adapter.lmodel.psasp.TestNetwork;
import cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPDataLibMapper.DataLibInfo;
import cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPDataLibMapper.DataLibType;
import cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPDataLibMapper.DataLibTypeGEN;
import cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPDataLibMapper.DataLibTypeSVC2;

import java.nio.file.Path;
import java.util.LinkedHashMap;

import org.ieee.odm.common.ODMException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PSASPDataLibMapperTest {

	@TempDir
	Path dir;

	@Test
	public void knownTablesKeyedByParNoAndUnknownTableSkipped() throws Exception {
		String file = TestNetwork.write(dir, "DATALIB.DAT", "DATALIB", "7.0",
				"#1,GEN,",
				"1, 1.8, 0.3, 0.2, 1.7, 0.5, 0.25, 0.2, 0.002, 8, 0.05, 1, 0.07, 10, 0.1, 0.2, 5, 0, '汽轮机',",
				"2, 1.9, 0.3, 0.2, 1.8, 0.5, 0.25, 0.2, 0.002, 7, 0.05, 1, 0.07, 12, 0.1, 0.2, 5, 0, '水轮机',",
				"4, 1.9, 0.3, 0.2, 1.8, 0.5, 0.25, 0.2, 0.002, 7, 0.05, 1, 0.07, 12, 0.1, 0.2,",
				"#99,NEWTYPE,",
				"1, 2, 3,",
				"#6,SVC2,",
				"3, 0.5, 0.02, 0.4, 1.1, '静补',");
		PSASPDataLibMapper mapper = new PSASPDataLibMapper(file, null, false);

		mapper.mapInputData();

		LinkedHashMap<DataLibType, LinkedHashMap<String, DataLibInfo>> info = mapper.getDataLibInfo();
		assertEquals(2, info.size());
		assertEquals(3, info.get(DataLibType.GEN).size());
		DataLibInfo gen2 = info.get(DataLibType.GEN).get("2");
		assertEquals(1.9, gen2.getDouble(DataLibTypeGEN.xd));
		assertEquals(12, gen2.getInt(DataLibTypeGEN.tj));
		assertEquals("水轮机", gen2.getString(DataLibTypeGEN.note));
		// a row that stops after b takes nothing from the row above
		DataLibInfo gen4 = info.get(DataLibType.GEN).get("4");
		assertFalse(gen4.exist(DataLibTypeGEN.note));
		assertThrows(ODMException.class, () -> gen4.getString(DataLibTypeGEN.n));
		DataLibInfo svc = info.get(DataLibType.SVC2).get("3");
		assertEquals(1.1, svc.getDouble(DataLibTypeSVC2.i_overload));
		assertFalse(info.containsKey(DataLibType.DC));
	}
}
