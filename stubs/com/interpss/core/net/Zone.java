package com.interpss.core.net;

/**
 * Stand-in for InterPSS's Zone (InterPSS is not served by any registry here).
 */
public class Zone {
    private long number;
    private String name;

    public Zone(long number) {
        this.number = number;
    }

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
