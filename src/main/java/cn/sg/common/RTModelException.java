/*
 * Checked exception for errors in the real-time model code.
 */
package cn.sg.common;

/**
 * <p>Description: 实时模型异常</p>
 */
public class RTModelException extends Exception {
    public RTModelException(String msg) {
        super(msg);
    }
}
