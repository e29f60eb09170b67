package com.interpss;

import com.interpss.common.exp.InterpssException;
import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfGen;
import com.interpss.core.aclf.AclfLoad;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.BaseAclfBus;
import com.interpss.core.aclf.BaseAclfNetwork;
import com.interpss.core.aclf.hvdc.HvdcLine2TLCC;
import com.interpss.core.net.Area;
import com.interpss.core.net.Zone;

/**
 * Stand-in for InterPSS's CoreObjectFactory (InterPSS is not served by any registry here):
 * creates the network objects; a bus, area or zone is added to its network.
 */
public class CoreObjectFactory {
    public static AclfNetwork createAclfNetwork() {
        return new AclfNetwork();
    }

    public static AclfBus createAclfBus(String id, AclfNetwork net) throws InterpssException {
        if (net.getBus(id) != null)
            throw new InterpssException("Bus already in the network: " + id);
        AclfBus bus = new AclfBus(id);
        net.getBusList().add(bus);
        return bus;
    }

    public static AclfGen createAclfGen(String id) {
        AclfGen gen = new AclfGen();
        gen.setId(id);
        return gen;
    }

    public static AclfLoad createAclfLoad(String id) {
        AclfLoad load = new AclfLoad();
        load.setId(id);
        return load;
    }

    public static AclfBranch createAclfBranch() {
        return new AclfBranch();
    }

    public static <B extends BaseAclfBus<?, ?>> HvdcLine2TLCC<B> createHvdcLine2TLCC() {
        return new HvdcLine2TLCC<B>();
    }

    public static Area createArea(long number, BaseAclfNetwork<?, ?> net) {
        Area area = new Area(number);
        net.getAreaList().add(area);
        return area;
    }

    public static Zone createZone(long number, BaseAclfNetwork<?, ?> net) {
        Zone zone = new Zone(number);
        net.getZoneList().add(zone);
        return zone;
    }
}
