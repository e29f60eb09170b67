package com.interpss.common.util;

/**
 * Stand-in for InterPSS's NetUtilFunc (InterPSS is not served by any registry here):
 * the branch id made of its from bus id, to bus id and circuit number.
 */
public class NetUtilFunc {
    @FunctionalInterface
    public interface BranchIdFunc {
        String f(String fromId, String toId, String cirId);
    }

    public static final BranchIdFunc ToBranchId = (fromId, toId, cirId) -> fromId + "->" + toId + "(" + cirId + ")";
}
