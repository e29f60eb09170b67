package com.interpss.core.aclf;

/**
 * Stand-in for InterPSS's AclfNetwork (InterPSS is not served by any registry here).
 */
public class AclfNetwork extends BaseAclfNetwork<AclfBus, AclfBranch> {
}
