package com.torvavex.douyin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import okhttp3.Dispatcher;
import server.ApiServer;
import server.User;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the real app in Robolectric against the server stand-in: launches the manifest's launcher
 * activity, runs the main looper and follows every activity the app starts, until nothing new
 * happens for a while. Prints each activity reached and each toast.
 */
public class AppDriver {

    private static final long STEP_MS = 250;
    private static final long QUIET_MS = 8000;
    private static final long MAX_MS = 120000;

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> controller;
    /** The activities under the current one, the nearest first. */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private int toastsSeen;
    private static int picturesPicked;

    public AppDriver() {
        ApiServer.start();
        // An installed app is signed; Robolectric installs it without a signature.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info != null && info.signatures == null) {
            info.signatures = new Signature[]{new Signature("stand-in signing certificate".getBytes())};
        }
    }

    /** Opens the launcher activity and runs until the app settles; returns the last activity. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("the manifest names no launcher activity");
        open(intent);
        return settle();
    }

    /**
     * Runs the main looper (and waits for HTTP calls) until nothing new happens for QUIET_MS of
     * looper time. Work on real-time timers (java.util.Timer, e.g. the splash ad rotation) is not
     * waited for.
     */
    public Activity settle() {
        long quiet = 0;
        long total = 0;
        while (quiet < QUIET_MS && total < MAX_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            total += STEP_MS;
            quiet += STEP_MS;
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                System.out.println("[start] toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                quiet = 0;
            }
            Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
            if (http.runningCallsCount() + http.queuedCallsCount() > 0) {
                quiet = 0;
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return current();
    }

    /** Opens the activity that intent names and runs until the app settles; returns the last activity. */
    public Activity start(Intent intent) {
        open(intent);
        return settle();
    }

    /** The controller of the current activity, to pause or resume it. */
    public ActivityController<? extends Activity> controller() {
        return controller;
    }

    /** Saves a session for user as a login does (token and user), as if the app had started with it. */
    public static UserInfoBean logIn(User user) {
        UserInfoBean saved = JSON.parseObject(ApiServer.toJson(user), UserInfoBean.class);
        SharedPerferenceUtil.saveToken(saved.getToken());
        SaveData.getInstance().saveData(saved);
        CuckooApplication.getInstance().setIsLogin(true);
        return saved;
    }

    /** The nickname in the IM service's profile of the account (e.g. "bugu_10001"). */
    public static String imNickName(String identifier) {
        List<String> nick = new ArrayList<>();
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identifier), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                nick.add(profiles.get(0).getNickName());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return nick.get(0);
    }

    /** Closes the current activity (unless the app has finished it) and returns to the one under it. */
    public Activity back() {
        if (!current().isFinishing()) current().finish();
        controller.pause().stop().destroy();
        controller = below.pop();
        controller.restart().resume();
        return settle();
    }

    /** Answers the picture picker that the activity started last as the system's gallery does: with a media store Uri of the picture. */
    public static void answerPicker(Activity activity, byte[] picture) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        if (asked == null || !Intent.ACTION_PICK.equals(asked.intent.getAction()) || !"image/*".equals(asked.intent.getType())) {
            throw new AssertionError("no picture picker started: " + (asked == null ? null : asked.intent));
        }
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null && started.filterEquals(asked.intent)) shadowOf(activity).getNextStartedActivity();
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(++picturesPicked));
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    public Activity current() {
        return controller == null ? null : controller.get();
    }

    /** The non-empty texts of the TextViews and Buttons shown on the current screen and its latest dialog. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        if (current() != null) collectTexts(current().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collectTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (component == null) {
            System.out.println("[start] not an app activity, not followed: " + intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("activity class missing: " + component.getClassName(), e);
        }
        ActivityController<? extends Activity> previous = controller;
        if (previous != null) previous.pause();
        System.out.println("[start] activity: " + type.getName());
        controller = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy(); else below.push(previous);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (!TextUtils.isEmpty(text)) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
