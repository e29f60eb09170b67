package com.interpss.core.algo;

/**
 * Stand-in for InterPSS's AclfMethod (InterPSS is not served by any registry here).
 */
public enum AclfMethod {
    NR
}
