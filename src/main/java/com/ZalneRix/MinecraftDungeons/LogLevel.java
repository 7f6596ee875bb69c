/*
 * Names the priorities 2 to 6 that android.util.Log uses for VERBOSE through ERROR.
 */
package com.ZalneRix.MinecraftDungeons;

public final class LogLevel {

    public static final int VERBOSE = 2;

    public static final int DEBUG = 3;

    public static final int INFO = 4;

    public static final int WARN = 5;

    public static final int ERROR = 6;

}
