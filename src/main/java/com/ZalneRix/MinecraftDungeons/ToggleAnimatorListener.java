package com.ZalneRix.MinecraftDungeons;

import android.animation.Animator;
import android.view.View;

final class ToggleAnimatorListener implements Animator.AnimatorListener {

    private SwitchSlider owner;
    private boolean targetIsExpanded;
    private View view;

    ToggleAnimatorListener (SwitchSlider SwitchSlider, boolean expanded, View view) {
        this.owner = SwitchSlider;
        this.targetIsExpanded = expanded;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel (Animator animation) {
    }

    @Override
    public final void onAnimationEnd (Animator animation) {
        owner.currentColor = targetIsExpanded ? owner.onColor : owner.offColor;
        view.invalidate();
    }

    @Override
    public final void onAnimationRepeat (Animator animation) {
    }

    @Override
    public final void onAnimationStart (Animator animation) {
    }

}
