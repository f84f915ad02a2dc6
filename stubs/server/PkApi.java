// Part of the server stand-in: PK between two hosts on air. A host picks another from the list of
// hosts on air and asks; the other accepts (the PK starts and that room is told), refuses, or
// either ends it (both rooms are told). Link-mic state reads is_lianmai "1" for a host in a PK.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PkApi {

    static final int START_PK = 34, STOP_PK = 35;

    static void register() {
        // The other hosts on air.
        ApiServer.route("Liveconnect/live_list", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            return ApiServer.ok(java.util.Collections.singletonMap("data", hosts(user, null)));
        });
        // The other hosts on air whose nickname or id holds key, a page at a time.
        ApiServer.route("Liveconnect/search_live_list", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            return ApiServer.ok(HomeApi.paged(hosts(user, call.param("key") == null ? "" : call.param("key")), call));
        });
        // The caller (host of room lid) asks host pk_emcee_id for a PK.
        ApiServer.route("Livepk/request_pk", call -> {
            User user = Store.userByToken(call.param("token")), to = Store.userByUid(call.param("pk_emcee_id"));
            if (user == null || to == null || LiveStore.roomOf(user.uid) == null || LiveStore.roomOf(to.uid) == null || user == to) {
                return ApiServer.fail("对方不在直播");
            }
            LiveStore.Pk pk = LiveStore.askPk(user.uid, to.uid);
            if (pk == null) return ApiServer.fail("对方正在连麦");
            return ApiServer.ok(java.util.Collections.singletonMap("pk_id", pk.pk_id));
        });
        // The caller accepts the PK they were asked: it starts, and their room is told.
        ApiServer.route("Livepk/request_start_pk", call -> {
            User user = Store.userByToken(call.param("token"));
            LiveStore.Pk pk = user == null ? null : LiveStore.pkOf(user.uid);
            if (pk == null || !pk.to.equals(user.uid) || pk.on) return ApiServer.fail("PK请求已失效");
            pk.on = true;
            Room room = LiveStore.roomOf(user.uid);
            if (room != null) LiveApi.post(room, user, pkMessage(START_PK, user));
            return ApiServer.ok(java.util.Collections.singletonMap("pk_id", pk.pk_id));
        });
        // The caller refuses the PK they were asked, or takes back their own request.
        ApiServer.route("Livepk/request_refused_pk", call -> {
            User user = Store.userByToken(call.param("token"));
            LiveStore.Pk pk = user == null ? null : LiveStore.pkOf(user.uid);
            if (pk == null || pk.on) return ApiServer.fail("没有PK请求");
            LiveStore.endPk(pk);
            return ApiServer.ok("");
        });
        // The caller ends their PK; both rooms are told.
        ApiServer.route("Livepk/request_end_pk", call -> {
            User user = Store.userByToken(call.param("token"));
            LiveStore.Pk pk = user == null ? null : LiveStore.pkOf(user.uid);
            if (pk == null || !pk.on) return ApiServer.fail("没有进行中的PK");
            LiveStore.endPk(pk);
            for (String host : new String[]{user.uid, pk.other(user.uid)}) {
                Room room = LiveStore.roomOf(host);
                if (room != null) LiveApi.post(room, user, pkMessage(STOP_PK, user));
            }
            return ApiServer.ok("");
        });
        // The opponent of host pk_emcee_id in their PK, with the stream to play.
        ApiServer.route("Livepk/request_get_pk_info", call -> {
            LiveStore.Pk pk = LiveStore.pkOf(String.valueOf(call.param("pk_emcee_id")));
            Room other = pk == null || !pk.on ? null : LiveStore.roomOf(pk.other(call.param("pk_emcee_id")));
            if (other == null) return ApiServer.fail("没有进行中的PK");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("pk_id", pk.pk_id);
            info.put("user_id", other.user_id);
            info.put("play_rtmp_acc", other.play_rtmp + "?acc");
            return ApiServer.ok(info);
        });
    }

    private static List<Object> hosts(User user, String key) {
        List<Object> rows = new ArrayList<>();
        for (HomeStore.Live live : HomeStore.lives()) {
            if (live.live_in != 1 || live.user_id.equals(user.uid)) continue;
            User host = Store.userByUid(live.user_id);
            if (key != null && !host.nickname.contains(key) && !host.uid.equals(key)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", host.uid);
            row.put("room_id", String.valueOf(live.lid));
            row.put("nickname", host.nickname);
            row.put("headpic", host.headpic);
            LiveStore.Pk pk = LiveStore.pkOf(host.uid);
            row.put("is_lianmai", pk != null && pk.on ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    /** A PK start or stop from user; data.user_id is user, whose PK the receivers look up. */
    private static Map<String, Object> pkMessage(int type, User user) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", type);
        msg.put("sender", LiveApi.person(user));
        msg.put("data", java.util.Collections.singletonMap("user_id", user.uid));
        return msg;
    }
}
