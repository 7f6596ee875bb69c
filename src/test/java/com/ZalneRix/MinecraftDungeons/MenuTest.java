/*
 * Robolectric tests that launch the game activity, find the mod's overlay window, drive it with
 * synthetic touches from Touch and read the window's position from its layout params. They cover
 * where the button first appears, how a drag moves, clamps, snaps and saves it, and how the panel
 * opens and closes. The expected numbers follow from the 800 by 400 screen and the 45 pixel
 * button, so a change to either means redoing the arithmetic.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.ZalneRix.MinecraftDungeons.Touch.find;
import static com.ZalneRix.MinecraftDungeons.Touch.open;
import static com.ZalneRix.MinecraftDungeons.Touch.tap;
import static com.ZalneRix.MinecraftDungeons.Touch.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The menu's jobs on an 800 by 400 landscape screen, where the button is 45 pixels square. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static int[] window(View overlay) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        return new int[]{params.x, params.y};
    }

    /** Drags the button from its saved place and lets go with its corner at x, y. */
    private static int[] dragTo(OutsideTouchLayout overlay, int x, int y) {
        // The finger presses 20 pixels into the button and moves by the distance from the saved
        // corner to the target, so the window must really sit at the saved place; each call leaves
        // it there for the next.
        int[] start = WindowPrefs.getInstance().loadPosition();
        long down = SystemClock.uptimeMillis();
        touch(overlay, MotionEvent.ACTION_DOWN, 20, 20, down, down);
        touch(overlay, MotionEvent.ACTION_MOVE, 20 + x - start[0], 20 + y - start[1], down, down + 50);
        touch(overlay, MotionEvent.ACTION_UP, 20 + x - start[0], 20 + y - start[1], down, down + 100);
        return window(overlay);
    }

    @Test
    public void startAddsTheButtonAtTheLeftEdgeVerticallyCentred() {
        GameLauncher.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ModApplication);
        assertEquals(Arrays.asList(CheatOptions.VALUES), ModLoader.instance.getItems());
        OutsideTouchLayout overlay = GameLauncher.overlay();
        assertNotNull(overlay);
        assertTrue(overlay.getChildAt(0) instanceof DraggableButton);
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
        // (400 - 45) / 2 is 177, so the 45 pixel button starts flush left with equal space above
        // and below.
        assertArrayEquals(new int[]{0, (400 - 45) / 2}, window(overlay));
    }

    @Test
    public void dragMovesTheWindowOnScreenSnapsSavesAndTheNextLaunchStartsThere() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        OutsideTouchLayout overlay = GameLauncher.overlay();
        long down = SystemClock.uptimeMillis();
        touch(overlay, MotionEvent.ACTION_DOWN, 20, 20, down, down);
        touch(overlay, MotionEvent.ACTION_MOVE, 400, 70, down, down + 50);
        // The finger moved 380 right and 50 down from where it pressed, so the window went from 0,
        // 177 to 380, 227.
        assertArrayEquals(new int[]{380, 227}, window(overlay));
        touch(overlay, MotionEvent.ACTION_MOVE, 1000, 900, down, down + 100);
        // Past the screen the window is clamped so the whole button stays visible, at 755, 355.
        assertArrayEquals(new int[]{800 - 45, 400 - 45}, window(overlay));
        touch(overlay, MotionEvent.ACTION_UP, 700, 70, down, down + 150);
        // Letting go at an offset of 680, 50 puts the corner at 680, 227; the right edge, 75 away,
        // is nearer than the bottom, 128 away, so only x snaps to 755.
        assertArrayEquals(new int[]{800 - 45, 227}, window(overlay));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("FW", Context.MODE_PRIVATE);
        assertArrayEquals(new int[]{800 - 45, 227}, new int[]{prefs.getInt("x", -1), prefs.getInt("y", -1)});

        // With the first activity gone, the next launch must place the window from the saved pair.
        game.pause().stop().destroy();
        GameLauncher.launch();
        assertArrayEquals(new int[]{800 - 45, 227}, window(GameLauncher.overlay()));
    }

    @Test
    public void underAStatusBarTheButtonStaysPutFromDragToDrag() {
        // Unlike the game's fullscreen activity, a plain one keeps the status bar above the window.
        Robolectric.setupActivity(Activity.class);
        int inset = SettingItem.getStatusBarHeight();
        assertTrue(inset > 0);
        OutsideTouchLayout overlay = GameLauncher.overlay();
        // The button centres in the 400 - inset pixels below the status bar.
        int y = inset + (400 - inset - 45) / 2;
        assertArrayEquals(new int[]{0, y}, window(overlay));
        for (int drag = 1; drag <= 2; drag++) {
            long down = SystemClock.uptimeMillis();
            touch(overlay, MotionEvent.ACTION_DOWN, 20, 20, down, down);
            touch(overlay, MotionEvent.ACTION_MOVE, 20, 50, down, down + 50);
            touch(overlay, MotionEvent.ACTION_UP, 20, 50, down, down + 100);
            // Each 30 pixel drag must move the window exactly 30 pixels, so the status bar height
            // is neither added again nor lost between the saved place and the next drag.
            assertArrayEquals("drag " + drag, new int[]{0, y + 30 * drag}, window(overlay));
        }
    }

    @Test
    public void releaseSnapsToTheNearerEdgeOfItsQuarter() {
        GameLauncher.launch();
        OutsideTouchLayout overlay = GameLauncher.overlay();
        // From 0, 177 to 100, 30: 30 from the top beats 100 from the left, so y becomes 0.
        assertArrayEquals("top left, nearer the top", new int[]{100, 0}, dragTo(overlay, 100, 30));
        // The rest: 30 from the left beats 55 from the bottom, 15 from the right beats 120 from
        // the top, and 15 from the bottom beats 255 from the right.
        assertArrayEquals("bottom left, nearer the left", new int[]{0, 300}, dragTo(overlay, 30, 300));
        assertArrayEquals("top right, nearer the right", new int[]{755, 120}, dragTo(overlay, 740, 120));
        assertArrayEquals("bottom right, nearer the bottom", new int[]{500, 355}, dragTo(overlay, 500, 340));
    }

    @Test
    public void firstRunPlacesByTheAnchorLaterRunsReadTheSavedPosition() {
        WindowPrefs prefs = WindowPrefs.getInstance();
        assertArrayEquals(new int[]{0, (400 - 45) / 2}, prefs.computeInitialPosition(45, 0));
        prefs.savePosition(300, 50);
        prefs.init(RuntimeEnvironment.getApplication());
        assertArrayEquals(new int[]{300, 50}, prefs.computeInitialPosition(45, 0));
    }

    @Test
    public void tapOnTheButtonOpensThePanel() {
        GameLauncher.launch();
        OutsideTouchLayout overlay = GameLauncher.overlay();
        open(overlay);
        assertEquals(View.GONE, overlay.getChildAt(0).getVisibility());
        View panel = overlay.getChildAt(1);
        assertTrue(panel instanceof ExpandedPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(find(panel, "关闭"));
        // Each cheat row pairs a label ending in a colon with a ToggleView as its second child.
        for (String title : new String[]{"无敌", "高伤害", "高移速", "无限箭", "翻滚无CD", "无限宝石"}) {
            View row = (View) find(panel, title + ":").getParent();
            assertTrue(title, ((ViewGroup) row).getChildAt(1) instanceof ToggleView);
        }
        assertNotNull(find(panel, "加TNT"));
    }

    @Test
    public void closeRowOrAPressOutsideThePanelShowsTheButtonAgain() {
        GameLauncher.launch();
        OutsideTouchLayout overlay = GameLauncher.overlay();
        open(overlay);
        View panel = overlay.getChildAt(1);
        tap(overlay, find(panel, "关闭"));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());

        open(overlay);
        assertEquals(View.VISIBLE, panel.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A press five pixels right of the panel's edge counts as outside it and closes the panel.
        touch(overlay, MotionEvent.ACTION_DOWN, panel.getWidth() + 5, 5, now, now);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
    }
}
