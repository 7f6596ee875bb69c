/*
 * Owns the overlay that switches between a draggable icon and an expanded settings panel. attach
 * must run first: it reads the screen size, creates the WindowHelper, creates the root layout
 * added to the window (only on the first call), and shows the icon. showButton and showPanel each
 * hide the other view and create their own view lazily on first use. After that, each view is only
 * switched between VISIBLE and GONE.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FloatingMenu {
    private int pendingState = 0;
    private int screenWidth;
    private int screenHeight;
    private int minScreenSize;
    private Activity activity;
    private WindowHelper windowHelper;
    private OutsideTouchLayout rootLayout;
    private ExpandedPanel panel;
    /**
     * Package-visible so that HideButtonListener can hide it.
     */
    DraggableButton toggleButton;

    final void showButton() {
        if (this.panel != null) {
            this.panel.setVisibility(View.GONE);
        }
        if (this.toggleButton == null) {
            // The button gets the same status-bar offset and helper as the window, so the
            // coordinates it saves and moves line up with the window's.
            this.toggleButton = new DraggableButton(this.activity).setTopInset(this.windowHelper.getStatusBarOffset()).setWindowHelper(this.windowHelper);
            this.toggleButton.setImageDrawable(HandlerManager.getInstance().getIcon());
            int toggleButtonSize = DisplayScale.getInstance().toPixels(45.0F);
            FrameLayout.LayoutParams toggleButtonLayoutParams = new FrameLayout.LayoutParams(toggleButtonSize, toggleButtonSize);
            this.rootLayout.addView(this.toggleButton, toggleButtonLayoutParams);
            this.toggleButton.setOnClickListener(new HideButtonListener(this));
        }
        this.toggleButton.setVisibility(View.VISIBLE);
    }

    public final void showPanel() {
        if (this.toggleButton != null) {
            this.toggleButton.setVisibility(View.GONE);
        }
        if (this.panel == null) {
            // 初始化悬浮菜单面板
            this.panel = new ExpandedPanel(this.activity, this.minScreenSize, new PanelCloseListener(this));
            this.rootLayout.addView(this.panel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        this.panel.setVisibility(View.VISIBLE);
    }

    public final void attach(Activity activity) {
        this.activity = activity;
        this.screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.activity.getResources().getDisplayMetrics().heightPixels;
        this.minScreenSize = Math.min(this.screenWidth, this.screenHeight);
        this.windowHelper = new WindowHelper(this.activity);
        // Guarded so that repeated attach calls reuse the existing root layout and its
        // outside-touch listener.
        if (this.rootLayout == null) {
            this.rootLayout = new OutsideTouchLayout(this.activity);
            // A touch landing outside a visible child collapses the panel back to the button.
            this.rootLayout.outsideClickListener = new ShowButtonListener(this);
            this.windowHelper.attachView(this.rootLayout);
        }
        this.showButton();
    }
}
