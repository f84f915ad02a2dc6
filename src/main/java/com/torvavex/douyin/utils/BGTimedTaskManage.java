package com.torvavex.douyin.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeats a task on the main thread every time milliseconds until stopRunnable.
 */
public class BGTimedTaskManage {

    public interface BGTimeTaskRunnable {
        void onRunTask();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time;
    private BGTimeTaskRunnable timeTaskRunnable;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (timeTaskRunnable != null) {
                timeTaskRunnable.onRunTask();
            }
            handler.postDelayed(this, time);
        }
    };

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeTaskRunnable(BGTimeTaskRunnable timeTaskRunnable) {
        this.timeTaskRunnable = timeTaskRunnable;
    }

    /**
     * Starts the repeats; with runNow the task runs at once, otherwise first after one period. A
     * running repeat is restarted.
     */
    public void startRunnable(boolean runNow) {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, runNow ? 0 : time);
    }

    public void stopRunnable() {
        handler.removeCallbacks(runnable);
    }
}
