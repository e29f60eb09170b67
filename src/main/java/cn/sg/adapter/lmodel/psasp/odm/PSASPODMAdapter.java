/*
 * Names the PSASP data format versions that the parsers accept.
 */
package cn.sg.adapter.lmodel.psasp.odm;

/**
 * <p>Description: PSASP数据版本</p>
 */
public class PSASPODMAdapter {
    public static enum Version {
        V6_x, V7_0
    }
}
