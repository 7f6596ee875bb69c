/*
 * Singleton that turns dp values into pixels using the display density read in init.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayScale {
    private static final DisplayScale INSTANCE = new DisplayScale();

    public static DisplayScale getInstance() {
        return INSTANCE;
    }

    private DisplayMetrics metrics = null;
    /**
     * Density starts at 1, so toPixels before init just rounds the dp value.
     */
    private float density = 1;
    private float scaledDensity = 1;
    private Resources resources = null;

    public final int toPixels (float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.75, 26 dp gives 71.5 + 0.5 = 72.
        return (int) (dp * density + 0.5F);
    }

    /**
     * Reads metrics from the default display; ModLoader.init calls this during setup, before views
     * size themselves through toPixels.
     */
    public final void init (Application application) {
        resources = application.getResources();
        metrics = new DisplayMetrics();
        ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
    }

}
