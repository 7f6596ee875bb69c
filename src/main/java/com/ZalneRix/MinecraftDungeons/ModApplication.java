/*
 * Starts the mod as soon as the process creates its Application, handing ModLoader this
 * Application and the cheat items.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Application;

import java.util.Arrays;

/**
 * The Application the host creates from the manifest; it starts the mod.
 */
public class ModApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ModLoader.init(this, Arrays.asList(CheatOptions.VALUES), true);
    }

}
