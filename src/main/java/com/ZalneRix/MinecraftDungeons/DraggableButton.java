/*
 * Floating toggle icon that drags its whole overlay window and snaps it to a screen edge on
 * release. On down it records the touch point and starts from the position saved in WindowPrefs.
 * Each move clamps the new position to the screen, saves it with the top inset removed, and pushes
 * it to WindowHelper. On up, a press of at most 150 ms that stayed within the touch slop counts as
 * a click, and both up and cancel then snap the window to the nearest side.
 */
package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public final class DraggableButton extends ImageView {
    // 可拖拽的悬浮按钮，松手后吸附到最近的屏幕边缘
    private long downTime;
    private boolean isClick;
    private int downRawX;
    private int downRawY;
    private int startX;
    private int startY;
    /**
     * Set to true on every down, so down and move always report the event as handled.
     */
    private boolean consumed;
    private int screenWidth;
    private int screenHeight;
    private int touchSlop;
    /**
     * Status-bar height in pixels from WindowHelper. Saved positions exclude it and window
     * positions include it.
     */
    private int topInset;
    /**
     * Must be set before the first move, because move, up and cancel call it without a null check.
     */
    private WindowHelper windowHelper;

    public DraggableButton(Context context) {
        super(context);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final DraggableButton setTopInset(int topInset) {
        this.topInset = topInset;
        return this;
    }

    public final DraggableButton setWindowHelper(WindowHelper helper) {
        this.windowHelper = helper;
        return this;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The drag starts from the last saved window position, not from the view's own
                // position. The top inset subtracted on save is added back.
                int[] position = WindowPrefs.getInstance().loadPosition();
                this.downRawX = rawX;
                this.downRawY = rawY;
                this.startX = position[0];
                this.startY = position[1] + this.topInset;
                this.consumed = true;
                this.isClick = true;
                this.downTime = System.currentTimeMillis();
                return this.consumed;
            case MotionEvent.ACTION_MOVE:
                // Keeps the window fully on screen; for example, with a 1080 px wide screen and a
                // 135 px button, x stays within 0..945.
                int x = Math.min(Math.max(this.startX + (rawX - this.downRawX), 0), this.screenWidth - getWidth());
                int y = Math.min(Math.max(this.startY + (rawY - this.downRawY), 0), this.screenHeight - getHeight());
                WindowPrefs.getInstance().savePosition(x, y - this.topInset);
                this.windowHelper.updatePosition(x, y);
                // ACTION_UP recomputes isClick from scratch, so this value only matters between
                // moves within one gesture.
                if (this.isClick) {
                    if (Math.abs(this.downRawX - rawX) < this.touchSlop && Math.abs(this.downRawY - rawY) < this.touchSlop) {
                        // 只有移动距离小于 touchSlop 且按下时长不超过 150ms 时才判定为点击事件
                        this.isClick = true;
                    } else {
                        this.isClick = false;
                    }
                }
                return this.consumed;
            case MotionEvent.ACTION_UP:
                // The up test checks time first, then the distance between the down and up points
                // only. A finger that wandered and came back within 150 ms still clicks.
                this.isClick = (System.currentTimeMillis() - this.downTime <= 150L);
                if (this.isClick) {
                    if (Math.abs(this.downRawX - rawX) < this.touchSlop && Math.abs(this.downRawY - rawY) < this.touchSlop) {
                        this.isClick = true;
                    } else {
                        this.isClick = false;
                    }
                }
                if (this.isClick) {
                    performClick();
                }
                // 继续执行吸附逻辑
            case MotionEvent.ACTION_CANCEL:
                // Reached from up by fall-through and from cancel directly. Unlike move, y is
                // clamped to topInset rather than 0, so the snapped button never sits under the
                // status bar.
                int getX = Math.min(Math.max(this.startX + (rawX - this.downRawX), 0), this.screenWidth - getWidth());
                int getY = Math.min(Math.max(this.startY + (rawY - this.downRawY), this.topInset), this.screenHeight - getHeight());
                // The button's centre as a fraction of the screen picks one of four quadrants; for
                // example, a centre at 300 of 1080 gives 0.28, which is the left half.
                float scaledX = (float) (getWidth() / 2 + getX) / this.screenWidth;
                float scaledY = (float) (getHeight() / 2 + getY) / (this.screenHeight - this.topInset);
                if (scaledX < 0.5) {
                    if (scaledY < 0.5) {
                        // Within a quadrant the button snaps to whichever of its two edges is
                        // nearer by raw coordinate; for example, x 100 and y 400 in the top-left
                        // quadrant moves x to 0.
                        if (getX < getY) {
                            getX = 0;
                        } else {
                            getY = this.topInset;
                        }
                    } else if (getX < (this.screenHeight - getY)) {
                        getX = 0;
                    } else {
                        getY = this.screenHeight - getHeight();
                    }
                } else {
                    if (scaledY < 0.5) {
                        if ((this.screenWidth - getX) < getY) {
                            getX = this.screenWidth - getWidth();
                        } else {
                            getY = this.topInset;
                        }
                    } else if ((this.screenWidth - getX) < (this.screenHeight - getY)) {
                        getX = this.screenWidth - getWidth();
                    } else {
                        getY = this.screenHeight - getHeight();
                    }
                }
                // The window moves with the inset included, but the saved y has it removed,
                // matching how ACTION_DOWN adds it back.
                this.windowHelper.updatePosition(getX, getY);
                WindowPrefs.getInstance().savePosition(getX, getY - this.topInset);
                break;
            default:
                break;
        }
        return false;
    }
}
