// Part of the server stand-in: a user's page as the viewer sees it (userinfo/info) and the
// signed-in user's own page (user/info).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

final class MineApi {

    private static final Gson GSON = new Gson();

    static void register() {
        // The user uid with their counts; is_follow is 1 not followed, 2 followed, 3 following each other.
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
            return ApiServer.ok(row);
        });
        ApiServer.route("user/info", call -> {
            User user = Store.userByToken(call.param("token"));
            return user == null ? ApiServer.fail("please log in again") : ApiServer.ok(user);
        });
    }
}
