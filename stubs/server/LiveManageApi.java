// Part of the server stand-in: running a live room: admins, bans, kicks, the announcement and the ad
// image, each posted to the room's IM group; the notices of coming shows and the host's past shows.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LiveManageApi {

    static final int DELETE_AD = 9, ADS_IMG = 10;
    private static final Gson GSON = new Gson();

    static void register() {
        // The host makes uid an admin of the room, or no longer one.
        ApiServer.route("live/update_management", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token")), target = Store.userByUid(call.param("uid"));
            if (room == null || user == null || target == null) return ApiServer.fail("参数错误");
            if (!room.user_id.equals(user.uid)) return ApiServer.fail("只有主播可以设置管理员");
            boolean admin;
            synchronized (room) {
                admin = !room.admins.remove(target.uid);
                if (admin) room.admins.add(target.uid);
            }
            Map<String, Object> msg = about(LiveApi.ADMIN, user, target, room, admin ? " 被设为管理员" : " 被取消管理员");
            info(msg).put("has_admin", admin ? "1" : "0");
            LiveApi.post(room, user, msg);
            return ApiServer.ok("");
        });
        // Mutes uid (type 1) for this show (banned_type 1) or for good (2), or lifts it (type 2).
        // The host and admins may; a user may lift their own.
        ApiServer.route("live/update_banned_new", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token")), target = Store.userByUid(call.param("uid"));
            if (room == null || user == null || target == null) return ApiServer.fail("参数错误");
            boolean mute = call.intParam("type", 1) == 1;
            if (!moderates(room, user) && !(target == user && !mute)) return ApiServer.fail("没有权限");
            boolean changed;
            synchronized (room) {
                changed = mute ? room.banned.put(target.uid, call.intParam("banned_type", 1)) == null : room.banned.remove(target.uid) != null;
            }
            if (changed) LiveApi.post(room, user, about(LiveApi.BANNED, user, target, room, mute ? " 被禁言" : " 被解除禁言"));
            return ApiServer.ok("");
        });
        // Sends uid out of the room for time minutes.
        ApiServer.route("live/live_kicking", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token")), target = Store.userByUid(call.param("uid"));
            if (room == null || user == null || target == null) return ApiServer.fail("参数错误");
            if (!moderates(room, user) || target.uid.equals(room.user_id)) return ApiServer.fail("没有权限");
            synchronized (room) {
                room.kicked.put(target.uid, System.currentTimeMillis() / 1000 + 60L * call.intParam("time", 60));
                room.members.remove(target.uid);
            }
            LiveApi.post(room, user, about(LiveApi.GO_OUT, user, target, room, " 被踢出直播间"));
            return ApiServer.ok("");
        });
        // The room's announcement, shown to everybody who enters from now on.
        ApiServer.route("live/add_live_notice", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null || !moderates(room, user)) return ApiServer.fail("没有权限");
            synchronized (room) {
                room.notice = call.param("notice");
                room.noticeUid = user.uid;
            }
            return ApiServer.ok("");
        });
        // The room's ad image: set or taken down; the room is told.
        ApiServer.route("live/update_ad", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null || !moderates(room, user)) return ApiServer.fail("没有权限");
            room.ad_img = call.param("ad_img");
            Map<String, Object> msg = LiveApi.message(ADS_IMG, user, room);
            info(msg).put("room_id", room.lid);
            info(msg).put("ad_img", room.ad_img);
            LiveApi.post(room, user, msg);
            return ApiServer.ok("");
        });
        ApiServer.route("live/del_ad", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null || !moderates(room, user)) return ApiServer.fail("没有权限");
            room.ad_img = "";
            LiveApi.post(room, user, LiveApi.message(DELETE_AD, user, room));
            return ApiServer.ok("");
        });

        // A notice of a coming show, listed with the others (HomeStore), with its type.
        ApiServer.route("live/send_live_notice", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            if (call.param("title") == null || call.param("title").isEmpty()) return ApiServer.fail("请输入标题");
            HomeStore.addNotice(user, call.param("title"), call.param("live_time")).type = call.intParam("type", 1);
            return ApiServer.ok("");
        });
        // The caller's ended shows, newest first, each with its replay.
        ApiServer.route("page/get_live_log_list", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (Room room : LiveStore.roomsOf(user.uid)) {
                if (room.live_in == 1) continue;
                JsonObject row = GSON.toJsonTree(room).getAsJsonObject();
                row.addProperty("headpic", user.headpic);
                rows.add(row);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
    }

    static boolean moderates(Room room, User user) {
        synchronized (room) {
            return room.user_id.equals(user.uid) || room.admins.contains(user.uid);
        }
    }

    /** An event by user about target, told as target's nickname and what happened. */
    private static Map<String, Object> about(int type, User user, User target, Room room, String what) {
        Map<String, Object> msg = LiveApi.message(type, user, room);
        msg.put("desc", target.nickname + what);
        info(msg).put("uid", target.uid);
        return msg;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> info(Map<String, Object> msg) {
        return (Map<String, Object>) msg.get("info");
    }
}
