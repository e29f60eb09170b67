/*
 * Reads station records one text line at a time: the parser splits each line into named fields,
 * which are copied into a new PStation and stored in a table keyed by station number. The base
 * mapper is built with a null network, so this mapper works only from the file. A PStation can
 * also collect physical buses by KV name through linkPhysicalBusNameMap, which sets the back
 * reference on each bus at the same time.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.odm.mapper.BasePSASPDataMapper;
import cn.sg.adapter.lmodel.psasp.result.parser.PStationDataParser;

import com.interpss.core.aclf.AclfNetwork;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.ieee.odm.common.ODMException;

public class PStationDataMapper extends BasePSASPDataMapper {
	
	public static class PStation {
		private int psNo;
		private int zoneNo;
		private int stType;
		private String psName;
		
		/**
		 * Keyed by each bus's KV name, so a second bus with the same name replaces the first in
		 * the map.
		 */
		private Map<String, PhysicalBusDataMapper.PhysicalBus> physicalBusNameMap = new HashMap<>();

		public int getPsNo() {
			return psNo;
		}

		public void setPsNo(int psNo) {
			this.psNo = psNo;
		}

		public int getZoneNo() {
			return zoneNo;
		}

		public void setZoneNo(int zoneNo) {
			this.zoneNo = zoneNo;
		}

		public int getStType() {
			return stType;
		}

		public void setStType(int stType) {
			this.stType = stType;
		}

		public String getPsName() {
			return psName;
		}

		public void setPsName(String psName) {
			this.psName = psName;
		}
		
		/**
		 * Links both ways: the bus points back to this station and the station stores the bus
		 * under its KV name.
		 */
		public void linkPhysicalBusNameMap(PhysicalBusDataMapper.PhysicalBus bus) {
			bus.setStation(this);
			this.physicalBusNameMap.put(bus.getKV_Name(), bus);
		}

		public Map<String, PhysicalBusDataMapper.PhysicalBus> getPhysicalBusNameMap() {
			return physicalBusNameMap;
		}

		@Override
		public String toString() {
			return new StringBuilder()
					.append(psNo)
					.append(",")
					.append(zoneNo)
					.append(",")
					.append(stType)
					.append(",")
					.append("'")
					.append(psName)
					.append("',")
					.toString();
		}
	}

	/**
	 * A Hashtable accepts neither null keys nor null values, and a repeated station number keeps
	 * only the last record read.
	 */
	private Hashtable<Integer, PStation> psNoMap;

	public Hashtable<Integer, PStation> getPsNoMap() {
		return psNoMap;
	}

	public PStationDataMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, null);
		dataParser = new PStationDataParser();
		
		this.psNoMap = new Hashtable<Integer, PStation>();
	}

	@Override
	public void mapInputLine(String strLine) throws ODMException {
		// Must run first, since each getter below reads the fields of the line just parsed.
		dataParser.parseFields(strLine);

		int psNo = dataParser.getInt("PS_No");
		int zoneNo = dataParser.getInt("Zone_No");
		int stType = dataParser.getInt("StatType");
		String psName = dataParser.getString("PS_Name");
		
		PStation st = new PStation();
		st.setPsNo(psNo);
		st.setZoneNo(zoneNo);
		st.setStType(stType);
		st.setPsName(psName);
		
		// Replaces any station read earlier under the same number.
		this.psNoMap.put(st.getPsNo(), st);
	}
}
