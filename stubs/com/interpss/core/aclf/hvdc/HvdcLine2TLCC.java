package com.interpss.core.aclf.hvdc;

import com.interpss.core.aclf.BaseAclfBus;
import com.interpss.core.net.Branch;

/**
 * Stand-in for InterPSS's two-terminal LCC HVDC line (InterPSS is not served by any registry here):
 * one rectifier and one inverter (no second pole), and the DC base values. Its own load flow
 * belongs to the InterPSS engine and is not rebuilt here.
 */
public class HvdcLine2TLCC<B extends BaseAclfBus<?, ?>> extends Branch {
    private final HvdcConverterLCC rectifier = new HvdcConverterLCC();
    private final HvdcConverterLCC inverter = new HvdcConverterLCC();
    private double dcVoltageBase;
    private double dcKvaBase;

    public HvdcConverterLCC getRectifier() {
        return rectifier;
    }

    public HvdcConverterLCC getInverter() {
        return inverter;
    }

    public HvdcConverterLCC getRectifier2() {
        return null;
    }

    public HvdcConverterLCC getInverter2() {
        return null;
    }

    public HvdcOperationMode getOperationMode() {
        return HvdcOperationMode.REC1_INV1;
    }

    public double getDcVoltageBase() {
        return dcVoltageBase;
    }

    public void setDcVoltageBase(double dcVoltageBase) {
        this.dcVoltageBase = dcVoltageBase;
    }

    public double getDcKvaBase() {
        return dcKvaBase;
    }

    public void setDcKvaBase(double dcKvaBase) {
        this.dcKvaBase = dcKvaBase;
    }

    /**
     * the DC resistance base, DC voltage base / DC current base
     */
    public double getRBase() {
        return dcVoltageBase * dcVoltageBase / dcKvaBase;
    }

    /**
     * Plain stand-in: the HVDC load flow belongs to the InterPSS engine.
     */
    public void calculateLoadflow() {
    }
}
