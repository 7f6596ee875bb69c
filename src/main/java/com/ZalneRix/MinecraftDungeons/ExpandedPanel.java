/*
 * Vertical panel shown when the floating menu opens: a 45 dp close bar on top, then a square
 * scroll area holding one control per item from ModLoader. Kind 1 items become buttons, kind 0
 * items become rows, and any other kind is skipped. The close bar runs the Callback given to the
 * constructor, which FloatingMenu uses to collapse back to the button.
 */
package com.ZalneRix.MinecraftDungeons;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

public final class ExpandedPanel extends LinearLayout {
    private int size;
    private LinearLayout content;
    private int buttonHeight;
    /**
     * Package-visible so that CloseClickListener can run it.
     */
    Callback listener;

    public ExpandedPanel(Context context, int size, Callback listener) {
        super(context);
        this.listener = listener;
        this.size = size;
        this.buttonHeight = DisplayScale.getInstance().toPixels(45.0F);

        setBackgroundDrawable(new TransparentRoundedBackground());
        setOrientation(VERTICAL);

        CloseButton close = new CloseButton(context);
        close.setOnClickListener(new CloseClickListener(this));
        close.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.buttonHeight));
        addView(close);

        buildContent(context);
    }

    private void buildContent(Context context) {
        // 构建内容区域
        ScrollView scroller = new ScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.setVerticalScrollBarEnabled(false);
        scroller.setFillViewport(true);

        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setGravity(Gravity.CENTER);
        this.content = rows;

        scroller.addView(this.content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The list is cast unchecked, so an element that is not a SettingItem fails here with a
        // ClassCastException.
        for (SettingItem item : (List<SettingItem>) ModLoader.instance.getItems()) {
            if (item.kind == 1) {
                SettingItem.addSettingButton(this.content, item);
                continue;
            }
            if (item.kind == 0) {
                SettingRowBuilder.addSettingRow(this.content, item);
            }
        }
        // The scroll area is half the passed size on each side; FloatingMenu passes the smaller
        // screen dimension, so 1080 gives a 540 px square.
        addView(scroller, new LinearLayout.LayoutParams(this.size / 2, this.size / 2));
    }
}
