package com.interpss.core.aclf;

import com.interpss.common.exp.InterpssException;
import com.interpss.core.aclf.hvdc.HvdcLine2TLCC;
import com.interpss.core.algo.AclfMethod;
import com.interpss.core.net.Area;
import com.interpss.core.net.Branch;
import com.interpss.core.net.Zone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.math3.complex.Complex;
import org.interpss.numeric.datatype.Unit;

/**
 * Stand-in for InterPSS's BaseAclfNetwork (InterPSS is not served by any registry here):
 * holds the buses, branches, HVDC lines, areas and zones of a load-flow network.
 */
public class BaseAclfNetwork<B extends BaseAclfBus<?, ?>, R extends AclfBranch> {
    private final List<B> busList = new ArrayList<>();
    private final List<R> branchList = new ArrayList<>();
    private final List<Branch> specialBranchList = new ArrayList<>();
    private final List<Area> areaList = new ArrayList<>();
    private final List<Zone> zoneList = new ArrayList<>();
    private final Map<String, Complex> equivGenLoadCache = new HashMap<>();

    public List<B> getBusList() {
        return busList;
    }

    public List<R> getBranchList() {
        return branchList;
    }

    public List<Branch> getSpecialBranchList() {
        return specialBranchList;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    public List<Zone> getZoneList() {
        return zoneList;
    }

    public Map<String, Complex> getEquivGenLoadCache() {
        return equivGenLoadCache;
    }

    public B getBus(String id) {
        return busList.stream().filter(bus -> bus.getId().equals(id)).findFirst().orElse(null);
    }

    /**
     * the bus at that place in the bus list
     */
    public B getBus(int index) {
        return busList.get(index);
    }

    public R getBranch(String id) {
        return branchList.stream().filter(branch -> branch.getId().equals(id)).findFirst().orElse(null);
    }

    public Zone getZone(long number) {
        return zoneList.stream().filter(zone -> zone.getNumber() == number).findFirst().orElse(null);
    }

    public void addBranch(R branch, String fromId, String toId) throws InterpssException {
        B fromBus = getBus(fromId);
        B toBus = getBus(toId);
        if (fromBus == null || toBus == null)
            throw new InterpssException("Bus not found: " + fromId + ", " + toId);
        branch.connect(fromBus, toBus);
        branchList.add(branch);
    }

    public void addHvdcLine2T(HvdcLine2TLCC<?> hvdc, String fromId, String toId, String cirId) {
        hvdc.setCircuitNumber(cirId);
        hvdc.connect(getBus(fromId), getBus(toId));
        specialBranchList.add(hvdc);
    }

    /**
     * sort numbers 0..n-1 in bus list order
     */
    public void arrangeBusNumber() {
        for (int i = 0; i < busList.size(); i++)
            busList.get(i).setSortNumber(i);
    }

    /**
     * the largest bus power mismatch (gen - load - shunt - branch flows), in per unit
     */
    public double maxMismatch(AclfMethod method) {
        Map<String, Complex> flowOut = new HashMap<>();
        branchList.stream().filter(Branch::isActive).forEach(branch -> {
            flowOut.merge(branch.getFromBus().getId(), branch.powerFrom2To(), Complex::add);
            flowOut.merge(branch.getToBus().getId(), branch.powerTo2From(), Complex::add);
        });
        double max = 0.0;
        for (B bus : busList) {
            Complex v = bus.getVoltage();
            Complex mismatch = new Complex(bus.getGenP(), bus.getGenQ())
                    .subtract(bus.getLoadResults(Unit.UnitType.PU))
                    .subtract(v.multiply(v.multiply(bus.getShuntY()).conjugate()))
                    .subtract(flowOut.getOrDefault(bus.getId(), Complex.ZERO));
            max = Math.max(max, mismatch.abs());
        }
        return max;
    }
}
