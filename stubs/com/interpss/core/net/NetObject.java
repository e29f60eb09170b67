package com.interpss.core.net;

/**
 * Stand-in for the id, name and status that InterPSS's network objects share
 * (InterPSS is not served by any registry here).
 */
public abstract class NetObject {
    private String id;
    private String name;
    private boolean status = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
