package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

/**
 * Panel header that shows the close label, with a left icon and text colour that change with
 * state.
 */
public final class CloseButton extends TextView {
    public CloseButton(Context context) {
        super(context);
        setPadding(0, 0, DisplayScale.getInstance().toPixels(15.0F), 0);
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[]{16842919}, HandlerManager.getInstance().getPressedButtonBackground());
        icon.addState(new int[0], HandlerManager.getInstance().getNormalButtonBackground());
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // The pressed entry comes first because a state list uses the first entry that matches,
        // and the empty set matches every state.
        int[][] states = {
                new int[]{16842919},
                new int[0],
        };
        setBackgroundDrawable(new TopRoundedBackground());
        setGravity(19);
        setTextColor(new ColorStateList(states, new int[]{-2130706433, -1}));
        setTextSize(15.0F);
        setText("关闭");
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Forces the left icon to 20 dp square whatever its intrinsic size.
        if (left != null) {
            int width = DisplayScale.getInstance().toPixels(20.0F);
            int height = DisplayScale.getInstance().toPixels(20.0F);
            left.setBounds(0, 0, width, height);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
