// Stand-in for blankj utilcode (com.blankj.utilcode.util.Utils): holds the application and
// tracks its started activities for ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Map;

public final class Utils {
    private static Application sApp;
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }
    };

    private Utils() {
    }

    public static void init(Application app) {
        // A new application (each Robolectric test makes one) starts a new record of activities.
        if (app != null && app != sApp) {
            sApp = app;
            ACTIVITIES.clear();
            app.registerActivityLifecycleCallbacks(CALLBACKS);
            addRunningActivities();
        }
    }

    /** Activities that were created before init, from the process's activity records; resumed ones last. */
    private static void addRunningActivities() {
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            Field field = thread.getClass().getDeclaredField("mActivities");
            field.setAccessible(true);
            LinkedList<Activity> resumed = new LinkedList<>();
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                Field activity = record.getClass().getDeclaredField("activity");
                Field paused = record.getClass().getDeclaredField("paused");
                activity.setAccessible(true);
                paused.setAccessible(true);
                Activity a = (Activity) activity.get(record);
                if (a != null) {
                    (paused.getBoolean(record) ? ACTIVITIES : resumed).add(a);
                }
            }
            ACTIVITIES.addAll(resumed);
        } catch (Exception e) {
            // Without the records only activities created from now on are known.
        }
    }

    /** The process's current application (taken on with init when it is new), else the one given to init. */
    public static Application getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            init((Application) app);
        } catch (Exception e) {
            if (sApp == null) throw new IllegalStateException("Utils.init(application) was not called", e);
        }
        return sApp;
    }

    private static void toTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }
}
