/*
 * Robolectric tests that open the panel, tap or swipe its rows and then wait for the matching
 * key=value line in the log the native side writes, through the Touch helpers. Each takes a mark
 * of the log size before its gesture, so lines from earlier gestures or tests can't satisfy it.
 * Switch state carries from one gesture to the next within a test.
 */
package com.ZalneRix.MinecraftDungeons;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static com.ZalneRix.MinecraftDungeons.Touch.awaitLine;
import static com.ZalneRix.MinecraftDungeons.Touch.find;
import static com.ZalneRix.MinecraftDungeons.Touch.logSize;
import static com.ZalneRix.MinecraftDungeons.Touch.open;
import static com.ZalneRix.MinecraftDungeons.Touch.tap;
import static com.ZalneRix.MinecraftDungeons.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings from the open panel reach the mod's native side over the local socket. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private OutsideTouchLayout overlay;

    @Before
    public void openThePanel() {
        // The items are the process's own; each test starts with every switch off.
        for (SettingItem item : CheatOptions.VALUES) {
            item.enabled = false;
        }
        GameLauncher.launch();
        overlay = GameLauncher.overlay();
        open(overlay);
    }

    /**
     * Reads ToggleView's private slider field by reflection, so renaming that field breaks these
     * tests only at run time.
     */
    private static SwitchSlider slider(View toggle) throws Exception {
        Field slider = ToggleView.class.getDeclaredField("slider");
        slider.setAccessible(true);
        return (SwitchSlider) slider.get(toggle);
    }

    @Test
    public void tapOnARowSwitchesTheCheatAndSendsIt() throws Exception {
        View label = find(overlay, "无敌:");
        View toggle = ((ViewGroup) label.getParent()).getChildAt(1);
        long mark = logSize();
        tap(overlay, label);
        // Lets up to 500 ms of queued main-thread work run, so the thumb has settled before its
        // edges are checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(CheatOptions.VALUES[0].enabled);
        SwitchSlider slider = slider(toggle);
        // On means the thumb's right edge sits at maxX, off its left edge at minX, within half a
        // pixel.
        assertEquals(slider.maxX, slider.thumbRect.right, 0.5F);
        assertEquals("Invincible=1", awaitLine(mark, "Invincible="));

        mark = logSize();
        tap(overlay, label);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(CheatOptions.VALUES[0].enabled);
        assertEquals(slider.minX, slider.thumbRect.left, 0.5F);
        assertEquals("Invincible=0", awaitLine(mark, "Invincible="));
    }

    @Test
    public void afterAFailedWriteTheNextSendConnectsAgain() throws Exception {
        View label = find(overlay, "无敌:");
        long mark = logSize();
        tap(overlay, label);
        assertEquals("Invincible=1", awaitLine(mark, "Invincible="));
        // The connection is lost, so the next write throws.
        LocalSocketClient.getInstance().socket.close();
        // This tap, turning the cheat off, is the write that fails; its line is never looked for.
        tap(overlay, label);
        // Marked after the failed send, so only the line from the reconnected send can match; the
        // third tap turns the cheat on again, hence =1.
        mark = logSize();
        tap(overlay, label);
        assertEquals("Invincible=1", awaitLine(mark, "Invincible="));
    }

    @Test
    public void actionSendsItsKeyWithTheTime() throws Exception {
        long mark = logSize();
        long before = System.currentTimeMillis();
        tap(overlay, find(overlay, "加TNT"));
        String line = awaitLine(mark, "addTNT=");
        long after = System.currentTimeMillis();
        int sent = Integer.parseInt(line.substring("addTNT=".length()));
        // The time is sent as milliseconds cut to an int; cutting before the same way keeps the
        // int difference right as long as it is small.
        int since = sent - (int) before;
        assertTrue(line, since >= 0 && since <= after - before);
    }

    /** Presses the switch, moves it by each step, a step each stepMillis, and lets go after hold ms. */
    private void swipe(View toggle, long hold, long stepMillis, int... steps) throws Exception {
        int[] location = new int[2];
        toggle.getLocationInWindow(location);
        float x = location[0] + toggle.getWidth() / 2F;
        float y = location[1] + toggle.getHeight() / 2F;
        long down = SystemClock.uptimeMillis();
        long time = down;
        touch(overlay, MotionEvent.ACTION_DOWN, x, y, down, time);
        for (int step : steps) {
            x += step;
            time += stepMillis;
            touch(overlay, MotionEvent.ACTION_MOVE, x, y, down, time);
        }
        Thread.sleep(hold);
        // The release carries the last move's time, so hold passes on the real clock but not
        // between the events.
        touch(overlay, MotionEvent.ACTION_UP, x, y, down, time);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void switchEndStateOnRelease() throws Exception {
        SettingItem item = CheatOptions.VALUES[1];
        View toggle = ((ViewGroup) find(overlay, "高伤害:").getParent()).getChildAt(1);
        long mark = logSize();
        // No steps: press and release at one instant, a tap.
        swipe(toggle, 0, 0);
        assertTrue("a press under 150 ms toggles", item.enabled);
        assertEquals("HighDamage=1", awaitLine(mark, "HighDamage="));
        // 4 pixels left over 200 ms.
        swipe(toggle, 200, 100, -2, -2);
        assertTrue("a slow move that leaves the thumb's centre in its half keeps the state", item.enabled);
        // 6 pixels left in 10 ms.
        swipe(toggle, 200, 5, -3, -3);
        assertFalse("a fling to the left turns it off, though the centre stays on the right", item.enabled);
        // 9 pixels right over 300 ms; each swipe starts again from the toggle's centre.
        swipe(toggle, 200, 100, 3, 3, 3);
        assertTrue("a slow move past the middle turns it on", item.enabled);
    }
}
