/*
 * Test helpers that play touches straight into the overlay window's root view and read the log
 * file the native side appends to. Every event is followed by a run of pending main-looper work,
 * so its effects show before the next line of a test.
 */
package com.ZalneRix.MinecraftDungeons;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.Assert.fail;

/** What a finger does on the overlay window, and what the mod's native side records. */
final class Touch {

    /**
     * MOD_LOG must be set; if not, Paths.get throws while the class loads and every test using
     * these helpers fails.
     */
    static final Path LOG = Paths.get(System.getenv("MOD_LOG"));

    /** Sends one event to the overlay window at window coordinates x, y. */
    static void touch(View overlay, int action, float x, float y, long downTime, long eventTime) {
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        overlay.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Down and up at the target's centre with one timestamp, a press of no length.
     */
    static void tap(View overlay, View target) {
        int[] location = new int[2];
        target.getLocationInWindow(location);
        float x = location[0] + target.getWidth() / 2F;
        float y = location[1] + target.getHeight() / 2F;
        long now = SystemClock.uptimeMillis();
        touch(overlay, MotionEvent.ACTION_DOWN, x, y, now, now);
        touch(overlay, MotionEvent.ACTION_UP, x, y, now, now);
    }

    static void open(OutsideTouchLayout overlay) {
        tap(overlay, overlay.getChildAt(0));
    }

    /** The first view under root whose text is the given one. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth first, children in order, matching the whole text; null when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static long logSize() throws IOException {
        // A missing log counts as empty, so a mark taken before the file exists reads it from the
        // start.
        return Files.exists(LOG) ? Files.size(LOG) : 0;
    }

    /** Waits for the native side to record a line that starts with prefix after the given size. */
    static String awaitLine(long from, String prefix) throws Exception {
        // 100 tries 50 ms apart: about five seconds before the test fails.
        for (int i = 0; i < 100; i++) {
            if (logSize() > from) {
                byte[] all = Files.readAllBytes(LOG);
                String added = new String(all, (int) from, all.length - (int) from, StandardCharsets.UTF_8);
                for (String line : added.split("\n")) {
                    if (line.startsWith(prefix)) {
                        return line;
                    }
                }
            }
            Thread.sleep(50);
        }
        fail("the mod recorded no line " + prefix);
        // fail throws, so this is never reached; the compiler needs the return.
        return null;
    }
}
