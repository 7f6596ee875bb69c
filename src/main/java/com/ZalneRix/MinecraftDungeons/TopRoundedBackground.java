/*
 * Translucent white fill with a 1 dp white border and 8 dp rounding on the top corners only.
 */
package com.ZalneRix.MinecraftDungeons;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class TopRoundedBackground extends GradientDrawable {

    public TopRoundedBackground() {
        float round = DisplayScale.getInstance().toPixels(8F);
        // Radii come in x/y pairs clockwise from top-left, so the first four values round top-left
        // and top-right and the zeros keep the bottom square.
        setCornerRadii(new float[]{round, round, round, round, 0, 0, 0, 0});
        setStroke(DisplayScale.getInstance().toPixels(1F), Color.WHITE);
        setColor(0x34ffffff);
    }

}
