package org.interpss.numeric.datatype;

import org.apache.commons.math3.complex.Complex;

/**
 * Stand-in for InterPSS's ComplexFunc (InterPSS is not served by any registry here).
 */
public class ComplexFunc {
    /**
     * the angle of c, in radians
     */
    public static double arg(Complex c) {
        return Math.atan2(c.getImaginary(), c.getReal());
    }
}
