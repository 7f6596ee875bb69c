/*
 * Callback given to ExpandedPanel; running it hides the panel and shows the floating button again.
 */
package com.ZalneRix.MinecraftDungeons;

final class PanelCloseListener implements Callback {
    // 关闭按钮的点击监听
    private FloatingMenu menu;

    PanelCloseListener(FloatingMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void execute() {
        this.menu.showButton();
    }
}
