package com.interpss.core.net;

/**
 * Stand-in for InterPSS's Area (InterPSS is not served by any registry here).
 */
public class Area extends NetObject {
    private long number;
    private String desc;

    public Area(long number) {
        this.number = number;
    }

    public long getNumber() {
        return number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
