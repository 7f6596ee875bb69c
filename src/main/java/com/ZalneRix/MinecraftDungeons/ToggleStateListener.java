/*
 * Stores the new switch state in the setting and sends its key over the local socket, with 1 for
 * on and 0 for off.
 */
package com.ZalneRix.MinecraftDungeons;

import android.view.View;

final class ToggleStateListener implements ToggleListener {

    private SettingItem setting;

    ToggleStateListener (SettingItem setting) {
        this.setting = setting;
    }

    @Override
    public final void onToggled (View toggle, boolean checked) {
        setting.enabled = checked;
        LocalSocketClient.getInstance().send(setting.key, setting.enabled ? 1 : 0);
    }

}
