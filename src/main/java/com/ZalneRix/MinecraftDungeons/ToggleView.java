/*
 * Custom switch that leaves geometry, animation and touch handling to a SwitchSlider and draws a
 * rounded track and thumb from the slider's rectangles. onToggled records the new state and
 * forwards it to the listener given to setListener. setChecked only starts the slider's thumb
 * animation, and the track color is computed from the thumb position on every draw.
 */
package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

public final class ToggleView extends View implements ToggleListener {
    private SwitchSlider slider;
    private ToggleListener listener;
    /**
     * Changes only in onToggled; setChecked alone does not touch it.
     */
    private boolean checked;

    public ToggleView(Context context) {
        super(context);
        slider = new SwitchSlider().init(context);
        // Not clickable; touches reach the slider through onTouchEvent instead.
        setClickable(false);
    }

    @Override
    public final void onToggled (View view, boolean state) {
        checked = state;
        if (listener != null) {
            listener.onToggled(view, state);
        }
    }

    public final void setListener (final ToggleListener listener) {
        this.listener = listener;
    }

    public final void setChecked (boolean checked) {
        if (slider != null) {
            slider.animateThumb(this, checked);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (slider != null) {
            slider.release();
        }
        // The listener is cleared on detach, so later state changes are not forwarded.
        listener = null;
    }

    @Override
    protected final void onDraw (Canvas canvas) {
        if (slider != null) {
            try {
                // Track color is blended by how far the thumb has slid
                float offset = slider.thumbRect.left - slider.minX;
                // Each channel moves linearly from 230 at offset 0 to 90, 173 and 248 at full
                // travel; halfway, red is -140 * 0.5 + 230 = 160.
                slider.currentColor = Color.argb(255, (int) (-140.0F * offset / slider.travelDistance + 230.0F),
                        (int) (-57.0F * offset / slider.travelDistance + 230.0F),
                        (int) (offset * 18.0F / slider.travelDistance + 230.0F));
                slider.paint.setColor(slider.currentColor);
                canvas.drawRoundRect(slider.trackRect, slider.trackRect.height() / 2.0F,
                        slider.trackRect.height() / 2.0F, slider.paint);
                slider.paint.setColor(slider.thumbColor);
                canvas.drawRoundRect(slider.thumbRect, slider.thumbRect.height() / 2.0F,
                        slider.thumbRect.height() / 2.0F, slider.paint);
            } catch (Exception e) {
                // drawing errors are ignored
            }
        }
    }

    @Override
    protected final void onLayout (boolean changed, int left, int top, int right, int bottom) {
        if (slider != null) {
            // Insets the slider 1 px on every side and places the thumb for the current checked
            // state.
            slider.layoutThumb(1, 1, getWidth() - 1, getHeight() - 1, checked);
        }
    }

    @Override
    public final boolean onTouchEvent (MotionEvent event) {
        super.onTouchEvent(event);
        if (slider != null) {
            slider.onTouch(event, this, checked);
        }
        // Always returning true keeps the rest of the gesture coming after ACTION_DOWN.
        return true;
    }

}
