// Stand-in for Umeng push (com.umeng.message.PushAgent): push registration with no push service
// behind it. Registration succeeds with no device token; aliases are kept per type and each change
// reports success; no push ever arrives. Callbacks run on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, String> aliases = new HashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(""));
        }
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        done(callBack);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        synchronized (aliases) {
            if (alias != null && alias.equals(aliases.get(type))) {
                aliases.remove(type);
            }
        }
        done(callBack);
    }

    private void done(final UTrack.ICallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onMessage(true, ""));
        }
    }
}
