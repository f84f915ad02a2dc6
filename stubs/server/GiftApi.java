// Part of the server stand-in: the props (sticker gifts) a host has received in a room, and using
// one.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GiftApi {

    static void register() {
        // The room's props not used yet, a page at a time.
        ApiServer.route("gift/get_live_props", call -> {
            Room room = hostsRoom(call);
            if (room == null) return ApiServer.fail("直播间不存在");
            List<Object> rows = new ArrayList<>();
            synchronized (room) {
                for (Map<String, Object> prop : room.props) if (!room.usedProps.contains(prop.get("lgid"))) rows.add(prop);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // The host puts prop lgid on.
        ApiServer.route("gift/request_live_props", call -> {
            Room room = hostsRoom(call);
            if (room == null) return ApiServer.fail("直播间不存在");
            synchronized (room) {
                for (Map<String, Object> prop : room.props) {
                    if (prop.get("lgid").equals(call.param("lgid")) && room.usedProps.add(call.param("lgid"))) return ApiServer.ok("");
                }
            }
            return ApiServer.fail("道具不存在");
        });
    }

    private static Room hostsRoom(Call call) {
        Room room = LiveStore.room(call.param("lid"));
        User user = Store.userByToken(call.param("token"));
        return room == null || user == null || !room.user_id.equals(user.uid) ? null : room;
    }
}
