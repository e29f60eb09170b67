package com.interpss.core.aclf;

/**
 * Stand-in for InterPSS's AclfBranchCode (InterPSS is not served by any registry here).
 */
public enum AclfBranchCode {
    LINE, XFORMER
}
