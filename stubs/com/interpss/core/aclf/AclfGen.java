package com.interpss.core.aclf;

import com.interpss.core.net.NetObject;

import org.apache.commons.math3.complex.Complex;
import org.interpss.numeric.datatype.LimitType;

/**
 * Stand-in for InterPSS's AclfGen (InterPSS is not served by any registry here).
 */
public class AclfGen extends NetObject {
    private Complex gen = Complex.ZERO;
    private BaseAclfBus<?, ?> parentBus;
    private LimitType pGenLimit;
    private LimitType qGenLimit;

    public Complex getGen() {
        return gen;
    }

    public void setGen(Complex gen) {
        this.gen = gen;
    }

    public BaseAclfBus<?, ?> getParentBus() {
        return parentBus;
    }

    public void setParentBus(BaseAclfBus<?, ?> parentBus) {
        this.parentBus = parentBus;
    }

    public LimitType getPGenLimit() {
        return pGenLimit;
    }

    public void setPGenLimit(LimitType pGenLimit) {
        this.pGenLimit = pGenLimit;
    }

    public LimitType getQGenLimit() {
        return qGenLimit;
    }

    public void setQGenLimit(LimitType qGenLimit) {
        this.qGenLimit = qGenLimit;
    }
}
