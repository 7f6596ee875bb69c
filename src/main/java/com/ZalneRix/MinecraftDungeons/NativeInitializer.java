/*
 * Calling init before its native library is loaded throws UnsatisfiedLinkError.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Application;

/**
 * Hands the Application to the mod's native library, which ModLoader loads.
 */
public final class NativeInitializer {

    static native void init(Application application);

}
