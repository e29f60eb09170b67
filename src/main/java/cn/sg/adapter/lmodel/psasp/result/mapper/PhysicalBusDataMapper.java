/*
 * Reads physical bus records line by line and builds one PhysicalBus per line from its station
 * number, base voltage, Vmax, Vmin, CB1, CB3 and KV name. The buses are appended to a list in file
 * order, with no lookup by key. Nothing in this mapper sets a bus's station. That link is filled
 * in only when a PStation passes the bus to linkPhysicalBusNameMap, which also files it in that
 * station's map by KV name.
 */
package cn.sg.adapter.lmodel.psasp.result.mapper;

import cn.sg.adapter.lmodel.psasp.odm.mapper.BasePSASPDataMapper;
import cn.sg.adapter.lmodel.psasp.result.parser.PhysicalBusDataParser;

import com.interpss.core.aclf.AclfNetwork;

import java.util.ArrayList;
import java.util.List;

import org.ieee.odm.common.ODMException;

public class PhysicalBusDataMapper extends BasePSASPDataMapper {
	
	public static class PhysicalBus {
		private int psNo;
		private double Vbase;
		private double Vmax;
		private double Vmin;
		private double CB1;
		private double CB3;
		private String KV_Name;
		
		/**
		 * Back reference to the owning station. It stays null until
		 * PStation.linkPhysicalBusNameMap is called with this bus.
		 */
		private PStationDataMapper.PStation station;

		public int getPsNo() {
			return psNo;
		}

		public void setPsNo(int psNo) {
			this.psNo = psNo;
		}

		public double getVbase() {
			return Vbase;
		}

		public void setVbase(double vbase) {
			Vbase = vbase;
		}

		public double getVmax() {
			return Vmax;
		}

		public void setVmax(double vmax) {
			Vmax = vmax;
		}

		public double getVmin() {
			return Vmin;
		}

		public void setVmin(double vmin) {
			Vmin = vmin;
		}

		public double getCB1() {
			return CB1;
		}

		public void setCB1(double cB1) {
			CB1 = cB1;
		}

		public double getCB3() {
			return CB3;
		}

		public void setCB3(double cB3) {
			CB3 = cB3;
		}

		public String getKV_Name() {
			return KV_Name;
		}

		public void setKV_Name(String kV_Name) {
			KV_Name = kV_Name;
		}

		public PStationDataMapper.PStation getStation() {
			return station;
		}

		public void setStation(PStationDataMapper.PStation station) {
			this.station = station;
		}

		@Override
		public String toString() {
			return new StringBuilder()
					.append(KV_Name)
					.append(",")
					.append(Vbase)
					.append(",")
					.append(psNo)
					.append(",")
					.append(Vmax)
					.append(",")
					.append(Vmin)
					.append(",")
					.append(CB1)
					.append(",")
					.append(CB3)
					.append(",")
					.toString();
		}
	}

	/**
	 * Holds buses in file order. Unlike the station table, records that repeat a name or number
	 * are all kept.
	 */
	private List<PhysicalBus> busLst;
	
	public List<PhysicalBus> getPhysicalBusLst() {
		return busLst;
	}

	public PhysicalBusDataMapper(String filename, AclfNetwork aclfNetwork) {
		super(filename, null);
		dataParser = new PhysicalBusDataParser();
		
		this.busLst = new ArrayList<PhysicalBus>();
	}

	@Override
	public void mapInputLine(String strLine) throws ODMException {
		// Parsing has to happen before any getter call, since the getters read the current line's
		// fields.
		dataParser.parseFields(strLine);

		int psNo = dataParser.getInt("PS_No");
		double vbase = dataParser.getDouble("Vbase");
		double vmax = dataParser.getDouble("Vmax");
		double vmin = dataParser.getDouble("Vmin");
		double cb1 = dataParser.getDouble("CB1");
		double cb3 = dataParser.getDouble("CB3");
		String kvName = dataParser.getString("KV_Name");
		
		PhysicalBus bus = new PhysicalBus();
		bus.setPsNo(psNo);
		bus.setVbase(vbase);
		bus.setVmax(vmax);
		bus.setVmin(vmin);
		bus.setCB1(cb1);
		bus.setCB3(cb3);
		bus.setKV_Name(kvName);
		
		// Appended without checking for duplicates.
		this.busLst.add(bus);
	}
}
