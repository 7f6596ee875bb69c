/*
 * Click handler that sends the setting's key with the current time in milliseconds cast to int,
 * which keeps only the low 32 bits.
 */
package com.ZalneRix.MinecraftDungeons;

import android.view.View;

final class SettingClickListener implements View.OnClickListener {

    private SettingItem setting;

    SettingClickListener (SettingItem setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick (View view) {
        LocalSocketClient.getInstance().send(setting.key, (int) System.currentTimeMillis());
    }

}
