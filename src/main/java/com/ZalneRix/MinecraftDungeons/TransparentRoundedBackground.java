/*
 * Rounded 8 dp rectangle with a 1 dp white border and a half-transparent black fill (alpha 0x80).
 */
package com.ZalneRix.MinecraftDungeons;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class TransparentRoundedBackground extends GradientDrawable {

    public TransparentRoundedBackground() {
        setCornerRadius(DisplayScale.getInstance().toPixels(8F));
        setStroke(DisplayScale.getInstance().toPixels(1F), Color.WHITE);
        setColor(0x80000000);
    }

}
