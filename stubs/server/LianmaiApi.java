// Part of the server stand-in: viewers on the host's link mic. The room's IM group is told who is on
// it (a data message, data_type 1, with each guest's push and low-latency play streams).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LianmaiApi {

    static final int DATA = 24;

    static void register() {
        // A viewer may ask room_id's host for the link mic.
        ApiServer.route("Liveconnect/check_lianmai", call -> {
            Room room = LiveStore.room(call.param("room_id"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null || room.live_in != 1) return ApiServer.fail("直播间不存在");
            if (room.user_id.equals(user.uid) || room.banned.containsKey(user.uid)) return ApiServer.fail("不能申请连麦");
            return ApiServer.ok("");
        });
        // The host takes to_user_id on: answers the streams and tells the room.
        ApiServer.route("Liveconnect/start_lianmai", call -> {
            Room room = hostsRoom(call);
            User guest = Store.userByUid(call.param("to_user_id"));
            if (room == null || guest == null) return ApiServer.fail("连麦失败");
            synchronized (room) {
                room.lianmai.add(guest.uid);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("play_rtmp_acc", room.play_rtmp + "?acc");
            data.put("push_rtmp2", pushUrl(room, guest.uid));
            tell(room, Store.userByUid(room.user_id));
            return ApiServer.ok(data);
        });
        // The host has the guest's stream: it is mixed into the room's.
        ApiServer.route("Liveconnect/mix_stream", call -> {
            Room room = hostsRoom(call);
            if (room == null || !room.lianmai.contains(call.param("to_user_id"))) return ApiServer.fail("混流失败");
            synchronized (room) {
                room.mixed.add(call.param("to_user_id"));
            }
            return ApiServer.ok("");
        });
        // The host ends to_user_id's link mic, or a guest ends their own ("0").
        ApiServer.route("Liveconnect/stop_lianmai", call -> {
            Room room = LiveStore.room(call.param("room_id"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null) return ApiServer.fail("直播间不存在");
            String guest = room.user_id.equals(user.uid) ? call.param("to_user_id") : user.uid;
            boolean was;
            synchronized (room) {
                was = room.lianmai.remove(guest);
                room.mixed.remove(guest);
            }
            if (was) tell(room, user);
            return ApiServer.ok("");
        });
    }

    private static Room hostsRoom(Call call) {
        Room room = LiveStore.room(call.param("room_id"));
        User user = Store.userByToken(call.param("token"));
        return room == null || user == null || !room.user_id.equals(user.uid) ? null : room;
    }

    private static String pushUrl(Room room, String uid) {
        return "rtmp://live.example/live/lianmai_" + room.lid + "_" + uid;
    }

    /** The room's list of guests, to its IM group. */
    private static void tell(Room room, User from) {
        List<Object> list = new ArrayList<>();
        List<String> guests;
        synchronized (room) {
            guests = new ArrayList<>(room.lianmai);
        }
        for (String uid : guests) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("user_id", uid);
            item.put("push_rtmp2", pushUrl(room, uid));
            item.put("play_rtmp2_acc", pushUrl(room, uid) + "?acc");
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("play_rtmp_acc", room.play_rtmp + "?acc");
        data.put("list_lianmai", list);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", DATA);
        msg.put("sender", LiveApi.person(from));
        msg.put("data_type", 1);
        msg.put("data", data);
        LiveApi.post(room, from, msg);
    }
}
