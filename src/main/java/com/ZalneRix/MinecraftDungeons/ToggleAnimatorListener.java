/*
 * When the thumb animation ends, snaps the slider's track color to its on or off color for the
 * target state and redraws the view; the other callbacks do nothing.
 */
package com.ZalneRix.MinecraftDungeons;

import android.animation.Animator;
import android.view.View;

final class ToggleAnimatorListener implements Animator.AnimatorListener {

    private SwitchSlider slider;
    private boolean checked;
    private View view;

    ToggleAnimatorListener (SwitchSlider slider, boolean checked, View view) {
        this.slider = slider;
        this.checked = checked;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel (Animator animation) {
    }

    @Override
    public final void onAnimationEnd (Animator animation) {
        // onAnimationEnd also runs after a cancel, so a cancelled animation still settles on the
        // target color.
        slider.currentColor = checked ? slider.onColor : slider.offColor;
        view.invalidate();
    }

    @Override
    public final void onAnimationRepeat (Animator animation) {
    }

    @Override
    public final void onAnimationStart (Animator animation) {
    }

}
