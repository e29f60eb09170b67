/*
 * Holds the bus Ids of one electrical island.
 */
package cn.sg.util;

import java.util.ArrayList;

/**
 * <p>Description: 电气岛，以母线Id表示</p>
 */
public class IdIsland {
    private ArrayList<String> busIdList = new ArrayList<String>();

    /**
     * Returns the list itself, so divideIsland fills the island by adding to it.
     */
    public ArrayList<String> getBusIdList() {
        return this.busIdList;
    }
}
