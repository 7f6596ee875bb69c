/*
 * Callback for a switch state change, given the view and its new state.
 */
package com.ZalneRix.MinecraftDungeons;

import android.view.View;

public interface ToggleListener {
    void onToggled (View view, boolean state);
}
