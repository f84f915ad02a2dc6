package com.torvavex.douyin.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;

import org.robolectric.RuntimeEnvironment;

import server.User;

import static org.robolectric.Shadows.shadowOf;

/** Reaching and using the message screens in the message tests. */
final class Screens {

    private Screens() {
    }

    /** Starts the app with the user's session stored and opens the main screen's message tab. */
    static Activity messageTab(AppDriver driver, User user) {
        AppDriver.logIn(user);
        Activity main = driver.launch();
        main.findViewById(R.id.private_letter_tab).performClick();
        return driver.settle();
    }

    /** Clicks the view and runs what the click posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of row position in the screen's list. */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The activity that the app started last, taken off the started list so the driver won't open it. */
    static Intent takeStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
