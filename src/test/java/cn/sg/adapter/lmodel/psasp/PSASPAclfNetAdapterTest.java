/*
 * Checks that the adapter built over the shared test network maps short bus names, gen names and
 * branch names to the element ids.
 */
package cn.sg.adapter.lmodel.psasp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.interpss.common.util.NetUtilFunc;
import com.interpss.core.aclf.AclfNetwork;

import org.junit.jupiter.api.Test;

public class PSASPAclfNetAdapterTest {

    @Test
    public void lookupTablesMapNamesToIds() throws Exception {
        AclfNetwork net = TestNetwork.build();
        // a bus name with no dot is its own key
        TestNetwork.bus(net, "Bus4", "站D", 110000, null, null, 1, 0);
        PSASPAclfNetAdapter adapter = new PSASPAclfNetAdapter(net);

        // Bus names are keyed without the part after the dot, so Bus1's 厂A.220 is found under 厂A.
        assertEquals("Bus1", adapter.getBusName2IdLookup().get("厂A"));
        assertEquals("Bus3", adapter.getBusName2IdLookup().get("站C"));
        assertEquals("Bus4", adapter.getBusName2IdLookup().get("站D"));
        // Three fixture buses plus Bus4 give four keys, so no two short names collided.
        assertEquals(4, adapter.getBusName2IdLookup().size());
        assertEquals("G2", adapter.getGenName2IdLookup().get("G2"));
        // The expected branch id is built by ToBranchId from the from and to bus ids and circuit
        // 1.
        assertEquals(NetUtilFunc.ToBranchId.f("Bus2", "Bus3", "1"), adapter.getBranchName2IdLookup().get("变BC"));
    }
}
