package org.ieee.odm.common;

/**
 * Stand-in for IEEE ODM's ODMException (IEEE ODM is not served by any registry here).
 */
public class ODMException extends Exception {
    public ODMException(String msg) {
        super(msg);
    }
}
