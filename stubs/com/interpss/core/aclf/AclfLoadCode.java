package com.interpss.core.aclf;

/**
 * Stand-in for InterPSS's AclfLoadCode (InterPSS is not served by any registry here).
 */
public enum AclfLoadCode {
    CONST_P
}
