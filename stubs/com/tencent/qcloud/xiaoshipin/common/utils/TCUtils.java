// Stand-in for the Tencent short-video kit (com.tencent.qcloud.xiaoshipin.common.utils.TCUtils):
// input checks used by the login screens.
package com.tencent.qcloud.xiaoshipin.common.utils;

public class TCUtils {
    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 6 to 16 letters and digits.
     */
    public static boolean isPasswordValid(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }
}
