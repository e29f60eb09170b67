package com.interpss.core.net;

import com.interpss.common.util.NetUtilFunc;
import com.interpss.core.aclf.BaseAclfBus;

/**
 * Stand-in for InterPSS's Branch (InterPSS is not served by any registry here):
 * two end buses and a circuit number, which is also the branch number.
 */
public abstract class Branch extends NetObject {
    private BaseAclfBus<?, ?> fromBus;
    private BaseAclfBus<?, ?> toBus;
    private String circuitNumber = "1";

    public BaseAclfBus<?, ?> getFromBus() {
        return fromBus;
    }

    public BaseAclfBus<?, ?> getToBus() {
        return toBus;
    }

    public String getCircuitNumber() {
        return circuitNumber;
    }

    public void setCircuitNumber(String circuitNumber) {
        this.circuitNumber = circuitNumber;
    }

    public long getNumber() {
        return Long.parseLong(circuitNumber.trim());
    }

    public void connect(BaseAclfBus<?, ?> fromBus, BaseAclfBus<?, ?> toBus) {
        this.fromBus = fromBus;
        this.toBus = toBus;
        setId(NetUtilFunc.ToBranchId.f(fromBus.getId(), toBus.getId(), circuitNumber));
    }
}
