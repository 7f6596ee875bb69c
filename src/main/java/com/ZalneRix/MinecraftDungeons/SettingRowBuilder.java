/*
 * Adds one row to a layout: the title with a colon, stretched over the spare width, followed by a
 * ToggleView showing the item's enabled state.
 */
package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public final class SettingRowBuilder {

    public static void addSettingRow (LinearLayout layout, SettingItem item) {
        DebugLog.log("CrackItemCheck", item.key, item.title);
        Context context = layout.getContext();
        final LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        ItemTextView textView = new ItemTextView(context);
        final ToggleView toggleView = new ToggleView(context);
        textView.setText(item.title + ":");
        textView.setTextSize(14F);
        // Tapping the label asks the toggle for the opposite of item.enabled, so the label works
        // like the switch itself.
        textView.setOnClickListener(new ToggleClickListener(toggleView, item));
        // Width 0 with weight 1 lets the label fill whatever the 40 dp toggle and the 15 dp side
        // padding leave.
        row.addView(textView, new LinearLayout.LayoutParams(0, DisplayScale.getInstance().toPixels(30F), 1F));
        toggleView.setChecked(item.enabled);
        // ToggleStateListener stores each new state in the item and sends it as 1 or 0.
        toggleView.setListener(new ToggleStateListener(item));
        row.addView(toggleView, new LinearLayout.LayoutParams(DisplayScale.getInstance().toPixels(40F),
                DisplayScale.getInstance().toPixels(20F)));
        row.setPadding(DisplayScale.getInstance().toPixels(15F), 0, DisplayScale.getInstance().toPixels(15F), 0);
        layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayScale.getInstance().toPixels(30F)));
    }

}
