package cn.sg.adapter.lmodel.psasp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.interpss.common.util.NetUtilFunc;

import org.junit.jupiter.api.Test;

public class PSASPAclfNetAdapterTest {

    @Test
    public void lookupTablesMapNamesToIds() throws Exception {
        PSASPAclfNetAdapter adapter = new PSASPAclfNetAdapter(TestNetwork.build());

        assertEquals("Bus1", adapter.getBusName2IdLookup().get("厂A"));
        assertEquals("Bus3", adapter.getBusName2IdLookup().get("站C"));
        assertEquals(3, adapter.getBusName2IdLookup().size());
        assertEquals("G2", adapter.getGenName2IdLookup().get("G2"));
        assertEquals(NetUtilFunc.ToBranchId.f("Bus2", "Bus3", "1"), adapter.getBranchName2IdLookup().get("变BC"));
    }
}
