// Stand-in for the bogokj library's com.bogokj.library.utils.SDToast: a short Toast.
package com.bogokj.library.utils;

import com.blankj.utilcode.util.ToastUtils;

public class SDToast {

    public static void showToast(String text) {
        ToastUtils.showShort(text);
    }
}
