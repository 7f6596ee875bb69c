/*
 * Drawing state and touch logic for a toggle switch, driven by a host View that passes in its
 * events and draws trackRect and thumbRect. Call init once, then layoutThumb once the view has a
 * size; animateThumb only animates after layoutThumb has run. onTouch widens the thumb on down and
 * drags it on move. On up or cancel it picks the new state and calls animateThumb, which notifies
 * a ToggleListener host and runs a 100 ms slide through SlideUpdateListener and
 * ToggleAnimatorListener. release stops any animation and recycles the velocity tracker.
 */
package com.ZalneRix.MinecraftDungeons;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class SwitchSlider {
    int offColor;
    float travelDistance;
    int onColor;
    /**
     * Track color in use: it starts as the blue also used for onColor, and layoutThumb then sets
     * it to the off or on color.
     */
    int currentColor;
    int thumbColor;
    RectF thumbRect;
    RectF trackRect;
    float maxX;
    float minX;
    float thumbSize;
    /**
     * 7.5 dp, added to the thumb's width on touch-down on the side it would move toward.
     */
    float thumbPadding;
    Paint paint;
    private ValueAnimator animator;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int lastTouchX;
    private long touchDownTime;
    private boolean laidOut;

    /**
     * Null-safe. Removing the listeners after cancel detaches the old animator's update and end
     * listeners, so they are not called again.
     */
    private static void cancelAnimator(ValueAnimator valueAnimator) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
        }
    }

    private void stopAnimation() {
        cancelAnimator(this.animator);
        this.animator = null;
    }

    public final SwitchSlider init(Context context) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackRect = new RectF();
        this.thumbRect = new RectF();
        this.currentColor = 0xff4090f7;
        this.offColor = 0xffe6e6e6;
        this.onColor = this.currentColor;
        this.thumbColor = Color.WHITE;
        this.thumbPadding = DisplayScale.getInstance().toPixels(7.5F);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        return this;
    }

    public final void release() {
        stopAnimation();
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * For example, width 120 and height 50 make the thumb span 5..46, so thumbSize is 41, minX is
     * 5 and maxX is 116. Off, the thumb sits at 5..46; on, it is shifted to 75..116.
     * travelDistance is 70.
     */
    public final void layoutThumb(int left, int top, int width, int height, boolean checked) {
        this.laidOut = true;
        this.trackRect.left = 1.0F;
        this.trackRect.top = 1.0F;
        this.trackRect.right = width;
        this.trackRect.bottom = height;
        this.thumbRect.top = 5.0F;
        this.thumbRect.bottom = height - 4;
        this.minX = 5.0F;
        this.maxX = width - 4;

        this.thumbSize = this.thumbRect.height();
        this.thumbRect.left = this.minX;
        this.thumbRect.right = this.thumbRect.left + this.thumbRect.height();
        this.currentColor = this.offColor;
        if (checked) {
            this.currentColor = this.onColor;
            this.thumbRect.offset(this.maxX - this.thumbRect.right, 0.0F);
        }
        this.travelDistance = this.maxX - this.thumbSize - this.minX;
    }

    public final void onTouch(MotionEvent event, View view, boolean checked) {
        int action = event.getAction();
        int x = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The thumb grows by thumbPadding toward the side it would move to: leftward when
                // on, rightward when off.
                if (checked) {
                    this.thumbRect.left -= thumbPadding;
                } else {
                    this.thumbRect.right += thumbPadding;
                }
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                } else {
                    this.velocityTracker.clear();
                }
                this.touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                boolean target;
                // Relies on an earlier ACTION_DOWN having created the tracker; the velocity is in
                // pixels per second, capped at the system's maximum fling speed.
                this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                int velocityX = (int) this.velocityTracker.getXVelocity();
                boolean toggled = !checked;
                // The tests run in order. A tap under 150 ms flips the state. Otherwise a fling
                // above the minimum picks by direction, with rightward meaning on. Otherwise a
                // still-pressed view flips. Otherwise the thumb centre past the track midpoint
                // decides, and failing all of these the state stays. For example, with track width
                // 119, an on switch released with its centre at 50 turns off.
                if (System.currentTimeMillis() - this.touchDownTime < 150L) {
                    target = toggled;
                } else if (Math.abs(velocityX) > this.minFlingVelocity) {
                    if (velocityX > 0) {
                        target = true;
                    } else {
                        target = false;
                    }
                } else if (view.isPressed()) {
                    target = toggled;
                } else if (checked && this.thumbRect.centerX() < this.trackRect.width() / 2.0F) {
                    target = false;
                } else if ((!checked) && this.thumbRect.centerX() > this.trackRect.width() / 2.0F) {
                    target = true;
                } else {
                    target = checked;
                }
                animateThumb(view, target);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the previous event's x, which is stored in lastTouchX
                // at the end of every call.
                this.thumbRect.offset(x - this.lastTouchX, 0.0F);
                break;
            default:
                break;
        }
        // Added after the switch, so on up the velocity was computed without the up event itself.
        this.velocityTracker.addMovement(event);
        // Keeps the thumb between minX and maxX after any step; for example, a drag that puts left
        // at 2 shifts it back by 3 to 5.
        if (this.thumbRect.left < this.minX) {
            this.thumbRect.offset(this.minX - this.thumbRect.left, 0.0F);
        } else if (this.thumbRect.right > this.maxX) {
            this.thumbRect.offset(this.maxX - this.thumbRect.right, 0.0F);
        }
        this.lastTouchX = x;
        view.invalidate();
    }

    public final void animateThumb(View view, boolean checked) {

        float from;
        float to;
        // The from and to values follow SlideUpdateListener's convention: the left edge when
        // turning on and the right edge when turning off. For example, with minX 5 and thumbSize
        // 41, turning off ends with the right edge at 46.
        if (checked) {
            from = this.thumbRect.left;
            to = this.maxX - this.thumbSize;
        } else {
            from = this.thumbRect.right;
            to = this.minX + this.thumbSize;
        }
        if (view instanceof ToggleListener) {
            ((ToggleListener) view).onToggled(view, checked);
        }
        // Before layoutThumb the rectangles have no size, so only the host notification above
        // takes place.
        if (this.laidOut) {
            // Any running animation is cancelled first, so two animators never move the thumb at
            // once.
            stopAnimation();
            this.animator = new ValueAnimator();
            this.animator.setFloatValues(from, to);
            this.animator.setDuration(100L);
            this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.animator.addUpdateListener(new SlideUpdateListener(this, checked, view));
            this.animator.addListener(new ToggleAnimatorListener(this, checked, view));
            this.animator.start();
        }
    }
}
