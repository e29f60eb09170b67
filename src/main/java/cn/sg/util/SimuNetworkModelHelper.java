/*
 * Network topology helpers. One splits an AclfNetwork into islands by breadth-first search over
 * in-service branches, and the other drops buses that no in-service branch reaches, along with
 * their branches.
 */
package cn.sg.util;

import com.interpss.core.aclf.BaseAclfNetwork;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class SimuNetworkModelHelper {

    /**
     * 按投运支路划分电气岛，没有投运支路相连的母线单独成岛
     */
    public static ArrayList<IdIsland> divideIsland(BaseAclfNetwork<?, ?> net) {
        // An adjacency map is built in both directions from active branches only. A parallel
        // branch adds a repeat neighbour, which the visited check then skips.
        Map<String, List<String>> adjacentBusMap = new HashMap<>();
        net.getBranchList().stream().filter(branch -> branch.isActive()).forEach(branch -> {
            String fromId = branch.getFromBus().getId();
            String toId = branch.getToBus().getId();
            adjacentBusMap.computeIfAbsent(fromId, id -> new ArrayList<>()).add(toId);
            adjacentBusMap.computeIfAbsent(toId, id -> new ArrayList<>()).add(fromId);
        });

        ArrayList<IdIsland> islandList = new ArrayList<>();
        HashSet<String> visited = new HashSet<>();
        net.getBusList().forEach(bus -> {
            // Set.add is true only on a bus's first visit, so each bus lands in exactly one
            // island.
            if (visited.add(bus.getId())) {
                IdIsland island = new IdIsland();
                ArrayDeque<String> queue = new ArrayDeque<>();
                queue.add(bus.getId());
                while (!queue.isEmpty()) {
                    String busId = queue.poll();
                    island.getBusIdList().add(busId);
                    // getOrDefault covers buses with no active branch, which then form one-bus
                    // islands. Example: active A-B and inactive B-C give islands [A, B] and [C].
                    adjacentBusMap.getOrDefault(busId, List.of()).forEach(id -> {
                        if (visited.add(id))
                            queue.add(id);
                    });
                }
                islandList.add(island);
            }
        });
        return islandList;
    }

    /**
     * 删除没有投运支路相连的母线，及与其相连的停运支路
     */
    public static void removeDeadBus(BaseAclfNetwork<?, ?> net) {
        HashSet<String> liveBusSet = new HashSet<>();
        net.getBranchList().stream().filter(branch -> branch.isActive()).forEach(branch -> {
            liveBusSet.add(branch.getFromBus().getId());
            liveBusSet.add(branch.getToBus().getId());
        });
        // Liveness is judged by Id, so removing buses first does not affect the branch check that
        // follows.
        net.getBusList().removeIf(bus -> !liveBusSet.contains(bus.getId()));
        // A branch goes if either end is dead. An inactive branch between two live buses stays in
        // the network.
        net.getBranchList().removeIf(branch -> !liveBusSet.contains(branch.getFromBus().getId())
                || !liveBusSet.contains(branch.getToBus().getId()));
    }
}
