/*
 * DEBUG is parsed from the string "true" and gates all DebugLog output.
 */
package com.ZalneRix.MinecraftDungeons;

public final class BuildFlags {

    public static final boolean DEBUG = Boolean.parseBoolean("true");

}
