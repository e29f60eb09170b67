package com.interpss.common.exp;

/**
 * Stand-in for InterPSS's InterpssException (InterPSS is not served by any registry here).
 */
public class InterpssException extends Exception {
    public InterpssException(String msg) {
        super(msg);
    }
}
