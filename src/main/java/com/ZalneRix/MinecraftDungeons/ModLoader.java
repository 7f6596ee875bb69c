/*
 * Loads the native library "mod" when the class is first initialized, and init wires up the app:
 * it registers ActivityTracker, sets up the singletons and stores items, visibility and the anchor
 * in a new instance. instance is assigned last, so it stays null until every init call has
 * returned.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Application;

import java.util.List;

public class ModLoader {

    public static ModLoader instance;

    static {
        // An UnsatisfiedLinkError here stops the class from initializing, so init cannot run.
        System.loadLibrary("mod");
    }

    public static void init(Application application, List items, boolean visible) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        ModLoader loader = new ModLoader();
        loader.items = items;
        loader.visible = visible;
        // The anchor is always LEFT_CENTER; init takes no parameter for it.
        loader.anchor = AnchorPosition.LEFT_CENTER;
        loader.application = application;
        NativeInitializer.init(application);
        LocalSocketClient.getInstance().init(application);
        WindowPrefs.getInstance().init(application);
        SettingItem.loadStatusBarHeight(application);
        DisplayScale.getInstance().init(application);
        HandlerManager.getInstance().init(application);
        instance = loader;
    }

    private byte[] buffer = new byte[4096];

    private Application application;

    private AnchorPosition anchor;

    private List items;

    private boolean visible;

    public final List getItems() {
        return items;
    }

    public final AnchorPosition getAnchor() {
        return anchor;
    }

    public final boolean isVisible() {
        return visible;
    }

}
