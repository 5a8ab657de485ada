/*
 * Wraps android.util.Log with tags built as elec_, the simple class name, an underscore and a
 * per-call suffix. For example, Logger.forClass(ImageLoader.class).verbose("displayGif", msg) logs
 * under elec_ImageLoader_displayGif. Every level goes through the private log method.
 */
package com.ixsarix.android.elec.common;

import android.util.Log;

public class Logger {
    private String tag;
    /**
     * Starts true and is private with no setter in this class, so every call prints.
     */
    private boolean enabled = true;

    private Logger(String clazz) {
        StringBuffer sb = new StringBuffer();
        sb.append("elec").append("_").append(clazz).append("_");
        tag = sb.toString();
    }

    public static Logger forClass(Class clazz) {
        return new Logger(clazz.getSimpleName());
    }

    public static Logger getLogger(Class clazz) {
        return forClass(clazz);
    }

    private void log(int priority, String suffix, String message){
        if (enabled) {
            Log.println(priority, tag + suffix, message);
        }
    }

    public void error(String suffix, String message) {
        log(Log.ERROR, suffix, message);
    }

    public void info(String suffix, String message) {
        log(Log.INFO, suffix, message);
    }

    public void debug(String suffix, String message) {
        log(Log.DEBUG, suffix, message);
    }

    /**
     * The overload without a level logs at INFO.
     */
    public void log(String suffix, String message) {
        info(suffix, message);
    }

    public void verbose(String suffix, String message) {
        log(Log.VERBOSE, suffix, message);
    }
}
