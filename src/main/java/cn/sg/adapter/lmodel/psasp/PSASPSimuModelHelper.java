/*
 * Static helpers that prepare a network loaded from PSASP data for simulation. They renumber
 * buses, derive substation and zone names and numbers from dotted bus ids or names, and read a
 * zone file mapping names to numbers. mapGenData(net, dir) reads the set of generators that have
 * data from LF.L5, then mapGenData(net, set) turns every other non-swing generator into a negative
 * load, moves each generator of a multi-generator bus onto its own virtual bus, and renumbers.
 * setSwingBus picks one swing generator per island. splitAclfBusName checks that a bus name
 * consists of the same dotted name repeated twice.
 */
package cn.sg.adapter.lmodel.psasp;

import cn.sg.adapter.lmodel.psasp.odm.mapper.PSASPGenDataMapHelper;
import cn.sg.adapter.lmodel.psasp.parser.PSASPHVDCDataParser;
import cn.sg.common.RTModelException;
import cn.sg.util.IdIsland;
import cn.sg.util.SimuNetworkModelHelper;

import com.diffplug.common.base.Errors;
import com.interpss.CoreObjectFactory;
import com.interpss.common.exp.InterpssException;
import com.interpss.core.aclf.AclfBranch;
import com.interpss.core.aclf.AclfBranchCode;
import com.interpss.core.aclf.AclfBus;
import com.interpss.core.aclf.AclfGen;
import com.interpss.core.aclf.AclfGenCode;
import com.interpss.core.aclf.AclfLoad;
import com.interpss.core.aclf.AclfLoadCode;
import com.interpss.core.aclf.AclfNetwork;
import com.interpss.core.aclf.BaseAclfBus;
import com.interpss.core.aclf.BaseAclfNetwork;
import com.interpss.core.algo.AclfMethod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.math3.complex.Complex;
import org.ieee.odm.common.ODMException;
import org.interpss.numeric.datatype.ComplexFunc;

public class PSASPSimuModelHelper {

    public static ArrayList<PSASPHVDCDataParser> hvdcOutPut = new ArrayList<>();

    /**
     * Added to the zero-based sort number so bus numbers start at 1.
     */
    public static final int PSASP_SORT_NUMBER = 1; // 母线重排时，号从1开始

    //潮流计算中某些情况下需要调用母线重排
    public static void arrangePSASPBusNumber(AclfNetwork aclfNet) {
        // arrangeBusNumber sets the sort numbers; each bus number then becomes sortNumber + 1,
        // e.g. sort number 0 gives bus number 1.
        aclfNet.arrangeBusNumber();
        aclfNet.getBusList().forEach(bus -> bus.setNumber(bus.getSortNumber() + PSASP_SORT_NUMBER));
    }

    /**
     * 获得PSASP字符串的Name type '2020厂.1-高'
     */
    public static String getPSASPName(String name) {
        // Wraps the name in single quotes, e.g. X becomes 'X'.
        return "'" + name + "'";
    }

    public static String getTypeName(int i) {
        // Codes 31, 32 and 33 give the three suffixes; any other code gives an empty string, never
        // null.
        String type = null;
        if (i == 31) {
            type = "-高";
        } else if (i == 32) {
            type = "-中";
        } else if (i == 33) {
            type = "-低";
        } else {
            type = "";
        }
        return type;
    }

    public static int getPole(String loadName) {
        int pole =0;
        // "极II" is tested before "极I" because any name containing "极II" also contains "极I"; with
        // the order reversed a pole-2 name would return 1. Returns 0 when no marker is found.
        if(loadName.contains("极II") || loadName.contains("极2")){
            pole = 2;
        }else if(loadName.contains("极I") || loadName.contains("极1")){
            pole = 1;
        }
        return pole;
    }

    public static String getSubstationName(BaseAclfBus<?, ?> bus) {
        // The substation is the first two dot-separated parts of the id, else of the name, e.g.
        // "A.B.C" gives "A.B"; null when neither contains a dot.
        if (bus.getId().contains(".")) {
            String[] strArray = bus.getId().split("\\.");
            return strArray[0] + "." + strArray[1];
        } else if (bus.getName().contains(".")) {
            String[] strArray = bus.getName().split("\\.");
            return strArray[0] + "." + strArray[1];
        } else {
            return null;
        }
    }

    public static HashMap<String, Integer> getSubstationInfo(AclfNetwork aclfNet) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        // Counts buses per substation; buses with no dotted id or name are counted under the null
        // key, which HashMap accepts.
        aclfNet.getBusList().forEach(bus -> {
            String subName = getSubstationName(bus);
            if (hashMap.get(subName) == null) {
                hashMap.put(subName, 1);
            } else {
                hashMap.put(subName, hashMap.get(subName) + 1);
            }
        });

        return hashMap;
    }

    public static HashMap<String, Long> getSubstationNoMap(BaseAclfNetwork<?, ?> net) {
        // Collects each distinct substation name once; null is included when some bus has no
        // dotted id or name.
        HashSet<String> substationSet = net.getBusList().stream().map(bus -> getSubstationName(bus)).collect(
                ()  -> new HashSet<String>(),
        (c, e)  ->  c.add(e),
        (a, b)  ->  a.addAll(b)
        );

        long i = 0L;
        HashMap<String, Long> substationMap = new HashMap<>();
        Iterator<String> it_subName = substationSet.iterator();
        // Numbers substations from 1 in HashSet iteration order, which is unspecified, so a number
        // says nothing about the name's sort order.
        while (it_subName.hasNext()) {
            String substationName = it_subName.next();
            // Incremented before the put so the first substation gets 1.
            i = i + 1L;
            substationMap.put(substationName, i);
        }
        return substationMap;
    }

    public static int getZoneNo(String substationName, HashMap<String, Integer> zoneMap) {
        // The zone name is the substation text before its first dot; -111111111 comes back when
        // the zone map has no such entry.
        String zoneName = substationName.split("\\.")[0];
        if (zoneMap.get(zoneName) == null) {
            return -111111111;
        } else {
            return zoneMap.get(zoneName);
        }
    }

    public static int getZoneNo(BaseAclfBus<? extends AclfGen, ? extends AclfLoad> bus, HashMap<String, Integer> zoneMap) {
        String substationName = getSubstationName(bus);
        // First try: the substation's leading part, or the whole bus name when there is no
        // substation; the fallback below uses the bus name up to its first dot.
        String zoneName = substationName == null ? bus.getName() : substationName.split("\\.")[0];
        if (zoneMap.get(zoneName) == null) {
            zoneName = bus.getName().split("\\.")[0];
            if (zoneMap.get(zoneName) == null) {
                return -111111111;
            }
        }
        return zoneMap.get(zoneName);
    }

    public static HashMap<String, Integer> getZoneMap(String path) throws FileNotFoundException {
        File file = new File(path);
        InputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw e;
        }
        // Reads with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        HashMap<String, Integer> zoneMap = new HashMap<>();
        try {
            reader.lines().forEach(line -> {
                // A line with two comma-separated fields has the quoted name second, otherwise
                // third; the key is the text after the first single quote up to the first dot,
                // e.g. line "5,'X.Y'" maps X to 5. A repeated key keeps the later line's number,
                // and a non-numeric first field raises NumberFormatException after the reader is
                // closed.
                String[] strArray = line.split(",");
                if (strArray.length == 2) {
                    zoneMap.put(strArray[1].split("'")[1].split("\\.")[0], Integer.valueOf(strArray[0].trim()));
                } else {
                    zoneMap.put(strArray[2].split("'")[1].split("\\.")[0], Integer.valueOf(strArray[0].trim()));
                }
            });
        } finally {
            // Closing the reader also closes the file stream; errors raised on close are
            // swallowed.
            Errors.suppress().run(reader::close);
        }
        return zoneMap;
    }

    public static void changeGen2Load(AclfGen gen) {
        // Turns the generator into a constant-P load of opposite power, e.g. output 100+j20
        // becomes a load of -100-j20, so the bus's net injection is unchanged while its generation
        // totals drop by the same amount.
        AclfBus bus = (AclfBus) gen.getParentBus();

        bus.getContributeGenList().remove(gen);

        AclfLoad load = CoreObjectFactory.createAclfLoad(gen.getName() + "@un");
        load.setName(gen.getName() + "@un");
        load.setLoadCP(new Complex(-gen.getGen().getReal(), -gen.getGen().getImaginary()));
        load.setCode(AclfLoadCode.CONST_P);

        bus.getContributeLoadList().add(load);
        bus.setLoadCode(AclfLoadCode.CONST_P);
        bus.setGenP(bus.getGenP() - gen.getGen().getReal());
        bus.setGenQ(bus.getGenQ() - gen.getGen().getImaginary());
    }

    /**
     * Maps the gen data.
     *
     * @param aclfNet the aclf net
     * @param genSet  the gen set
     */
    public static void mapGenData(AclfNetwork aclfNet, HashSet<String> genSet) {
        // Iterates over a copy of the bus list because mapGen2DiffBus adds buses to the network
        // during the loop; any exception for one bus is suppressed and the loop goes on with the
        // next bus.
        List<AclfBus> busList = aclfNet.getBusList().stream().collect(Collectors.toList());
        busList.forEach(Errors.suppress().wrap(bus -> {
            // Change Gen to Load 不在genSet中的发电机做负荷处理
            List<AclfGen> genList = bus.getContributeGenList().stream().filter(gen -> !genSet.contains(gen.getName())).collect(Collectors.toList());
            genList.forEach(gen -> {
                // Generators on a swing bus are kept even when absent from genSet.
                if (gen.getParentBus().getGenCode() != AclfGenCode.SWING)
                    changeGen2Load(gen);
            });
            //母线上接有多台发电机时，为每台发电机建立临时节点
            if (bus.getContributeGenList().size() > 1) {
                mapGen2DiffBus(bus, aclfNet);
            }
            if ((bus.getContributeGenList().size() == 0) && (bus.getGenCode() != AclfGenCode.SWING))
                bus.setGenCode(AclfGenCode.NON_GEN);
        }));
        // Renumbering is needed because virtual generator buses may have been added.
        arrangePSASPBusNumber(aclfNet);
    }

    /**
     * <pre>
     *     Add virtual gen bus to solve the gen can't map to model configuration bug
     * </pre>
     */
    public static void mapGen2DiffBus(AclfBus bus, AclfNetwork aclfNet) throws InterpssException {
        // The counter names the virtual buses, e.g. bus "B" gets "B.1", "B.2".
        int i = 0;
        boolean isSwing = bus.getGenCode() == AclfGenCode.SWING;
        // Loops over a copy because each generator is added to its new bus here and the original
        // list is cleared only after the loop.
        for (AclfGen gen : bus.getContributeGenList().stream().collect(Collectors.toList())) {
            i++;
            try {
                AclfBus genBus = CoreObjectFactory.createAclfBus(bus.getId() + "." + i, aclfNet);
                Complex v = bus.getVoltage();
                // icurrent = S/V; the line drop is conj(icurrent)*z and newPQ = newV*icurrent.
                // With V = 1 and S = 1 per unit, icurrent = 1, newV = 1+j0.0001 and newPQ =
                // 1+j0.0001, so the generator's output now includes the reactive loss of the added
                // line.
                Complex icurrent = gen.getGen().divide(v);

                // Small reactance for the line joining the original bus to the virtual bus,
                // keeping the voltage change tiny.
                Complex z = new Complex(0, 0.0001);
                Complex dv = icurrent.conjugate().multiply(z);
                Complex newV = v.add(dv);
                Complex newPQ = newV.multiply(icurrent);
                // add gen to gen bus
                genBus.getContributeGenList().add(gen);
                genBus.setName(gen.getName() + "@vr_nd");
                genBus.setVoltage(newV);
                genBus.setDesiredVoltMag(newV.abs());
                genBus.setDesiredVoltAng(ComplexFunc.arg(newV));

                genBus.setBaseVoltage(bus.getBaseVoltage());
                genBus.setDesc(bus.getDesc());
                // add branch
                AclfBranch branch = CoreObjectFactory.createAclfBranch();
                branch.setBranchCode(AclfBranchCode.LINE);
                branch.setZ(z);
                branch.setName(gen.getName() + "@vr_ln");
                aclfNet.addBranch(branch, bus.getId(), genBus.getId());
                // reset gen code
                if (isSwing) {
                    bus.setGenCode(AclfGenCode.NON_GEN);
                    if (i == 1)
                        genBus.setGenCode(AclfGenCode.SWING);
                    else
                        genBus.setGenCode(AclfGenCode.GEN_PQ);
                } else {
                    genBus.setGenCode(AclfGenCode.GEN_PV);
                }
                genBus.setDesc(bus.getDesc());

                genBus.setGenP(newPQ.getReal());
                genBus.setGenQ(newPQ.getImaginary());

                // The original bus loses the generator's old output, while the virtual bus and the
                // generator carry the adjusted power.
                bus.setGenP(bus.getGenP() - gen.getGen().getReal());
                bus.setGenQ(bus.getGenQ() - gen.getGen().getImaginary());
                gen.setGen(newPQ);
            } catch (InterpssException e) {
                throw e;
            }
        }
        // clear the contribute gen of original bus
        bus.getContributeGenList().removeIf(gen -> gen instanceof AclfGen);
    }

    public static void mapGenData(AclfNetwork aclfNet, String genDataDir) throws InterpssException, ODMException, IOException {
        // Prints the Newton-Raphson maximum mismatch before and after, so the effect of the
        // generator mapping can be compared.
        System.out.println("before mapGenData:" + aclfNet.maxMismatch(AclfMethod.NR));
        // 读取电源的LF.L5文件
        PSASPGenDataMapHelper mapper = new PSASPGenDataMapHelper(genDataDir + "LF.L5", null);
        mapper.mapInputData();
        //将没有参数的发电机转换成负荷或者为接入节点建立临时节点
        mapGenData(aclfNet, mapper.genSet);
        System.out.println("after mapGenData:" + aclfNet.maxMismatch(AclfMethod.NR));
    }

    public static void setSwingBus(AclfNetwork aclfNet, List<String> swingBusReferenceList) {
        // Islands are found before dead buses are removed; ids of removed buses then return null
        // from getBus, which the check below skips.
        ArrayList<IdIsland> islandList = SimuNetworkModelHelper.divideIsland(aclfNet);
        SimuNetworkModelHelper.removeDeadBus(aclfNet);
        aclfNet.getBusList().forEach(bus -> {
            // Every existing swing bus is demoted to PV, so only the choices made below end up as
            // swing buses.
            if (bus.getGenCode() == AclfGenCode.SWING)
                bus.setGenCode(AclfGenCode.GEN_PV);
        });
        ArrayList<HashSet<String>> islandGenList = new ArrayList<HashSet<String>>();
        islandList.forEach(island -> {
            HashSet<String> islandGenSet = new HashSet<String>();
            island.getBusIdList().forEach(busId -> {
                AclfBus bus = aclfNet.getBus(busId);
                if (bus != null) {
                    bus.getContributeGenList().forEach(gen -> {
                        islandGenSet.add(gen.getName());
                    });
                }
            });
            islandGenList.add(islandGenSet);
        });
        List<String> swingBusList = new ArrayList<String>();
        islandGenList.forEach(set -> {
            boolean haveSwing = false;
            // The first name in the reference list that is found in the island wins; list order
            // sets the priority.
            for (String genName : swingBusReferenceList) {
                if (set.contains(genName)) {
                    swingBusList.add(genName);
                    haveSwing = true;
                    break;
                }
            }
            // An island without a listed generator gets an arbitrary generator from its set;
            // islands with no generators get no swing bus.
            if (!haveSwing && set.size() > 0) {
                String swingGenName = set.stream().findFirst().get();
                swingBusList.add(swingGenName);
                System.err.println("island have no swing bus, choose swing gen :" + swingGenName);
            }
        });
        System.out.println("Swing bus size : " + swingBusList.size());
        aclfNet.getBusList().forEach(bus -> {
            bus.getContributeGenList().forEach(gen -> {
                // Any bus carrying a chosen generator name becomes swing, including a bus in
                // another island with a generator of the same name.
                if (swingBusList.contains(gen.getName())) {
                    bus.setGenCode(AclfGenCode.SWING);
                }
            });
        });
    }

    /* Set suitable name to PSAS sub area name
     * @param  aclfNet the aclf net
     * @param  zoneMap the zone map
     * @return void
     */
    public static void setZoneName(AclfNetwork aclfNet, HashMap<String, Integer> zoneMap) {
        // Names each zone after the map key holding its number; numbers with no zone are skipped,
        // and when two keys share a number the one visited last wins.
        zoneMap.forEach((k, v) -> {
            if (aclfNet.getZone(v) != null)
                aclfNet.getZone(v).setName(k);
        });
    }

    public static String[] splitAclfBusName(String busName) throws RTModelException {
        //throw RTModelException where can t split
        String[] strs = null;
        // For names with "..", splitting is done on a dot followed by the first character, which
        // is put back afterwards, e.g. "a..b.a..b" gives "a..b" and "a..b".
        if (busName.contains("..")) {
            char startChar = busName.charAt(0);
            strs = busName.split("\\." + startChar);
            for (int i = 1; i < strs.length; i++) {
                strs[i] = startChar + strs[i];
            }
        } else {
            strs = busName.split("\\.");
        }
        // The name must be one dotted name written twice: "X.X" gives X and X, "A.B.A.B" gives A.B
        // and A.B; unequal halves or an odd part count throw RTModelException.
        if (strs.length == 2) {
            if (strs[0].equals(strs[1])) {
                return strs;
            } else {
                throw new RTModelException("AclfBus name split by point error.AclfBus name[" + busName + "]");
            }
        } else if (strs.length % 2 == 0) {
            // The first half of the parts, joined with dots, forms one result and the second half
            // the other.
            int pNameEndIndex = strs.length / 2;
            String[] strRes = new String[2];
            for (int i = 0; i < strs.length; i++) {
                if (i < pNameEndIndex) {
                    strRes[0] = strRes[0] == null ? strs[i] : strRes[0].concat(".").concat(strs[i]);
                } else {
                    strRes[1] = strRes[1] == null ? strs[i] : strRes[1].concat(".").concat(strs[i]);
                }
            }
            if (strRes[0].equals(strRes[1])) {
                return strRes;
            } else {
                throw new RTModelException("AclfBus name split by point error.AclfBus name[" + busName + "]");
            }
        } else {
            throw new RTModelException("AclfBus name split by point error.AclfBus name[" + busName + "]");
        }
    }
}
