package com.interpss.core.aclf;

import com.interpss.core.net.Branch;

import org.apache.commons.math3.complex.Complex;

/**
 * Stand-in for InterPSS's AclfBranch (InterPSS is not served by any registry here):
 * a pi-model branch whose flows are computed from its end-bus voltages, in per unit.
 */
public class AclfBranch extends Branch {
    private AclfBranchCode branchCode = AclfBranchCode.LINE;
    private Complex z = Complex.ZERO;
    private Complex hShuntY = Complex.ZERO;
    private final Complex fromShuntY = Complex.ZERO;
    private double ratingAmps;

    public AclfBranchCode getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(AclfBranchCode branchCode) {
        this.branchCode = branchCode;
    }

    public boolean isLine() {
        return branchCode == AclfBranchCode.LINE;
    }

    public boolean isXfr() {
        return branchCode == AclfBranchCode.XFORMER;
    }

    public Complex getZ() {
        return z;
    }

    public void setZ(Complex z) {
        this.z = z;
    }

    public Complex getHShuntY() {
        return hShuntY;
    }

    public void setHShuntY(Complex hShuntY) {
        this.hShuntY = hShuntY;
    }

    public Complex getFromShuntY() {
        return fromShuntY;
    }

    public double getRatingAmps() {
        return ratingAmps;
    }

    public AclfBus getFromAclfBus() {
        return (AclfBus) getFromBus();
    }

    public AclfBus getToAclfBus() {
        return (AclfBus) getToBus();
    }

    public Complex powerFrom2To() {
        return power(getFromBus().getVoltage(), getToBus().getVoltage(), hShuntY.add(fromShuntY));
    }

    public Complex powerTo2From() {
        return power(getToBus().getVoltage(), getFromBus().getVoltage(), hShuntY);
    }

    // power leaving the v1 end: v1 * conj((v1 - v2) / z + v1 * yShunt)
    private Complex power(Complex v1, Complex v2, Complex yShunt) {
        Complex current = v1.subtract(v2).divide(z).add(v1.multiply(yShunt));
        return v1.multiply(current.conjugate());
    }
}
