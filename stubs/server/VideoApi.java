// Part of the server stand-in: lists of short videos, newest first, a page at a time: the home feed
// and the signed-in user's own and liked videos. Each row carries its author and, for the viewer,
// whether they like it (is_likes 1) and follow its author (is_follow 1).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class VideoApi {

    private static final Gson GSON = new Gson();

    static void register() {
        // All videos; a guest (empty token) gets them too.
        ApiServer.route("video/get_new_videolists", call -> ApiServer.ok(HomeApi.paged(
                rows(Store.userByToken(call.param("token")), false), call)));
        ApiServer.route("user/video", call -> {
            User viewer = Store.userByToken(call.param("token"));
            if (viewer == null) return ApiServer.fail("please log in again");
            List<Object> own = new ArrayList<>();
            for (Object row : rows(viewer, false)) {
                if (viewer.uid.equals(((JsonObject) row).get("uid").getAsString())) own.add(row);
            }
            return ApiServer.ok(HomeApi.paged(own, call));
        });
        ApiServer.route("user/likevideo", call -> {
            User viewer = Store.userByToken(call.param("token"));
            if (viewer == null) return ApiServer.fail("please log in again");
            return ApiServer.ok(HomeApi.paged(rows(viewer, true), call));
        });
    }

    /** All videos (or only those the viewer likes) as rows for the viewer, newest first. */
    private static List<Object> rows(User viewer, boolean liked) {
        List<Object> rows = new ArrayList<>();
        List<HomeStore.Video> videos = HomeStore.videos();
        for (int i = videos.size() - 1; i >= 0; i--) {
            HomeStore.Video video = videos.get(i);
            boolean likes = HomeStore.likes(viewer, video);
            if (liked && !likes) continue;
            JsonObject row = GSON.toJsonTree(video).getAsJsonObject();
            User owner = Store.userByUid(video.uid);
            row.addProperty("nickname", owner.nickname);
            row.addProperty("headpic", owner.headpic);
            row.addProperty("is_likes", likes ? 1 : 0);
            row.addProperty("is_follow", HomeStore.follows(viewer, video.uid) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }
}
