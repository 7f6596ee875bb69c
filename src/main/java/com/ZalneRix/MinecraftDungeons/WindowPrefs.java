/*
 * Process-wide store for the overlay's position in a private SharedPreferences file; init must run
 * before any other method, because prefs is null until then. Positions are saved without the
 * status-bar offset, and callers add it back when placing the window. On the first run,
 * computeInitialPosition places the button from the anchor ModLoader reports, saves that position
 * and clears the first-run flag. After that it returns the saved position.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class WindowPrefs {
    private static WindowPrefs INSTANCE = new WindowPrefs();

    private Application application;

    private int screenWidth;
    private int screenHeight;
    private SharedPreferences prefs;
    private boolean firstRun;

    public static WindowPrefs getInstance() {
        return INSTANCE;
    }

    public final void savePosition(int x, int y) {
        // apply writes asynchronously, so saving on every drag move does not block the UI thread.
        prefs.edit().putInt("x", x).putInt("y", y).apply();
    }

    public final void init(Application application) {
        this.application = application;
        this.prefs = this.application.getSharedPreferences("FW", Context.MODE_PRIVATE);
        this.firstRun = this.prefs.getBoolean("first", true);
        this.screenWidth = application.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = application.getResources().getDisplayMetrics().heightPixels;
    }

    public final int[] loadPosition() {
        // Returns 0,0 for any coordinate never saved.
        return new int[]{this.prefs.getInt("x", 0), this.prefs.getInt("y", 0)};
    }

    public final int[] computeInitialPosition(int buttonSize, int statusBarOffset) {
        int[] position = new int[2];
        if (this.firstRun) {
            this.firstRun = false;

            AnchorPosition anchor = ModLoader.instance.getAnchor();

            // The flag is saved at once, so a later launch takes the saved-position branch.
            this.prefs.edit().putBoolean("first", false).apply();

            // 计算 X 坐标
            if (AnchorPosition.CENTER_TOP.equals(anchor) || AnchorPosition.CENTER_BOTTOM.equals(anchor)) {
                // For example, a 1080 px wide screen and a 135 px button give x 472; left anchors
                // keep the default 0.
                position[0] = (this.screenWidth - buttonSize) / 2;
            } else if (AnchorPosition.RIGHT_TOP.equals(anchor) || AnchorPosition.RIGHT_CENTER.equals(anchor) || AnchorPosition.RIGHT_BOTTOM.equals(anchor)) {
                position[0] = this.screenWidth - buttonSize;
            }

            // 计算 Y 坐标
            if (AnchorPosition.LEFT_CENTER.equals(anchor) || AnchorPosition.RIGHT_CENTER.equals(anchor)) {
                // For example, height 1920, offset 72 and button 135 give y 856; top anchors keep
                // the default 0.
                position[1] = (this.screenHeight - statusBarOffset - buttonSize) / 2;
            } else if (AnchorPosition.LEFT_BOTTOM.equals(anchor) || AnchorPosition.CENTER_BOTTOM.equals(anchor) || AnchorPosition.RIGHT_BOTTOM.equals(anchor)) {
                // Unlike the centre case, the status-bar offset is not subtracted here.
                position[1] = this.screenHeight - buttonSize;
            }

            this.savePosition(position[0], position[1]);
        } else {
            position[0] = this.prefs.getInt("x", 0);
            position[1] = this.prefs.getInt("y", 0);
        }

        return position;
    }
}
