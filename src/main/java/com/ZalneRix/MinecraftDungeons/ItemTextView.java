/*
 * White, left-aligned text row whose background swaps between HandlerManager's selected and normal
 * item drawables as the selected state changes. The setCompoundDrawables override sizes any
 * right-hand drawable to 20 dp square before passing it on, so icons set through any of the
 * compound-drawable setters end up the same size.
 */
package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

public final class ItemTextView extends TextView {
    public ItemTextView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, HandlerManager.getInstance().getSelectedItemBackground());
        // The empty state set matches everything, so it must come after the selected entry.
        background.addState(new int[0], HandlerManager.getInstance().getNormalItemBackground());
        setBackgroundDrawable(background);
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            int width = DisplayScale.getInstance().toPixels(20.0F);
            int height = DisplayScale.getInstance().toPixels(20.0F);
            right.setBounds(0, 0, width, height);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
