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
    private final Complex loadCI = Complex.ZERO;
    private final Complex loadCZ = Complex.ZERO;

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

    public Complex getLoadCZ() {
        return loadCZ;
    }
}
