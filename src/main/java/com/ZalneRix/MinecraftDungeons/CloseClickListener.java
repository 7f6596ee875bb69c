/*
 * Forwards a click on the panel's close bar to the Callback that the ExpandedPanel was built with.
 */
package com.ZalneRix.MinecraftDungeons;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    // 点击关闭按钮监听事件
    private ExpandedPanel panel;

    CloseClickListener(ExpandedPanel expandedPanel) {
        this.panel = expandedPanel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.listener.execute();
    }
}
