/*
 * Builds the header bar of the expanded panel: a left-aligned label with an icon on its left,
 * where both the icon and the text color change while pressed. The icon is a state list of
 * HandlerManager's pressed and normal button backgrounds. The text is half-transparent white while
 * pressed and solid white otherwise. The setCompoundDrawables override forces any left drawable to
 * 20 dp square, so the icon keeps that size whatever its intrinsic bounds.
 */
package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

public final class CloseButton extends TextView {
    public CloseButton(Context context) {
        super(context);
        setPadding(0, 0, DisplayScale.getInstance().toPixels(15.0F), 0);
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[]{android.R.attr.state_pressed}, HandlerManager.getInstance().getPressedButtonBackground());
        // The empty state set matches every state, so it must be added after the pressed entry; a
        // StateListDrawable uses the first entry that matches.
        icon.addState(new int[0], HandlerManager.getInstance().getNormalButtonBackground());
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        int[][] states = {
                new int[]{android.R.attr.state_pressed},
                new int[0],
        };
        setBackgroundDrawable(new TopRoundedBackground());
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setTextColor(new ColorStateList(states, new int[]{0x80ffffff, Color.WHITE}));
        setTextSize(15.0F);
        setText("关闭");
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            int width = DisplayScale.getInstance().toPixels(20.0F);
            int height = DisplayScale.getInstance().toPixels(20.0F);
            left.setBounds(0, 0, width, height);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
