/*
 * Gives out one shared logger for the real-time model code.
 */
package cn.sg.common;

import java.util.logging.Logger;

/**
 * <p>Description: 实时模型日志</p>
 */
public class RTModelLogger {
    /**
     * Created once per class load, so all callers log through the same named logger.
     */
    private static final Logger logger = Logger.getLogger("cn.sg.rtmodel");

    public static Logger getLogger() {
        return logger;
    }
}
