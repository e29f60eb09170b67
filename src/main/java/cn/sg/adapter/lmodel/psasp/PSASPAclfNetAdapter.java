/*
 * Builds three name-to-id lookup tables (buses, generators, branches) from the network handed to
 * the constructor. The constructor stores the network first because each build method reads it
 * back through getNetwork(). Each build method creates a fresh map, so calling one again later
 * rebuilds that table from the network's current state.
 */
package cn.sg.adapter.lmodel.psasp;

import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.net.ref.impl.NetworkRefImpl;

import java.util.Hashtable;
import java.util.Map;

/**
 * <p>Description: PSASP稳态模型适配器</p>
 *
 */
public class PSASPAclfNetAdapter extends NetworkRefImpl<AclfNetwork>{
    // 建立PSASP模型Bus的名称与IPSS Bus的Id的映射关系 key为PS bus name  value为ipss的id
    protected Hashtable<String, String> busName2IdLookup;
    // Gen Name to ID map, 块名，块ID
    protected Map<String, String> genName2IdLookup;
    // branch name to ID map
    protected Map<String, String> branchName2IdLookup;

    /**
     * 根据潮流网络建立母线、发电机、支路的查找表
     * @param aclfNet
     */
    public PSASPAclfNetAdapter(final AclfNetwork aclfNet) {
        // Must come first: the three build calls below all read the network through getNetwork().
        super.setNetwork(aclfNet);
        buildBusMappingRelationship();
        buildGenMappingRelationship();
        buildBranchMappingRelationship();
    }

    public void buildBusMappingRelationship() {
        // The key is the bus name up to its first dot, e.g. name "A.B" gives key "A"; a name with
        // no dot is used whole. Hashtable's synchronized put lets the parallel stream write
        // concurrently, but when two names share a prefix only one id is kept, and which one is
        // not fixed.
        busName2IdLookup = new Hashtable<String, String>();
        AclfNetwork aclfNetwork = getNetwork();
        //AclfNetwork的Bus列表，key取名称中第一个"."之前的部分
        aclfNetwork.getBusList().parallelStream()
                .forEach(
                        bus -> busName2IdLookup.put(bus.getName().split("\\.")[0], bus.getId())
                );
    }

    public void buildGenMappingRelationship() {
        // Walks the generators contributed to every bus; when two generators share a name, the one
        // visited later overwrites the earlier id.
        genName2IdLookup = new Hashtable<String, String>();
        AclfNetwork aclfNetwork = getNetwork();
        aclfNetwork.getBusList().stream()
                .forEach(
                        bus -> bus.getContributeGenList().stream()
                                .forEach(gen -> genName2IdLookup.put(gen.getName(),gen.getId())));
    }

    public void buildBranchMappingRelationship() {
        // Branches are keyed by their full name; a repeated name keeps the id of the later branch.
        branchName2IdLookup = new Hashtable<String, String>();
        AclfNetwork aclfNetwork = getNetwork();
        aclfNetwork.getBranchList().stream()
                .forEach(
                        branch-> branchName2IdLookup.put(branch.getName(), branch.getId()));
    }

    public Hashtable<String, String> getBusName2IdLookup() {
        // Returns the current table itself; a rebuild assigns a new table, so a reference taken
        // before the rebuild keeps the old contents.
        return this.busName2IdLookup;
    }

    public Map<String, String> getGenName2IdLookup() {
        return this.genName2IdLookup;
    }

    public Map<String, String> getBranchName2IdLookup() {
        return this.branchName2IdLookup;
    }


}
