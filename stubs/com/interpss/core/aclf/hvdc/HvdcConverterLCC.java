package com.interpss.core.aclf.hvdc;

import org.apache.commons.math3.complex.Complex;

/**
 * Stand-in for an InterPSS LCC HVDC converter (InterPSS is not served by any registry here):
 * the converter data that the HVDC result files read and write.
 */
public class HvdcConverterLCC {
    private double powerDemand;
    private double dcVoltage;
    private double powerFactorAngle;
    private double xformerRatio = 1.0;
    private double firingAng;
    private final Complex commutingZ = Complex.ZERO;
    private double acRatedVoltage;

    public double getPowerDemand() {
        return powerDemand;
    }

    public void setPowerDemand(double powerDemand) {
        this.powerDemand = powerDemand;
    }

    public double getDcVoltage() {
        return dcVoltage;
    }

    public void setDcVoltage(double dcVoltage) {
        this.dcVoltage = dcVoltage;
    }

    public double getPowerFactorAngle() {
        return powerFactorAngle;
    }

    public void setPowerFactorAngle(double powerFactorAngle) {
        this.powerFactorAngle = powerFactorAngle;
    }

    public double getXformerRatio() {
        return xformerRatio;
    }

    public void setXformerRatio(double xformerRatio) {
        this.xformerRatio = xformerRatio;
    }

    public double getFiringAng() {
        return firingAng;
    }

    public Complex getCommutingZ() {
        return commutingZ;
    }

    public double getAcRatedVoltage() {
        return acRatedVoltage;
    }

    public void setAcRatedVoltage(double acRatedVoltage) {
        this.acRatedVoltage = acRatedVoltage;
    }
}
