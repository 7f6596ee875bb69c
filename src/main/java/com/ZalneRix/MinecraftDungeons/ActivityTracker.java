package com.ZalneRix.MinecraftDungeons;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityTracker.class.getSimpleName();

    private HashMap<String, FloatingMenu> trackers = new HashMap<>();

    private FloatingMenu tracker;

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
        trackers.remove(activity.toString());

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
        String k = activity.toString();
        FloatingMenu Tracker = trackers.get(k);
        if (Tracker == null) {
            tracker = new FloatingMenu();
            trackers.put(k, tracker);
        } else {
            tracker = Tracker;
        }
        tracker.attach(activity);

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
