package com.torvavex.douyin.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.TimeUtils;

import java.lang.reflect.Field;

import server.ApiServer;
import server.Store;
import server.User;

import static org.robolectric.Shadows.shadowOf;

/** Typing and clicking on the login screens, and a stored session, for the login tests. */
final class Ui {

    private Ui() {
    }

    /**
     * The login button ignores a click less than a second (real time) after the one before, and
     * keeps that time in a static field, across tests too; tests click faster than that.
     */
    static void forgetLastClick() throws ReflectiveOperationException {
        Field last = TimeUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the view and runs what the click posted on the main looper. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A server account whose session the app has stored, as after an earlier login. */
    static User session(String tel, String password) {
        User user = Store.addUser(tel, password);
        UserInfoBean saved = JSON.parseObject(ApiServer.toJson(user), UserInfoBean.class);
        SharedPerferenceUtil.saveToken(saved.getToken());
        SaveData.getInstance().saveData(saved);
        return user;
    }
}
