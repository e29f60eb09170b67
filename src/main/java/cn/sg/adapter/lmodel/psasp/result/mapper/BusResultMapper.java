/*
 * Reads bus rows of a load-flow result file one line at a time and writes each row's voltage
 * magnitude and angle into the matching bus of the given AclfNetwork, as both the solved and the
 * desired voltage. Rows whose BusID field is "null" are skipped, and rows naming a bus absent from
 * the network are only logged, not thrown.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.odm.mapper.BasePSASPDataMapper;
import cn.sg.adapter.lmodel.psasp.result.parser.BusResultParser;
import cn.sg.common.RTModelLogger;

import com.interpss.core.aclf.AclfGen;
import com.interpss.core.aclf.AclfLoad;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.BaseAclfBus;

import org.ieee.odm.common.ODMException;

public class BusResultMapper extends BasePSASPDataMapper {

	public AclfNetwork aclfNet = null;

	public BusResultMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, null);
		dataParser = new BusResultParser();
		aclfNet = aclfNetwork;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void mapInputLine(String str) throws ODMException {
		dataParser.parseFields(str);
		lineCnt++;
		if (!"null".equals(dataParser.getString("BusID"))) {
			String id = "Bus" + dataParser.getInt("BusID");
			BaseAclfBus<? extends AclfGen, ? extends AclfLoad> bus = aclfNet.getBus(id);
			if (bus != null) {
				bus.setVoltageMag(dataParser.getDouble("Mag"));				
				// The file gives the angle in degrees and the bus takes radians, so an Ang of 30
				// becomes 30 / 180 * 3.1415926, about 0.5236.
				bus.setVoltageAng(dataParser.getDouble("Ang") / 180 * 3.1415926);
				bus.setDesiredVoltMag(dataParser.getDouble("Mag"));				
				bus.setDesiredVoltAng(dataParser.getDouble("Ang") / 180 * 3.1415926);
			} else {
				RTModelLogger.getLogger().info(
				"Bus not found in the AclfNetwork in the LF result import process : " + id);
			}
		}
		
	}
}
