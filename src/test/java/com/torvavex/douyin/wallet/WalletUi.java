package com.torvavex.douyin.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Taps, types and reads the wallet screens: views by id or by text, in activities and the latest dialog. */
final class WalletUi {

    private WalletUi() {
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(AppDriver driver, View view) {
        view.performClick();
        driver.settle();
    }

    static void tap(AppDriver driver, Activity activity, int id) {
        tap(driver, activity.findViewById(id));
    }

    /** Taps the shown view with the text (or its tappable parent) in the latest dialog, else in the root. */
    static void tapText(AppDriver driver, View root, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = find(root, text);
        if (view == null) throw new AssertionError("no view with text " + text + " in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(driver, view);
    }

    static void tapText(AppDriver driver, Activity activity, String text) {
        tapText(driver, activity.getWindow().getDecorView(), text);
    }

    /** The shown texts under root, joined by "|". */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder("|");
        collect(root, sb);
        return sb.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Settles until done holds (work such as a payment or an upload runs on its own thread), at most 10 s. */
    static void settleUntil(AppDriver driver, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            driver.settle();
        }
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder sb) {
        if (!view.isShown()) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
