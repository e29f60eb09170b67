package org.ieee.odm.common;

import java.util.logging.Logger;

/**
 * Stand-in for IEEE ODM's ODMLogger (IEEE ODM is not served by any registry here).
 */
public class ODMLogger {
    public static Logger getLogger() {
        return Logger.getLogger("org.ieee.odm");
    }
}
