package com.torvavex.douyin.widget.action;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup menu shown next to an action button.
 */
public class PopMenu extends PopupWindow {

    public PopMenu(Context context) {
        super(context);
    }
}
