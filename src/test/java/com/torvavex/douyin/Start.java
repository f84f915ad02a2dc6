package com.torvavex.douyin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric against the server stand-in, from the launcher activity
 * until it settles, and prints the activities reached and the texts on the last screen.
 * Run with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        AppDriver driver = new AppDriver();
        Activity last = driver.launch();
        System.out.println("[start] last screen: " + (last == null ? "none" : last.getClass().getName()));
        for (String text : driver.visibleTexts()) {
            System.out.println("[start] text: " + text);
        }
    }
}
