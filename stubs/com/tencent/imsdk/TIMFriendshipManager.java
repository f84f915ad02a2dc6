// Stand-in for the Tencent IM SDK (com.tencent.imsdk): profiles and the blacklist of the
// in-process IM service, kept in memory.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.sns.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Set<String> blackList = new LinkedHashSet<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    synchronized TIMUserProfile profile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }

    public void setNickName(String nickName, TIMCallBack cb) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        profile(manager.getLoginUser()).nickName = nickName == null ? "" : nickName;
        TIMManager.success(cb);
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String identifier : identifiers) {
            list.add(profile(identifier));
        }
        TIMManager.success(cb, list);
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        changeBlackList(identifiers, true, cb);
    }

    public void delBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        changeBlackList(identifiers, false, cb);
    }

    private void changeBlackList(List<String> identifiers, boolean add, TIMValueCallBack<List<TIMFriendResult>> cb) {
        if (!TIMManager.getInstance().isLoggedIn()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        synchronized (this) {
            for (String identifier : identifiers) {
                boolean changed = add ? blackList.add(identifier) : blackList.remove(identifier);
                results.add(new TIMFriendResult(identifier, changed ? 0 : 1));
            }
        }
        TIMManager.success(cb, results);
    }
}
