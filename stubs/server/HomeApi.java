// Part of the server stand-in: the home tab's live pages: rooms of followed users, rooms nearby,
// the recommend page (banners, popular anchors, categories) and its rooms by category, and the
// live notices. Lists come a page of PER_PAGE rows at a time, in the shape
// {"total","per_page","current_page","data":[...]}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    static final int PER_PAGE = 10;
    private static final Gson GSON = new Gson();

    static void register() {
        // Rooms on air of the users the viewer follows.
        ApiServer.route("page/follow_list", call -> {
            User viewer = Store.userByToken(call.param("token"));
            if (viewer == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (HomeStore.Live live : onAir()) {
                if (HomeStore.follows(viewer, live.user_id)) rows.add(liveRow(live));
            }
            return ApiServer.ok(paged(rows, call));
        });
        // Rooms on air, the nearest to lat/lng first; rooms without a place last.
        ApiServer.route("page/get_nearby_list", call -> {
            double lat = number(call.param("lat")), lng = number(call.param("lng"));
            List<HomeStore.Live> lives = onAir();
            lives.sort(Comparator.comparingDouble(live -> live.lat == 0 && live.lng == 0 ? Double.MAX_VALUE
                    : Math.pow(live.lat - lat, 2) + Math.pow(live.lng - lng, 2)));
            List<Object> rows = new ArrayList<>();
            for (HomeStore.Live live : lives) rows.add(liveRow(live));
            return ApiServer.ok(paged(rows, call));
        });
        // The recommend page: banners, a page of popular anchors (most watched first) and the categories.
        ApiServer.route("page/get_banner", call -> {
            List<HomeStore.Live> lives = onAir();
            lives.sort(Comparator.comparingInt((HomeStore.Live live) -> live.member_count).reversed());
            List<Object> anchors = new ArrayList<>();
            for (HomeStore.Live live : lives) {
                Map<String, Object> anchor = new LinkedHashMap<>();
                User owner = Store.userByUid(live.user_id);
                anchor.put("lid", live.lid);
                anchor.put("nickname", owner.nickname);
                anchor.put("headpic", owner.headpic);
                anchors.add(anchor);
            }
            List<Object> types = new ArrayList<>();
            for (Map.Entry<Integer, String> type : HomeStore.liveTypes().entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", type.getKey());
                row.put("title", type.getValue());
                types.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banner", HomeStore.banners());
            data.put("popular_anchor", paged(anchors, call).get("data"));
            data.put("live_type", types);
            return ApiServer.ok(data);
        });
        // Rooms on air of one category; an empty live_type gives all of them.
        ApiServer.route("page/get_live_list", call -> {
            String type = call.param("live_type");
            List<Object> rows = new ArrayList<>();
            for (HomeStore.Live live : onAir()) {
                if (type == null || type.isEmpty() || type.equals(String.valueOf(live.live_type))) rows.add(liveRow(live));
            }
            return ApiServer.ok(paged(rows, call));
        });
        // Live notices, newest first: all of them (type 1) or those sent with type 2.
        ApiServer.route("page/get_live_foresee", call -> {
            if (Store.userByToken(call.param("token")) == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (HomeStore.Notice notice : HomeStore.notices()) {
                if (call.intParam("type", 1) == 2 && notice.type != 2) continue;
                JsonObject row = GSON.toJsonTree(notice).getAsJsonObject();
                User owner = Store.userByUid(notice.uid);
                row.addProperty("nickname", owner.nickname);
                row.addProperty("headpic", owner.headpic);
                rows.add(row);
            }
            Collections.reverse(rows);
            return ApiServer.ok(paged(rows, call));
        });
    }

    /** Page "page" (from 1) of rows. */
    static Map<String, Object> paged(List<?> rows, Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PER_PAGE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("per_page", PER_PAGE);
        data.put("current_page", page);
        data.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PER_PAGE))));
        return data;
    }

    private static List<HomeStore.Live> onAir() {
        List<HomeStore.Live> list = new ArrayList<>();
        for (HomeStore.Live live : HomeStore.lives()) if (live.live_in == 1) list.add(live);
        return list;
    }

    private static JsonObject liveRow(HomeStore.Live live) {
        JsonObject row = GSON.toJsonTree(live).getAsJsonObject();
        User owner = Store.userByUid(live.user_id);
        row.addProperty("nickname", owner.nickname);
        row.addProperty("headpic", owner.headpic);
        row.addProperty("sex", owner.sex);
        return row;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
