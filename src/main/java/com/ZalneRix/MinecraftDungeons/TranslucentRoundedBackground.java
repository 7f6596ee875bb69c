/*
 * Rounded 8 dp rectangle with a 1 dp white border and a translucent white fill, used behind
 * setting buttons.
 */
package com.ZalneRix.MinecraftDungeons;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class TranslucentRoundedBackground extends GradientDrawable {

    public TranslucentRoundedBackground() {
        setCornerRadius(DisplayScale.getInstance().toPixels(8F));
        setStroke(DisplayScale.getInstance().toPixels(1F), Color.WHITE);
        setColor(0x34ffffff);
    }

}
