// Part of the server stand-in: guards: viewers buy a guard plan for a host with coins; the room lists
// its host's guards.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class GuardApi {

    static void register() {
        // The plans to buy.
        ApiServer.route("page/get_guard_list", call -> ApiServer.ok(LiveStore.guardTypes()));
        // Buys (or renews) plan guard_id for host touid; answers the buyer's balance.
        ApiServer.route("page/get_pay_guard", call -> {
            User user = Store.userByToken(call.param("token")), host = Store.userByUid(call.param("touid"));
            if (user == null || host == null) return ApiServer.fail("参数错误");
            LiveStore.GuardType type = null;
            for (LiveStore.GuardType t : LiveStore.guardTypes()) if (t.guard_id == call.intParam("guard_id", 0)) type = t;
            if (type == null) return ApiServer.fail("守护不存在");
            if (!LiveStore.guard(user, host.uid, type.guard_coin, type.days)) return ApiServer.fail("余额不足");
            Room room = LiveStore.room(call.param("lid"));
            if (room != null && room.user_id.equals(host.uid)) {
                synchronized (room) {
                    room.income += type.guard_coin;
                    room.guard_count = LiveStore.guardsOf(host.uid).size();
                }
            }
            return ApiServer.ok(Collections.singletonMap("coin", user.coin));
        });
        // The guards of room lid's host, a page at a time, and whether the caller is one.
        ApiServer.route("live/get_guard_list", call -> {
            Room room = LiveStore.room(call.param("lid"));
            User user = Store.userByToken(call.param("token"));
            if (room == null || user == null) return ApiServer.fail("直播间不存在");
            List<Object> rows = new ArrayList<>();
            boolean isGuard = false;
            for (LiveStore.Guard guard : LiveStore.guardsOf(room.user_id)) {
                Map<String, Object> row = LiveApi.person(Store.userByUid(guard.uid));
                row.put("time", guard.until);
                row.put("total", guard.total);
                rows.add(row);
                isGuard |= guard.uid.equals(user.uid);
            }
            Map<String, Object> data = HomeApi.paged(rows, call);
            data.put("is_guard", isGuard ? 1 : 0);
            return ApiServer.ok(data);
        });
    }
}
