package com.interpss.core.aclf;

import com.interpss.core.net.NetObject;

import org.apache.commons.math3.complex.Complex;

/**
 * Stand-in for InterPSS's AclfLoad (InterPSS is not served by any registry here):
 * constant power, current and impedance parts, in per unit.
 */
public class AclfLoad extends NetObject {
    private AclfLoadCode code;
    private Complex loadCP = Complex.ZERO;
    private Complex loadCI = Complex.ZERO;
    private Complex loadCZ = Complex.ZERO;

    public AclfLoadCode getCode() {
        return code;
    }

    public void setCode(AclfLoadCode code) {
        this.code = code;
    }

    public Complex getLoadCP() {
        return loadCP;
    }

    public void setLoadCP(Complex loadCP) {
        this.loadCP = loadCP;
    }

    public Complex getLoadCI() {
        return loadCI;
    }

    public void setLoadCI(Complex loadCI) {
        this.loadCI = loadCI;
    }

    public Complex getLoadCZ() {
        return loadCZ;
    }

    public void setLoadCZ(Complex loadCZ) {
        this.loadCZ = loadCZ;
    }
}
