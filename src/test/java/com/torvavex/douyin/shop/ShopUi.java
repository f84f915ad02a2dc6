package com.torvavex.douyin.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Taps and reads the shop screens: views by id or text, in activities and the latest dialog. */
final class ShopUi {

    private ShopUi() {
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps the index-th shown view with the id under root, then lets the app settle. */
    static void tap(AppDriver driver, View root, int id, int index) {
        List<View> found = new ArrayList<>();
        find(root, v -> v.getId() == id, found);
        if (found.size() <= index) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id) + " #" + index);
        found.get(index).performClick();
        driver.settle();
    }

    static void tap(AppDriver driver, Activity activity, int id) {
        tap(driver, activity.getWindow().getDecorView(), id, 0);
    }

    /** Taps the shown view with the text (or its tappable parent) in the latest dialog, else in the activity. */
    static void tapText(AppDriver driver, Activity activity, String text) {
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) find(dialog.getWindow().getDecorView(), v -> hasText(v, text), found);
        if (found.isEmpty()) find(activity.getWindow().getDecorView(), v -> hasText(v, text), found);
        if (found.isEmpty()) throw new AssertionError("no view with text " + text);
        View view = found.get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        driver.settle();
    }

    /** Settles until done holds (work such as a payment runs on its own thread), at most 10 s. */
    static void settleUntil(AppDriver driver, Done done) {
        for (int i = 0; i < 100 && !done.test(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            driver.settle();
        }
    }

    interface Done {
        boolean test();
    }

    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The shown texts of the activity, joined by "|". */
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown texts of the latest dialog. */
    static String dialogTexts() {
        return texts(dialogRoot());
    }

    private static String texts(View root) {
        List<View> found = new ArrayList<>();
        find(root, v -> v instanceof TextView, found);
        StringBuilder sb = new StringBuilder("|");
        for (View v : found) sb.append(((TextView) v).getText()).append('|');
        return sb.toString();
    }

    /** Answers the picker that the activity started, as the gallery does, with a picture holding the text's bytes. */
    static void pickPicture(AppDriver driver, Activity activity, String picture) {
        AppDriver.answerPicker(activity, picture.getBytes());
        driver.settle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static boolean hasText(View v, String text) {
        return v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    private interface Match {
        boolean test(View v);
    }

    private static void find(View view, Match match, List<View> found) {
        if (!view.isShown()) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), match, found);
        }
    }
}
