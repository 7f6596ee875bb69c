/*
 * Places one overlay view in the activity's window manager as a wrap-content, non-focusable
 * application window anchored top-left, and moves it. The constructor works out the status-bar
 * offset, which is zero for fullscreen activities, and prepares layout params from WindowPrefs'
 * initial position. attachView must run before updatePosition, which uses the stored view. An
 * updatePosition call while the view has no parent adds it to the window manager; later calls
 * update it in place.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class WindowHelper {

    private WindowManager windowManager;
    private View rootView;
    private int statusBarOffset;
    private Activity activity;
    private WindowManager.LayoutParams layoutParams;

    public WindowHelper(Activity activity) {
        this.activity = activity;
        int windowFlags = this.activity.getWindow().getAttributes().flags;
        this.statusBarOffset = SettingItem.getStatusBarHeight();
        // A fullscreen activity has no status bar to clear, so y coordinates are used as they are.
        if ((windowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            this.statusBarOffset = 0;
        }
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The floating button is 45 dp square, as FloatingMenu makes it.
        int buttonSize = DisplayScale.getInstance().toPixels(45.0F);
        // On first run this also saves the anchored position, which attachView then reads back
        // from WindowPrefs.
        int[] initialPosition = WindowPrefs.getInstance().computeInitialPosition(buttonSize, this.statusBarOffset);
        if (this.layoutParams == null) {
            this.layoutParams = new WindowManager.LayoutParams();
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            this.layoutParams.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_FOCUSABLE leaves key input with the activity window, and
            // FLAG_WATCH_OUTSIDE_TOUCH asks for ACTION_OUTSIDE events for touches elsewhere.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            this.layoutParams.x = initialPosition[0];
            this.layoutParams.y = initialPosition[1];
            this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }
    }

    public final int getStatusBarOffset() {
        return this.statusBarOffset;
    }

    public final void updatePosition(int x, int y) {
        this.layoutParams.x = x;
        this.layoutParams.y = y;
        // A view without a parent has not been added to a window yet, so this call adds it and
        // later calls only relayout it.
        if (this.rootView.getParent() == null) {
            this.windowManager.addView(this.rootView, this.layoutParams);
        } else {
            this.windowManager.updateViewLayout(this.rootView, this.layoutParams);
        }
    }

    public final void attachView(View view) {
        this.rootView = view;
        // Starts at the saved position, or at 0,0 if nothing has been saved, below the status bar.
        int[] position = WindowPrefs.getInstance().loadPosition();
        updatePosition(position[0], position[1] + this.statusBarOffset);
        // The immersive flags need API 19, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
