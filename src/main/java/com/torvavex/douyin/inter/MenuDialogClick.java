package com.torvavex.douyin.inter;

import android.content.DialogInterface;

/**
 * Click on an item of a bottom menu dialog; position indexes the items as they were added.
 */
public interface MenuDialogClick {
    void OnMenuItemClick(DialogInterface dialog, int position);
}
