/*
 * Per-frame step of SwitchSlider's thumb animation: each value moves the thumb rectangle sideways,
 * keeping its width, and then redraws the view. Near the end stop, the far edge is pinned to maxX
 * or minX, which trims back the thumbPadding widening added on touch-down. For example, with
 * thumbSize 40, padding 15 and maxX 200, the on-animation ends with left at 160 and right at 215,
 * and the right edge is pinned to 200.
 */
package com.ZalneRix.MinecraftDungeons;

import android.animation.ValueAnimator;
import android.view.View;

final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private SwitchSlider slider;

    private boolean checked;

    private View view;

    SlideUpdateListener(SwitchSlider slider, boolean checked, View view) {
        this.slider = slider;
        this.checked = checked;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // When checked is true the value drives the thumb's left edge; otherwise it drives the
        // right edge.
        if (this.checked) {
            this.slider.thumbRect.offsetTo(value, this.slider.thumbRect.top);
            if (this.slider.thumbRect.left >= this.slider.maxX - this.slider.thumbSize - this.slider.thumbPadding) {
                this.slider.thumbRect.right = this.slider.maxX;
            }
        } else {
            this.slider.thumbRect.offsetTo(value - this.slider.thumbRect.width(), this.slider.thumbRect.top);
            if (this.slider.thumbRect.right <= this.slider.minX + this.slider.thumbSize + this.slider.thumbPadding) {
                this.slider.thumbRect.left = this.slider.minX;
            }
        }
        this.view.invalidate();
    }
}
