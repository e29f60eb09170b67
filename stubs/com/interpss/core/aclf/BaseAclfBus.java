package com.interpss.core.aclf;

import com.interpss.core.net.Area;
import com.interpss.core.net.NetObject;
import com.interpss.core.net.Zone;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.complex.ComplexUtils;
import org.interpss.numeric.datatype.ComplexFunc;
import org.interpss.numeric.datatype.Unit;

/**
 * Stand-in for InterPSS's BaseAclfBus (InterPSS is not served by any registry here):
 * a bus with its voltage, gen power, contributing gens and loads, zone and area.
 */
public class BaseAclfBus<G extends AclfGen, L extends AclfLoad> extends NetObject {
    private long number;
    private int sortNumber;
    private AclfGenCode genCode = AclfGenCode.NON_GEN;
    private AclfLoadCode loadCode;
    private double genP, genQ;
    private Complex voltage = Complex.ONE;
    private double desiredVoltMag, desiredVoltAng;
    private double baseVoltage;
    private String desc;
    private Zone zone;
    private Area area;
    private Complex shuntY = Complex.ZERO;
    private final List<G> contributeGenList = new ArrayList<G>() {
        @Override
        public boolean add(G gen) {
            gen.setParentBus(BaseAclfBus.this);
            return super.add(gen);
        }
    };
    private final List<L> contributeLoadList = new ArrayList<>();

    public BaseAclfBus(String id) {
        setId(id);
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public List<G> getContributeGenList() {
        return contributeGenList;
    }

    public List<L> getContributeLoadList() {
        return contributeLoadList;
    }

    public AclfGenCode getGenCode() {
        return genCode;
    }

    public void setGenCode(AclfGenCode genCode) {
        this.genCode = genCode;
    }

    public void setLoadCode(AclfLoadCode loadCode) {
        this.loadCode = loadCode;
    }

    public boolean isGen() {
        return genCode != AclfGenCode.NON_GEN;
    }

    public boolean isSwing() {
        return genCode == AclfGenCode.SWING;
    }

    public boolean isStatus() {
        return isActive();
    }

    public double getGenP() {
        return genP;
    }

    public void setGenP(double genP) {
        this.genP = genP;
    }

    public double getGenQ() {
        return genQ;
    }

    public void setGenQ(double genQ) {
        this.genQ = genQ;
    }

    public Complex getVoltage() {
        return voltage;
    }

    public void setVoltage(Complex voltage) {
        this.voltage = voltage;
    }

    public double getVoltageMag() {
        return voltage.abs();
    }

    public void setVoltageMag(double mag) {
        this.voltage = ComplexUtils.polar2Complex(mag, ComplexFunc.arg(voltage));
    }

    public double getVoltageAng(Unit.UnitType unit) {
        double ang = ComplexFunc.arg(voltage);
        return unit == Unit.UnitType.Deg ? Math.toDegrees(ang) : ang;
    }

    public void setVoltageAng(double ang) {
        this.voltage = ComplexUtils.polar2Complex(voltage.abs(), ang);
    }

    public double getDesiredVoltMag() {
        return desiredVoltMag;
    }

    public void setDesiredVoltMag(double desiredVoltMag) {
        this.desiredVoltMag = desiredVoltMag;
    }

    public void setDesiredVoltAng(double desiredVoltAng) {
        this.desiredVoltAng = desiredVoltAng;
    }

    public double getBaseVoltage() {
        return baseVoltage;
    }

    public void setBaseVoltage(double baseVoltage) {
        this.baseVoltage = baseVoltage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Zone getZone() {
        return zone;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Complex getShuntY() {
        return shuntY;
    }

    public void setShuntY(Complex shuntY) {
        this.shuntY = shuntY;
    }

    public BaseAclfBus<G, L> toLoadBus() {
        return this;
    }

    /**
     * the total load of the active loads at the bus voltage, in per unit
     */
    public Complex getLoadResults(Unit.UnitType unit) {
        double vmag = getVoltageMag();
        Complex total = Complex.ZERO;
        for (L load : contributeLoadList) {
            if (load.isActive())
                total = total.add(load.getLoadCP()).add(load.getLoadCI().multiply(vmag))
                        .add(load.getLoadCZ().multiply(vmag * vmag));
        }
        return total;
    }
}
