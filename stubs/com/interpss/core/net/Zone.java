package com.interpss.core.net;

/**
 * Stand-in for InterPSS's Zone (InterPSS is not served by any registry here).
 */
public class Zone extends NetObject {
    private long number;

    public Zone(long number) {
        this.number = number;
    }

    public long getNumber() {
        return number;
    }
}
