package com.torvavex.douyin.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooLoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.Dispatcher;
import server.ApiServer;
import server.Room;
import server.Store;
import server.User;

import static org.robolectric.Shadows.shadowOf;

/** Live room tests: users signed in to the app and IM, screens opened, and the looper run for a while. */
final class LiveDriver {

    private LiveDriver() {
    }

    /** A new user who can sign in to IM. */
    static User user(String tel, String nickname) {
        User user = Store.addUser(tel, "secret");
        user.nickname = nickname;
        Store.imSig(user);
        return user;
    }

    /** Starts the app signed in as user: the splash fetches the settings, the main screen logs in to IM. */
    static AppDriver launch(User user) {
        AppDriver.logIn(user);
        AppDriver driver = new AppDriver();
        driver.launch();
        return driver;
    }

    /** What the set-up screen hands the host's screen for room. */
    static Intent pushIntent(Room room) {
        return new Intent().putExtra("LIVE_START_INFO", JSON.parseObject(ApiServer.toJson(room), CuckooRequestStartLive.class));
    }

    /** A room on air with the host's screen open and the viewer, signed in, watching it. */
    static final class Watching {
        final AppDriver app;
        final CuckooLivePushActivity push;
        final CuckooLivePlayerActivity player;
        /** The two screens' controllers, to turn them. */
        final ActivityController<CuckooLivePushActivity> pushScreen;
        final ActivityController<CuckooLivePlayerActivity> playerScreen;

        Watching(User host, User viewer, Room room) {
            app = launch(viewer);
            become(host);
            pushScreen = open(CuckooLivePushActivity.class, pushIntent(room));
            push = pushScreen.get();
            become(viewer);
            CuckooLiveUtils.getRoomInfo((FragmentActivity) app.current(), room.lid);
            run(1000);
            playerScreen = openStarted(CuckooLivePlayerActivity.class);
            player = playerScreen.get();
        }
    }

    /** Clicks view as user acts, then runs on as other: the room's answer reaches other's screen. */
    static void clickAs(View view, User other) {
        view.performClick();
        AppDriver.logIn(other);
        run(500);
    }

    /**
     * Clicks view as the signed-in user and hands the app over to user to when that click's
     * one-to-one IM message to them has been sent: the message then reaches them as another user's.
     */
    static void clickTo(View view, User to) {
        com.tencent.imsdk.TIMConversation c2c = com.tencent.imsdk.TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.C2C, "bugu_" + to.uid);
        java.util.List<com.tencent.imsdk.TIMMessage> before = c2c.getLastMsgs(1);
        view.performClick();
        for (int i = 0; i < 5000 && c2c.getLastMsgs(1).equals(before); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) sleep(); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        become(to);
        run(500);
    }

    /** Makes user the app's signed-in user, as a login would, and logs in to IM. */
    static void become(User user) {
        AppDriver.logIn(user);
        CuckooLoginUtils.logIM();
        run(100);
    }

    private static final java.util.List<ActivityController<?>> OPENED = new java.util.ArrayList<>();

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        run(1000);
        return controller;
    }

    /**
     * Destroys the screens a test opened, so that their IM listeners (the IM stand-in lives on
     * through the tests of a run) don't take the next test's messages.
     */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed
            }
        }
        OPENED.clear();
        run(500);
    }

    /** Opens the activity that the app started last, which must be of type. */
    static <T extends Activity> ActivityController<T> openStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return open(type, intent);
    }

    /** The texts shown under root, one string. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof android.widget.TextView) sb.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    /** Types digits into a key-driven view (the password boxes). */
    static void typeKeys(View view, String digits) {
        for (char c : digits.toCharArray()) {
            int code = android.view.KeyEvent.KEYCODE_0 + (c - '0');
            view.onKeyDown(code, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
        }
    }

    /** Runs the main looper for ms of its time, waiting for HTTP calls to finish at each step. */
    static void run(long ms) {
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < 250 && http.runningCallsCount() + http.queuedCallsCount() > 0; i++) {
                sleep();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Runs the looper until done holds (work outside OkGo, e.g. the Qiniu SDK's uploads, in real time too), 20 s at most. */
    static void runUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            sleep();
            run(100);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The value of a field that a screen or a device stand-in keeps to itself. */
    static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks id in the dialog fragment shown under tag. */
    static void clickIn(Activity activity, String tag, int id) {
        click(dialog(activity, tag).getDialog().getWindow().getDecorView(), id);
    }

    /** The view under root showing text. */
    static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen and clicks child id (0 for the row itself) of row position. */
    static void clickRow(View root, int listId, int position, int id) {
        android.support.v7.widget.RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(id == 0 ? row : row.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        run(500);
    }

    /** Clicks id in the latest plain dialog (ConfirmDialog and the like). */
    static void clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), id);
    }
}
