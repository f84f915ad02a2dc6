// Part of the server stand-in: searching users (by nickname or uid), videos (by title) and live rooms
// on air (by title or their host's nickname), each a page at a time; every search goes into the
// viewer's history and the hot keywords (the most searched first).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchApi {

    static void register() {
        ApiServer.route("discover/user", call -> {
            User viewer = PlayerApi.viewer(call);
            String key = keyword(call, viewer);
            List<Object> rows = new ArrayList<>();
            for (User user : Store.users()) {
                if (!matches(user.nickname, key) && !user.uid.equals(key)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", user.uid);
                row.put("nickname", user.nickname);
                row.put("headpic", user.headpic);
                row.put("signature", user.signature);
                boolean follows = HomeStore.follows(viewer, user.uid);
                row.put("is_follow", String.valueOf(!follows ? 1 : viewer != null && HomeStore.follows(user, viewer.uid) ? 3 : 2));
                rows.add(row);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        ApiServer.route("discover/video", call -> {
            User viewer = PlayerApi.viewer(call);
            String key = keyword(call, viewer);
            List<Object> rows = new ArrayList<>();
            for (HomeStore.Video video : HomeStore.videos()) {
                if (matches(video.title, key)) rows.add(0, PlayerApi.row(video, viewer));
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        ApiServer.route("discover/get_serach", call -> {
            User viewer = PlayerApi.viewer(call);
            String key = keyword(call, viewer);
            List<Object> rows = new ArrayList<>();
            for (HomeStore.Live live : HomeStore.lives()) {
                User owner = Store.userByUid(live.user_id);
                if (live.live_in != 1 || !matches(live.title, key) && !matches(owner.nickname, key)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("lid", String.valueOf(live.lid));
                row.put("title", live.title);
                row.put("img", live.live_image);
                rows.add(row);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // The viewer's history and a page of hot keywords.
        ApiServer.route("discover/get_search_list", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            List<Object> own = new ArrayList<>();
            List<Map.Entry<String, Integer>> hot;
            synchronized (VideoStore.class) {
                for (String word : VideoStore.history.getOrDefault(viewer.uid, new ArrayList<>())) own.add(content(word));
                hot = new ArrayList<>(VideoStore.searches.entrySet());
            }
            hot.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> hotRows = new ArrayList<>();
            for (Map.Entry<String, Integer> word : hot) hotRows.add(content(word.getKey()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hot_list", HomeApi.paged(hotRows, call));
            data.put("search_list", own);
            return ApiServer.ok(data);
        });
        ApiServer.route("discover/clear_history", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            synchronized (VideoStore.class) {
                VideoStore.history.remove(viewer.uid);
            }
            return ApiServer.ok(null);
        });
    }

    /** The keyword, kept in the viewer's history. */
    private static String keyword(Call call, User viewer) {
        String key = call.param("keyword") == null ? "" : call.param("keyword").trim();
        VideoStore.searched(viewer, key);
        return key;
    }

    private static boolean matches(String text, String key) {
        return !key.isEmpty() && text != null && text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    private static Map<String, Object> content(String word) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("content", word);
        return row;
    }
}
