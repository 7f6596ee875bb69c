/*
 * Keeps one FloatingMenu per activity, keyed by the activity's toString(), and attaches it each
 * time that activity resumes. The entry is removed when the activity is destroyed. Every lifecycle
 * callback logs through DebugLog, but only resume and destroy touch the map. The menu field holds
 * whichever menu was attached last.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityTracker.class.getSimpleName();

    /**
     * Keys are Activity.toString() values, so two live instances of one activity class get
     * separate entries.
     */
    private HashMap<String, FloatingMenu> menus = new HashMap<>();

    private FloatingMenu menu;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DebugLog.log(TAG, "onActivityCreated", activity);

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        DebugLog.log(TAG, "onActivityDestroyed", activity);
        if (activity == null) {
            return;
        }
        menus.remove(activity.toString());

    }

    @Override
    public void onActivityPaused(Activity activity) {
        DebugLog.log(TAG, "onActivityPaused", activity);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        DebugLog.log(TAG, "onActivityResumed", activity);
        if (activity == null) {
            return;
        }
        String key = activity.toString();
        // A resumed activity reuses its stored menu, so coming back from the background
        // re-attaches the same FloatingMenu instead of building another.
        FloatingMenu existing = menus.get(key);
        if (existing == null) {
            menu = new FloatingMenu();
            menus.put(key, menu);
        } else {
            menu = existing;
        }
        // attach runs on every resume, including for a reused menu.
        menu.attach(activity);

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        DebugLog.log(TAG, "onActivitySaveInstanceState", activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        DebugLog.log(TAG, "onActivityStarted", activity);

    }

    @Override
    public void onActivityStopped(Activity activity) {

        DebugLog.log(TAG, "onActivityStopped", activity);
    }

}
