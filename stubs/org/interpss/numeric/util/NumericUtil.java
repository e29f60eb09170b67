package org.interpss.numeric.util;

import org.apache.commons.math3.complex.Complex;

/**
 * Stand-in for InterPSS's NumericUtil (InterPSS is not served by any registry here).
 */
public class NumericUtil {
    /**
     * true when the real and the imaginary parts of x and y each differ by less than err
     */
    public static boolean equals(Complex x, Complex y, double err) {
        return Math.abs(x.getReal() - y.getReal()) < err && Math.abs(x.getImaginary() - y.getImaginary()) < err;
    }
}
