// Stand-in for ShareSDK (cn.sharesdk.framework): a sign-in/share platform. No third-party app or
// service stands behind it: every action reports that the user cancelled (onCancel on the main
// thread, to the listener set at that time).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    public void removeAccount(boolean removeCookie) {
    }

    private void cancel(final int action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCancel(this, action);
            }
        });
    }
}
