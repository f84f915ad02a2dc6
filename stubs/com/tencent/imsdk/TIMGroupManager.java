// Stand-in for the Tencent IM SDK (com.tencent.imsdk): groups of the in-process IM service and
// their members, kept in memory. Joining a group the service has not seen yet creates it: such a
// group is one the backend made, a live room's chat room, which the conversation list leaves out.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Set<String> chatRooms = new HashSet<>();
    private int nextGroup = 1;

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    private synchronized Set<String> members(String groupId) {
        Set<String> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groups.put(groupId, members);
        }
        return members;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            if (!groups.containsKey(groupId)) {
                chatRooms.add(groupId);
            }
            members(groupId).add(manager.getLoginUser());
        }
        TIMManager.success(cb);
    }

    synchronized boolean isChatRoom(String groupId) {
        return chatRooms.contains(groupId);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            members(groupId).remove(manager.getLoginUser());
        }
        TIMManager.success(cb);
    }

    /**
     * Creates a group holding the given members and the creator; answers the new group id.
     */
    public void createGroup(String type, List<String> members, String name, TIMValueCallBack<String> cb) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String groupId;
        synchronized (this) {
            groupId = "group_" + nextGroup++;
            Set<String> set = members(groupId);
            set.add(manager.getLoginUser());
            if (members != null) {
                set.addAll(members);
            }
        }
        TIMManager.success(cb, groupId);
    }
}
