package com.interpss.core.aclf;

/**
 * Stand-in for InterPSS's AclfGenCode (InterPSS is not served by any registry here).
 */
public enum AclfGenCode {
    GEN_PV, GEN_PQ, SWING, NON_GEN
}
