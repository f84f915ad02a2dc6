// Part of the server stand-in: live rooms: go live, heartbeat, stop, room info, enter and leave,
// members, admins, barrages and gifts. Room events go to the room's IM group through the IM
// service's server API, as the real backend posts them (type numbers of the app's ICustomMsg).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMServerApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveApi {

    static final int USER_IN = 3, USER_OUT = 4, ADMIN = 5, BANNED = 6, GO_OUT = 7, LIVE_CLOSE = 8, GIFT = 1;
    private static final Gson GSON = new Gson();

    static void register() {
        // The room categories to pick from when going live.
        ApiServer.route("page/get_live_type", call -> {
            List<Object> types = new ArrayList<>();
            for (Map.Entry<Integer, String> type : HomeStore.liveTypes().entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", type.getKey());
                row.put("title", type.getValue());
                types.add(row);
            }
            return ApiServer.ok(types);
        });
        // Opens a room for the caller: a password room (1) keeps its key, a paid room (2) its fee.
        ApiServer.route("live/add_new", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            int roomType = call.intParam("room_type", 0), fee = call.intParam("live_fee", 0);
            Map<String, Object> config = Store.siteConfig();
            if (roomType == 1 && empty(call.param("private_key"))) return ApiServer.fail("请设置房间密码");
            if (roomType == 2 && (fee < (int) config.get("live_fee_min") || fee > (int) config.get("live_fee_max"))) {
                return ApiServer.fail("门票金额不正确");
            }
            Room old = LiveStore.roomOf(user.uid);
            if (old != null) close(old);
            HomeStore.Live live = HomeStore.addLive(user, call.param("title"), call.intParam("live_type", 0));
            live.live_image = call.param("live_image") == null ? "" : call.param("live_image");
            live.public_key = roomType == 1 ? call.param("private_key") : "";
            live.live_fee = roomType == 2 ? fee : 0;
            Room room = open(live, user);
            room.room_type = roomType;
            room.province = call.param("province");
            room.city = call.param("city");
            return ApiServer.ok(room);
        });
        // The host's heartbeat: the room's figures.
        ApiServer.route("live/update_live", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null || !room.user_id.equals(user.uid)) return ApiServer.fail("直播间不存在");
            room.heartbeat = System.currentTimeMillis() / 1000;
            return ApiServer.ok(figures(room));
        });
        // The host ends the room; viewers are told. Asking again answers the same summary.
        ApiServer.route("live/stop", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null || !room.user_id.equals(user.uid)) return ApiServer.fail("直播间不存在");
            close(room);
            return ApiServer.ok(summary(room));
        });
        // A room as a viewer sees it, with the viewer's own admin, banned and guard flags.
        ApiServer.route("live/get_live_info", call -> {
            Room room = LiveStore.room(call.param("lid"));
            if (room == null) return ApiServer.fail("直播间不存在");
            return ApiServer.ok(info(room, Store.userByToken(call.param("token"))));
        });
        // The rooms on air, the most watched first, a page at a time.
        ApiServer.route("live/lists", call -> {
            User viewer = Store.userByToken(call.param("token"));
            List<Room> rooms = new ArrayList<>();
            for (HomeStore.Live live : HomeStore.lives()) if (live.live_in == 1) rooms.add(LiveStore.room(String.valueOf(live.lid)));
            rooms.sort((a, b) -> members(b).size() - members(a).size());
            List<Object> rows = new ArrayList<>();
            for (Room room : rooms) rows.add(info(room, viewer));
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // The room before (type 1) or after (type 2) lid among the rooms on air, going round.
        ApiServer.route("live/get_next_live_info", call -> {
            List<HomeStore.Live> lives = new ArrayList<>();
            for (HomeStore.Live live : HomeStore.lives()) if (live.live_in == 1) lives.add(live);
            int at = -1;
            for (int i = 0; i < lives.size(); i++) if (String.valueOf(lives.get(i).lid).equals(call.param("lid"))) at = i;
            if (lives.size() < (at < 0 ? 1 : 2)) return ApiServer.fail("没有更多直播了");
            int next = "1".equals(call.param("type")) ? at - 1 : at + 1;
            HomeStore.Live live = lives.get((next + lives.size()) % lives.size());
            return ApiServer.ok(info(LiveStore.room(String.valueOf(live.lid)), Store.userByToken(call.param("token"))));
        });
        // A viewer enters: a paid room charges its fee once; the room is told. An ended room is
        // only watched again (its replay).
        ApiServer.route("live/member_join", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            if (room == null) return ApiServer.fail("直播间不存在");
            if (room.live_in != 1) return ApiServer.ok(figures(room));
            long now = System.currentTimeMillis() / 1000;
            synchronized (room) {
                Long kicked = room.kicked.get(user.uid);
                if (kicked != null && kicked > now) return ApiServer.fail("你已被踢出直播间");
                if (room.live_fee > 0 && !room.user_id.equals(user.uid) && !room.paid.contains(user.uid)) {
                    if (!LiveStore.spend(user, room.live_fee)) return ApiServer.fail("余额不足");
                    room.income += room.live_fee;
                    room.paid.add(user.uid);
                }
                room.members.add(user.uid);
            }
            countMembers(room);
            Map<String, Object> msg = message(USER_IN, user, room);
            msg.put("desc", user.nickname + " 进入了直播间");
            post(room, user, msg);
            User owner = Store.userByUid(room.user_id);
            Map<String, Object> data = figures(room);
            data.put("fans_count", owner.fans_count);
            data.put("has_admin", room.admins.contains(user.uid) ? "1" : "0");
            data.put("is_follow", HomeStore.follows(user, owner.uid) ? 1 : 0);
            data.put("is_shop", String.valueOf(owner.is_shop));
            return ApiServer.ok(data);
        });
        // A viewer leaves; the room is told.
        ApiServer.route("live/member_exit", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null) return ApiServer.fail("直播间不存在");
            boolean was;
            synchronized (room) {
                was = room.members.remove(user.uid);
            }
            if (was) {
                countMembers(room);
                post(room, user, message(USER_OUT, user, room));
            }
            return ApiServer.ok(summary(room));
        });
        // The room's viewers, a page at a time.
        ApiServer.route("live/member_list", call -> {
            Room room = LiveStore.room(call.param("lid"));
            if (room == null) return ApiServer.fail("直播间不存在");
            User viewer = Store.userByToken(call.param("token"));
            List<Object> rows = new ArrayList<>();
            for (String uid : members(room)) {
                User member = Store.userByUid(uid);
                Map<String, Object> row = person(member);
                row.put("is_admin", room.admins.contains(uid) ? 1 : 0);
                row.put("is_bidden", room.banned.containsKey(uid) ? 1 : 0);
                row.put("banned_type", room.banned.containsKey(uid) ? room.banned.get(uid) : 0);
                row.put("is_lianmai", room.lianmai.contains(uid) ? 1 : 0);
                row.put("is_attention", HomeStore.follows(viewer, uid) ? 1 : 0);
                rows.add(row);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // Whether uid is an admin of room lid.
        ApiServer.route("live/is_admin", call -> {
            Room room = LiveStore.room(call.param("lid"));
            if (room == null) return ApiServer.fail("直播间不存在");
            return ApiServer.ok(java.util.Collections.singletonMap("has_admin", room.admins.contains(call.param("uid")) ? "1" : "0"));
        });
        // A paid barrage: charges barrage_price; answers the room's figures for the message.
        ApiServer.route("live/send_barrage", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null) return ApiServer.fail("直播间不存在");
            int price = (int) Store.siteConfig().get("barrage_price");
            if (!LiveStore.spend(user, price)) return ApiServer.fail("余额不足");
            synchronized (room) {
                room.income += price;
            }
            Map<String, Object> data = figures(room);
            data.put("uid", user.uid);
            return ApiServer.ok(data);
        });
        // The gift catalogue (type 1) or the caller's bag (type 2).
        ApiServer.route("live/giftlist", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            if (call.intParam("type", 1) != 2) return ApiServer.ok(LiveStore.gifts());
            List<Object> bag = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : LiveStore.bag(user).entrySet()) {
                if (e.getValue() <= 0) continue;
                JsonObject row = GSON.toJsonTree(LiveStore.gift(e.getKey())).getAsJsonObject();
                row.addProperty("count", e.getValue());
                bag.add(row);
            }
            return ApiServer.ok(bag);
        });
        ApiServer.route("live/get_gift_num", call -> {
            List<Object> nums = new ArrayList<>();
            for (String[] num : LiveStore.GIFT_NUMS) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("num", num[0]);
                row.put("name", num[1]);
                nums.add(row);
            }
            return ApiServer.ok(nums);
        });
        // Sends num of gift gid to the host: from the bag when it holds them, else paid in coins.
        // Their value counts to the giver's place in the host's contribution rank.
        ApiServer.route("live/gift_to", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            LiveStore.Gift gift = LiveStore.gift(call.intParam("gid", 0));
            int num = call.intParam("num", 0);
            if (room == null || user == null || gift == null || num <= 0) return ApiServer.fail("赠送失败");
            Map<Integer, Integer> bag = LiveStore.bag(user);
            synchronized (LiveStore.class) {
                if (bag.getOrDefault(gift.g_id, 0) >= num) {
                    bag.put(gift.g_id, bag.get(gift.g_id) - num);
                } else if (!LiveStore.spend(user, gift.diamonds * num)) {
                    return ApiServer.fail("余额不足");
                }
            }
            MineStore.contribute(user, Store.userByUid(room.user_id), gift.diamonds * num);
            synchronized (room) {
                room.income += gift.diamonds * num;
                if (!gift.anim_type.isEmpty()) {
                    Map<String, Object> prop = person(user);
                    prop.put("lgid", String.valueOf(room.props.size() + 1));
                    prop.put("name", gift.name);
                    prop.put("icon", gift.icon);
                    prop.put("num", num);
                    prop.put("anim_type", gift.anim_type);
                    room.props.add(prop);
                }
            }
            Map<String, Object> msg = message(GIFT, user, room);
            msg.put("msg", "送出了" + gift.name);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("gift_id", gift.g_id);
            info.put("gift_num", num);
            info.put("num", num);
            info.put("desc", "送出了" + gift.name);
            info.put("icon", gift.icon);
            info.put("gif", gift.svga);
            info.put("is_animated", gift.svga.isEmpty() ? "1" : "2");
            info.put("anim_type", gift.anim_type);
            info.put("total_num", String.valueOf(room.income));
            msg.put("info", info);
            post(room, user, msg);
            return ApiServer.ok(java.util.Collections.singletonMap("coin", user.coin));
        });
    }

    /** The room of HomeStore's row live, hosted by owner. */
    static Room open(HomeStore.Live live, User owner) {
        Room room = new Room();
        room.lid = String.valueOf(live.lid);
        room.user_id = owner.uid;
        room.nickname = owner.nickname;
        room.head_image = owner.headpic;
        room.group_id = "live_" + live.lid;
        room.title = live.title;
        room.live_image = live.live_image;
        room.public_key = live.public_key;
        room.live_fee = live.live_fee;
        room.room_type = live.live_fee > 0 ? 2 : live.public_key.isEmpty() ? 0 : 1;
        room.live_type = live.live_type;
        room.channelid = "stream_" + owner.uid + "_" + live.lid;
        room.push_rtmp = "rtmp://live.example/live/" + room.channelid;
        room.play_rtmp = "rtmp://live.example/live/" + room.channelid;
        room.play_flv = "http://live.example/live/" + room.channelid + ".flv";
        room.play_hls = "http://live.example/live/" + room.channelid + ".m3u8";
        room.is_shop = String.valueOf(owner.is_shop);
        room.create_time = room.begin_time = room.heartbeat = System.currentTimeMillis() / 1000;
        LiveStore.put(room);
        return room;
    }

    /** Ends the room once: off the lists, recorded for replay, viewers told. */
    static void close(Room room) {
        synchronized (room) {
            if (room.live_in != 1) return;
            room.live_in = 3;
            room.end_time = System.currentTimeMillis() / 1000;
            room.play_url = "http://live.example/replay/" + room.channelid + ".mp4";
        }
        for (HomeStore.Live live : HomeStore.lives()) if (room.lid.equals(String.valueOf(live.lid))) live.live_in = 3;
        User owner = Store.userByUid(room.user_id);
        Map<String, Object> msg = message(LIVE_CLOSE, owner, room);
        msg.put("desc", "直播已结束");
        post(room, owner, msg);
    }

    static JsonObject info(Room room, User viewer) {
        JsonObject info = GSON.toJsonTree(room).getAsJsonObject();
        String uid = viewer == null ? "" : viewer.uid;
        info.addProperty("is_admin", room.admins.contains(uid) ? 1 : 0);
        info.addProperty("is_bidden", room.banned.containsKey(uid) ? 1 : 0);
        int guards = 0, isGuard = 0;
        for (LiveStore.Guard guard : LiveStore.guardsOf(room.user_id)) {
            guards++;
            if (guard.uid.equals(uid)) isGuard = 1;
        }
        info.addProperty("is_guard", isGuard);
        info.addProperty("guard_count", guards);
        if (!room.notice.isEmpty()) {
            User by = Store.userByUid(room.noticeUid);
            Map<String, Object> notice = person(by);
            notice.put("notice", room.notice);
            notice.put("is_admin", room.admins.contains(by.uid) ? "1" : "0");
            info.add("live_notice", GSON.toJsonTree(notice));
        }
        return info;
    }

    static List<String> members(Room room) {
        synchronized (room) {
            return new ArrayList<>(room.members);
        }
    }

    private static void countMembers(Room room) {
        for (HomeStore.Live live : HomeStore.lives()) if (room.lid.equals(String.valueOf(live.lid))) live.member_count = members(room).size();
    }

    static Map<String, Object> figures(Room room) {
        Map<String, Object> data = new LinkedHashMap<>();
        String count = String.valueOf(members(room).size());
        data.put("total_num", String.valueOf(room.income));
        data.put("count", count);
        data.put("show_num", count);
        return data;
    }

    /** The room's takings: the goods its paid orders hold (not cancelled or refunded) and its diamonds. */
    private static Map<String, Object> summary(Room room) {
        Map<String, Object> data = new LinkedHashMap<>();
        int goods = 0;
        synchronized (ShopStore.class) {
            for (ShopStore.Order order : ShopStore.orders.values()) {
                if (order.lid.equals(room.lid) && order.status != 0 && order.status != 4 && order.status != 12) goods += order.number;
            }
        }
        data.put("goods_number", String.valueOf(goods));
        data.put("total_diamonds", String.valueOf(room.income));
        return data;
    }

    /** The public fields of a user, as a message's sender or a list row. */
    static Map<String, Object> person(User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", user.uid);
        row.put("nickname", user.nickname);
        row.put("headpic", user.headpic);
        row.put("level_img", user.level_img);
        row.put("level_name", user.level_name);
        return row;
    }

    /** A room event about user (the sender), with the room's viewer count; info.uid is user too. */
    static Map<String, Object> message(int type, User user, Room room) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", type);
        msg.put("sender", person(user));
        msg.put("show_num", String.valueOf(members(room).size()));
        Map<String, Object> info = figures(room);
        info.put("uid", user.uid);
        msg.put("info", info);
        return msg;
    }

    static void post(Room room, User from, Map<String, Object> msg) {
        TIMServerApi.sendGroupCustomMsg(room.group_id, "bugu_" + from.uid, ApiServer.toJson(msg));
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
