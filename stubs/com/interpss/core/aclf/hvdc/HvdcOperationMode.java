package com.interpss.core.aclf.hvdc;

/**
 * Stand-in for InterPSS's HvdcOperationMode (InterPSS is not served by any registry here).
 */
public enum HvdcOperationMode {
    REC1_INV1, REC2_INV2
}
