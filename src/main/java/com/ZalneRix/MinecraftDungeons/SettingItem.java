/*
 * Describes one setting by key, title, kind and enabled state, and builds a clickable button for
 * it. It also caches the status-bar height, read by reflection from the platform's internal
 * dimension resource, for layouts to query.
 */
package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingItem {

    /**
     * Stays 0 until loadStatusBarHeight succeeds.
     */
    private static int statusBarHeight = 0;

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public boolean enabled;

    public String key;

    public String title;

    public int kind;

    public SettingItem() {
    }

    public SettingItem(String key, String title, int kind) {
        this.key = key;
        this.title = title;
        this.kind = kind;
    }

    public static void loadStatusBarHeight(Context context) {
        try {
            // Any reflection or resource failure is only printed, leaving the height unchanged.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = clazz.getField("status_bar_height").getInt(object);
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addSettingButton(LinearLayout linearLayout, SettingItem item) {
        Context context = linearLayout.getContext();
        TextView textView = new TextView(context);
        textView.setText(item.title);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14F);
        // Text is half-transparent white while pressed and solid white otherwise; the empty state
        // set must come last because the first matching set wins.
        textView.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]},
                new int[]{0x80ffffff, Color.WHITE}));
        textView.setBackgroundDrawable(new TranslucentRoundedBackground());
        // Clicking sends the key over the socket; it does not change enabled.
        textView.setOnClickListener(new SettingClickListener(item));
        // Full width and 26 dp tall, with 2 dp vertical and 15 dp side margins, all through
        // DisplayScale, so its init must have run for real pixel sizes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayScale.getInstance().toPixels(26F));
        layoutParams.topMargin = DisplayScale.getInstance().toPixels(2F);
        layoutParams.bottomMargin = DisplayScale.getInstance().toPixels(2F);
        layoutParams.leftMargin = DisplayScale.getInstance().toPixels(15F);
        layoutParams.rightMargin = DisplayScale.getInstance().toPixels(15F);
        linearLayout.addView(textView, layoutParams);
    }

}
