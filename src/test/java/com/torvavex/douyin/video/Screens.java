package com.torvavex.douyin.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.view.HomeVideoFragment;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import org.robolectric.shadows.ShadowDialog;

import server.Store;
import server.User;

import static org.robolectric.Shadows.shadowOf;

/** Finding fragments and views on the short-video screens, for the tests of this package. */
final class Screens {

    private Screens() {
    }

    /**
     * A fresh server; a fresh EventBus, without the screens of earlier tests, which stay registered;
     * a fresh Glide (its threads answer to an earlier test's application); ButterKnife's click guard
     * open again: it closes on each click until the main looper runs its reopening, which an
     * earlier test may have left queued.
     */
    static void reset() throws ReflectiveOperationException {
        Store.reset();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        com.bumptech.glide.Glide.tearDown();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Stores user's session as a login does (token, user with IM signature, VIP time), so the app starts logged in. */
    static void logIn(User user) {
        Store.imSig(user);
        AppDriver.logIn(user);
        SharedPerferenceUtil.saveVipTime(String.valueOf(user.vip_time));
    }

    /** The first added fragment of type on the activity, searched through the child fragments too. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null || !fragment.isAdded()) continue;
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view and runs what the click posted on the main looper. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app logged in as user and opens the home tab's video page; returns its first video's view. */
    static View openFeed(AppDriver driver, User user) {
        logIn(user);
        Activity main = driver.launch();
        ((ViewPager) main.findViewById(R.id.roll_view_view_page)).setCurrentItem(3);
        driver.settle();
        return fragment(main, HomeVideoFragment.class).getView();
    }

    /** The view of row position in the list, laid out on a full screen if it isn't shown yet. */
    static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            long down = i < 2 ? t : t + 100;
            view.dispatchTouchEvent(MotionEvent.obtain(down, t + i * 50, actions[i], 10, 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the right button of the last ConfirmDialog. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a result to the activity's onActivityResult, as the system does when a started screen returns. */
    static void result(Activity activity, int requestCode, int resultCode, Intent data) throws ReflectiveOperationException {
        java.lang.reflect.Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        method.setAccessible(true);
        method.invoke(activity, requestCode, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, with real time passing, until done holds or about ten seconds pass. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
