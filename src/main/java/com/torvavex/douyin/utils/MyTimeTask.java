package com.torvavex.douyin.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs task every time seconds on a timer thread, the first run one period after start, until
 * stop.
 */
public class MyTimeTask {

    private Timer timer;
    private final TimerTask task;
    private final long time;

    public MyTimeTask(long time, TimerTask task) {
        this.time = time;
        this.task = task;
    }

    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    task.run();
                }
            }, time * 1000, time * 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
