package com.interpss.core.net.ref.impl;

/**
 * Stand-in for InterPSS's NetworkRefImpl (InterPSS is not served by any registry here).
 */
public class NetworkRefImpl<T> {
    private T network;

    public T getNetwork() {
        return network;
    }

    public void setNetwork(T network) {
        this.network = network;
    }
}
