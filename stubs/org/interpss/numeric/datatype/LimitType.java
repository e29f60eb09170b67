package org.interpss.numeric.datatype;

/**
 * Stand-in for InterPSS's LimitType (InterPSS is not served by any registry here): a max/min pair.
 */
public class LimitType {
    private double max;
    private double min;

    public LimitType(double max, double min) {
        this.max = max;
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }
}
