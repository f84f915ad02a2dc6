// Part of the server stand-in: a user's page as the viewer sees it (userinfo/info) and the
// signed-in user's own page (user/info): profile edits, the users someone follows and their fans,
// someone's videos and liked videos, the viewer's favourite videos, the viewer's contacts who have
// an account, and the users who gave the viewer the most coins.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.ShopApi.map;

final class MineApi {

    private static final Gson GSON = new Gson();

    static void register() {
        // The user uid with their counts; is_follow is 1 not followed, 2 followed, 3 following each other;
        // is_black 1 when the viewer has blacklisted them.
        ApiServer.route("userinfo/info", call -> {
            User viewer = Store.userByToken(call.param("token"));
            User user = Store.userByUid(call.param("uid"));
            if (user == null) return ApiServer.fail("no such user");
            JsonObject row = GSON.toJsonTree(user).getAsJsonObject();
            if (user != viewer) {
                row.remove("token");
                row.remove("sig");
                row.remove("tel");
            }
            boolean follows = HomeStore.follows(viewer, user.uid);
            row.addProperty("is_follow", !follows ? 1 : HomeStore.follows(user, viewer.uid) ? 3 : 2);
            row.addProperty("is_black", VideoStore.isBlack(viewer, user.uid) ? 1 : 0);
            return ApiServer.ok(row);
        });
        ApiServer.route("user/info", call -> {
            User user = Store.userByToken(call.param("token"));
            return user == null ? ApiServer.fail("please log in again") : ApiServer.ok(user);
        });
        // The signed-in user's profile; a field not sent keeps its value.
        ApiServer.route("user/edit", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            String nickname = call.param("nickname");
            if (nickname == null || nickname.trim().isEmpty()) return ApiServer.fail("please enter a nickname");
            user.nickname = nickname;
            user.sex = call.intParam("sex", user.sex);
            user.headpic = call.params.getOrDefault("headpic", user.headpic);
            user.birthday = call.params.getOrDefault("birthday", user.birthday);
            user.school = call.params.getOrDefault("school", user.school);
            user.signature = call.params.getOrDefault("signature", user.signature);
            user.province = call.params.getOrDefault("province", user.province);
            user.city = call.params.getOrDefault("city", user.city);
            return ApiServer.ok(user);
        });
        // The users uid follows, or its fans, the latest first, with is_follow as in userinfo/info.
        ApiServer.route("userinfo/follow", call -> users(call, false));
        ApiServer.route("userinfo/fans", call -> users(call, true));
        ApiServer.route("userinfo/video", call -> videos(call, false));
        ApiServer.route("userinfo/likevideo", call -> videos(call, true));
        // The viewer's favourite videos, the latest kept first.
        ApiServer.route("video/video_favorite_list", call -> {
            User viewer = Store.userByToken(call.param("token"));
            if (viewer == null) return ApiServer.fail("please log in again");
            List<String> kept;
            synchronized (VideoStore.class) {
                kept = new ArrayList<>(VideoStore.favorites);
            }
            List<Object> rows = new ArrayList<>();
            for (String favorite : kept) {
                HomeStore.Video video = favorite.startsWith(viewer.uid + ">")
                        ? PlayerApi.video(Integer.parseInt(favorite.substring(viewer.uid.length() + 1))) : null;
                if (video != null) rows.add(0, PlayerApi.row(video, viewer));
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // The users whose phone numbers are among mobile (comma separated), with is_follow 1 when the viewer follows them.
        ApiServer.route("user/get_address_book_list", call -> {
            User viewer = Store.userByToken(call.param("token"));
            if (viewer == null) return ApiServer.fail("please log in again");
            List<String> mobiles = Arrays.asList(String.valueOf(call.param("mobile")).split(","));
            List<Object> rows = new ArrayList<>();
            for (User user : Store.users()) {
                if (user == viewer || !mobiles.contains(user.tel)) continue;
                rows.add(map("uid", user.uid, "nickname", user.nickname, "headpic", user.headpic, "signature", user.signature,
                        "tel", user.tel, "is_follow", HomeStore.follows(viewer, user.uid) ? 1 : 0));
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // The users who gave the viewer coins, the most first, with their totals.
        ApiServer.route("user/get_contribution", call -> {
            User viewer = Store.userByToken(call.param("token"));
            if (viewer == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> given : MineStore.contributors(viewer)) {
                User user = Store.userByUid(given.getKey());
                rows.add(map("uid", Integer.parseInt(user.uid), "nickname", user.nickname, "headpic", user.headpic,
                        "total", String.valueOf(given.getValue())));
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
    }

    private static Object users(Call call, boolean fans) {
        User viewer = Store.userByToken(call.param("token"));
        User user = Store.userByUid(call.param("uid"));
        if (viewer == null) return ApiServer.fail("please log in again");
        if (user == null) return ApiServer.fail("no such user");
        List<Object> rows = new ArrayList<>();
        for (String uid : fans ? HomeStore.fans(user) : HomeStore.followed(user)) {
            User other = Store.userByUid(uid);
            boolean follows = HomeStore.follows(viewer, uid);
            rows.add(0, map("uid", other.uid, "nickname", other.nickname, "headpic", other.headpic, "signature", other.signature,
                    "is_follow", !follows ? 1 : HomeStore.follows(other, viewer.uid) ? 3 : 2));
        }
        return ApiServer.ok(HomeApi.paged(rows, call));
    }

    /** The videos of user uid, or those it likes, newest first, as the viewer sees them. */
    private static Object videos(Call call, boolean liked) {
        User viewer = Store.userByToken(call.param("token"));
        User user = Store.userByUid(call.param("uid"));
        if (user == null) return ApiServer.fail("no such user");
        List<Object> rows = new ArrayList<>();
        for (HomeStore.Video video : HomeStore.videos()) {
            if (liked ? HomeStore.likes(user, video) : user.uid.equals(video.uid)) rows.add(0, PlayerApi.row(video, viewer));
        }
        return ApiServer.ok(HomeApi.paged(rows, call));
    }
}
