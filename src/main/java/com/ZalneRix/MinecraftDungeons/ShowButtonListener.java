/*
 * Outside-touch listener for the root layout that returns the menu to its collapsed button.
 */
package com.ZalneRix.MinecraftDungeons;

import android.view.View;

final class ShowButtonListener implements View.OnClickListener {
    private FloatingMenu menu;

    ShowButtonListener(FloatingMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        this.menu.showButton();
    }
}
