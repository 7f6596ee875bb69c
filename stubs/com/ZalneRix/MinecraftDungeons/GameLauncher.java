package com.ZalneRix.MinecraftDungeons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: launches the game's activity as Android would (ModApplication comes from the
 * manifest) and writes what the screen shows, the game's window with the mod's overlay window
 * drawn at its position, to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    public static GameActivity launch() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The mod's overlay: the window the game's window manager holds beside the game's own. */
    public static OutsideTouchLayout overlay() {
        OutsideTouchLayout overlay = null;
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof OutsideTouchLayout) {
                overlay = (OutsideTouchLayout) view;
            }
        }
        return overlay;
    }

    @Test
    public void run() throws IOException {
        GameActivity activity = launch();
        View game = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        game.draw(canvas);
        OutsideTouchLayout overlay = overlay();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        canvas.translate(params.x, params.y);
        overlay.draw(canvas);
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath() + "; overlay window at " + params.x + "," + params.y);
    }
}
