/*
 * Turns a click elsewhere into a toggle change, taking the target state from the setting rather
 * than the view.
 */
package com.ZalneRix.MinecraftDungeons;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {

    private ToggleView toggle;
    private SettingItem setting;

    ToggleClickListener (ToggleView toggle, SettingItem setting) {
        this.toggle = toggle;
        this.setting = setting;
    }

    @Override
    public final void onClick (View view) {
        toggle.setChecked(!setting.enabled);
    }

}
