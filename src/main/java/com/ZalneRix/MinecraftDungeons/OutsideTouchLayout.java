/*
 * Root FrameLayout of the overlay that reports touches landing outside its visible children. When
 * an ACTION_DOWN reaches its own onTouchEvent, it checks each visible child's local visible
 * rectangle against the touch point. It calls outsideClickListener for each child that the point
 * misses. Dispatch and interception are passed straight through to FrameLayout.
 */
package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class OutsideTouchLayout extends FrameLayout {

    public View.OnClickListener outsideClickListener;

    public OutsideTouchLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent runs only when no child consumed the down, so touches a child handles never
        // reach this check.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            for (int i = 0; i < getChildCount(); i++) {
                Rect rect = new Rect();
                View child = getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    child.getLocalVisibleRect(rect);
                    // When several visible children are missed, the listener runs once for each of
                    // them.
                    if (!rect.contains(x, y) && this.outsideClickListener != null) {
                        this.outsideClickListener.onClick(this);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
