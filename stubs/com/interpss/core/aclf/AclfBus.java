package com.interpss.core.aclf;

/**
 * Stand-in for InterPSS's AclfBus (InterPSS is not served by any registry here).
 */
public class AclfBus extends BaseAclfBus<AclfGen, AclfLoad> {
    public AclfBus(String id) {
        super(id);
    }
}
