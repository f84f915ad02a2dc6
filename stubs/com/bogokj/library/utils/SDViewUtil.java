// Stand-in for the bogokj library's com.bogokj.library.utils.SDViewUtil: view tree helpers.
package com.bogokj.library.utils;

import android.view.View;
import android.view.ViewGroup;

public class SDViewUtil {

    /** Makes child the only child of parent, taking it from any former parent. */
    public static void replaceView(ViewGroup parent, View child) {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.removeAllViews();
        parent.addView(child);
    }
}
