/*
 * Loads five images from the app's assets into drawables when init is given the Application, and
 * hands them out through getters afterwards. One eagerly made instance holds them, so every caller
 * sees the same drawables; before init, or for an asset that failed to load, a getter returns
 * null.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the mod's art, loaded once from the assets.
 */
public final class HandlerManager {
    private static final HandlerManager INSTANCE = new HandlerManager();

    public static HandlerManager getInstance() {
        return INSTANCE;
    }

    private Application application;
    private Drawable icon;
    private Drawable pressedButtonBackground;
    private Drawable normalButtonBackground;
    private Drawable selectedItemBackground;
    private Drawable normalItemBackground;

    public final void init(Application application) {
        // Set before the loads, since load reads the assets and resources through this field.
        this.application = application;
        icon = load("icon.png");
        pressedButtonBackground = load("close_pressed.png");
        normalButtonBackground = load("close_normal.png");
        selectedItemBackground = load("item_selected.png");
        normalItemBackground = load("item_normal.png");
    }

    private Drawable load(String name) {
        try (InputStream in = application.getAssets().open(name)) {
            // The BitmapDrawable constructor decodes the whole stream, so closing it when the try
            // block ends is harmless.
            return new BitmapDrawable(application.getResources(), in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final Drawable getPressedButtonBackground() {
        return pressedButtonBackground;
    }

    public final Drawable getNormalButtonBackground() {
        return normalButtonBackground;
    }

    public final Drawable getSelectedItemBackground() {
        return selectedItemBackground;
    }

    public final Drawable getNormalItemBackground() {
        return normalItemBackground;
    }
}
