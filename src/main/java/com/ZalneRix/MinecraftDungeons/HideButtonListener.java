/*
 * Click handler for the floating icon: it hides the icon and opens the panel through showPanel,
 * which hides the icon as well.
 */
package com.ZalneRix.MinecraftDungeons;

import android.view.View;

final class HideButtonListener implements View.OnClickListener {
    // 悬浮按钮的点击监听：隐藏按钮并展开面板
    private FloatingMenu menu;

    HideButtonListener(FloatingMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        this.menu.toggleButton.setVisibility(View.GONE);
        this.menu.showPanel();
    }
}
