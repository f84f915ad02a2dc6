// Stand-in for MobTools (com.mob.tools.utils.Strings): a string resource of the running app.
package com.mob.tools.utils;

import android.app.ActivityThread;

public class Strings {
    public static String getString(int resId) {
        return ActivityThread.currentApplication().getString(resId);
    }
}
