package com.torvavex.douyin.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import server.User;

import static org.robolectric.Shadows.shadowOf;

/** Taps and reads the screens of the mine tests. */
final class MineUi {

    private MineUi() {
    }

    /** A new user whose session the app has stored, as after a login. */
    static User logIn(String tel) {
        User me = Store.addUser(tel, "secret");
        AppDriver.logIn(me);
        return me;
    }

    /** Opens the main screen's mine tab. */
    static Activity mineTab(AppDriver driver) {
        Activity main = driver.launch();
        main.findViewById(com.torvavex.douyin.R.id.mine_tab).performClick();
        driver.settle();
        return main;
    }

    /** Clicks the view (or its clickable parent) without following what it starts; returns the activity it started, or null. */
    static Intent started(View root, int id) {
        View view = root.findViewById(id);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(AppDriver driver, Activity activity, int id) {
        activity.findViewById(id).performClick();
        driver.settle();
    }

    /** Taps the shown view with the text (or its clickable parent) in the latest dialog, else in the activity. */
    static void tapText(AppDriver driver, Activity activity, String text) {
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) find(dialog.getWindow().getDecorView(), text, found);
        if (found.isEmpty()) find(activity.getWindow().getDecorView(), text, found);
        if (found.isEmpty()) throw new AssertionError("no view with text " + text);
        View view = found.get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        driver.settle();
    }

    /** The shown texts under root with the id. */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    /** Settles until done holds (work on another thread, such as an upload), at most 10 s. */
    static void settleUntil(AppDriver driver, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            driver.settle();
        }
    }

    private static void collect(View view, int id, List<String> texts) {
        if (!view.isShown()) return;
        if (view.getId() == id && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, texts);
        }
    }

    private static void find(View view, String text, List<View> found) {
        if (!view.isShown()) return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
