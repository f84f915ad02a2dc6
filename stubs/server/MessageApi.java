// Part of the server stand-in: the message screens' lists: official messages, and what others did
// to the user (mentions, comments, new fans, likes). Pages hold 10 rows.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MessageApi {

    private static final int PAGE_SIZE = 10;

    static void register() {
        // Official messages, newest first, under news.data.
        ApiServer.route("content/newsList", call -> {
            if (Store.userByToken(call.param("token")) == null) return ApiServer.fail("please log in again");
            return ApiServer.ok(Collections.singletonMap("news", Collections.singletonMap("data", page(Store.news(), call.intParam("page", 1)))));
        });
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }
}
