// Part of the server stand-in: following and unfollowing users, the users the viewer follows, the
// videos of those users, and the viewer's blacklist.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FollowApi {

    static void register() {
        ApiServer.route("follow/add", call -> follow(call, true));
        ApiServer.route("follow/del", call -> follow(call, false));
        // The users the viewer follows, the latest first.
        ApiServer.route("user/get_new_follow", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (String uid : HomeStore.followed(viewer)) {
                User user = Store.userByUid(uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", user.uid);
                row.put("nickname", user.nickname);
                row.put("headpic", user.headpic);
                row.put("signature", user.signature);
                rows.add(0, row);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // The videos of the users the viewer follows, newest first.
        ApiServer.route("video/follow_list", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (HomeStore.Video video : HomeStore.videos()) {
                if (HomeStore.follows(viewer, video.uid)) rows.add(0, PlayerApi.row(video, viewer));
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        ApiServer.route("black/add", call -> black(call, true));
        ApiServer.route("black/del", call -> black(call, false));
    }

    private static Object follow(Call call, boolean follow) {
        User viewer = PlayerApi.viewer(call);
        if (viewer == null) return ApiServer.fail("please log in again");
        User to = Store.userByUid(call.param("touid"));
        if (to == null) return ApiServer.fail("no such user");
        if (to == viewer) return ApiServer.fail("you cannot follow yourself");
        if (follow) HomeStore.follow(viewer, to); else HomeStore.unfollow(viewer, to);
        return ApiServer.ok(Collections.singletonMap("touid", to.uid));
    }

    private static Object black(Call call, boolean black) {
        User viewer = PlayerApi.viewer(call);
        if (viewer == null) return ApiServer.fail("please log in again");
        User to = Store.userByUid(call.param("touid"));
        if (to == null || to == viewer) return ApiServer.fail("no such user");
        VideoStore.setBlack(viewer, to.uid, black);
        return ApiServer.answer(ApiServer.OK, black ? "added to the blacklist" : "removed from the blacklist", null);
    }
}
