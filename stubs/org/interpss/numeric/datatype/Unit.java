package org.interpss.numeric.datatype;

/**
 * Stand-in for InterPSS's Unit (InterPSS is not served by any registry here).
 */
public class Unit {
    public static enum UnitType {
        Deg, PU
    }
}
