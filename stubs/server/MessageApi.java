// Part of the server stand-in: the message screens' lists, newest first, a page at a time: official
// messages (each with its page), and what others did to the signed-in user: comments that mention
// them, comments on their videos, new fans and likes of their videos and comments.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageApi {

    static void register() {
        // Under news.data.
        ApiServer.route("content/newsList", call -> {
            if (PlayerApi.viewer(call) == null) return ApiServer.fail("please log in again");
            return ApiServer.ok(Collections.singletonMap("news", HomeApi.paged(Store.news(), call)));
        });
        // One official message's page, which the app opens in a web view: plain HTML.
        ApiServer.route("content/news", call -> {
            for (Store.News item : Store.news()) {
                if (String.valueOf(item.n_id).equals(call.param("id"))) {
                    return "<html><head><meta charset=\"utf-8\"><title>" + html(item.news_title) + "</title></head><body><h1>"
                            + html(item.news_title) + "</h1><p>" + html(item.content) + "</p></body></html>";
                }
            }
            return ApiServer.fail("no such message");
        });
        ApiServer.route("message/get_my_atlists", call -> {
            User me = PlayerApi.viewer(call);
            if (me == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (VideoStore.Comment comment : othersComments(me)) {
                if (!me.uid.equals(comment.at_uid)) continue;
                Map<String, Object> row = commentRow(comment);
                row.put("nickname", Store.userByUid(comment.uid).nickname);
                row.put("content", comment.content);
                row.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(comment.createtime) * 1000)));
                rows.add(row);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        ApiServer.route("message/comments", call -> {
            User me = PlayerApi.viewer(call);
            if (me == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (VideoStore.Comment comment : othersComments(me)) {
                HomeStore.Video video = PlayerApi.video(comment.vid);
                if (video == null || !me.uid.equals(video.uid)) continue;
                Map<String, Object> row = commentRow(comment);
                row.put("full_name", Store.userByUid(comment.uid).nickname);
                row.put("c_content", comment.content);
                row.put("createtime", Long.parseLong(comment.createtime));
                rows.add(row);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // is_follow: 3 when the user follows the fan back, 1 otherwise.
        ApiServer.route("user/fans", call -> {
            User me = PlayerApi.viewer(call);
            if (me == null) return ApiServer.fail("please log in again");
            List<Object> rows = new ArrayList<>();
            for (String uid : HomeStore.fans(me)) {
                User fan = Store.userByUid(uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", fan.uid);
                row.put("nickname", fan.nickname);
                row.put("headpic", fan.headpic);
                row.put("signature", fan.signature);
                row.put("is_follow", HomeStore.follows(me, fan.uid) ? 3 : 1);
                rows.add(0, row);
            }
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        // Likes of the user's videos (l_type 1) and of the user's comments (l_type 2), newest first.
        ApiServer.route("message/likes", call -> {
            User me = PlayerApi.viewer(call);
            if (me == null) return ApiServer.fail("please log in again");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, String> like : HomeStore.likesMade().entrySet()) {
                String uid = like.getKey().substring(0, like.getKey().indexOf('>'));
                HomeStore.Video video = PlayerApi.video(Integer.parseInt(like.getKey().substring(uid.length() + 1)));
                if (video == null || !me.uid.equals(video.uid) || me.uid.equals(uid)) continue;
                User liker = Store.userByUid(uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", liker.uid);
                row.put("nickname", liker.nickname);
                row.put("headpic", liker.headpic);
                row.put("img", video.img);
                row.put("l_type", 1);
                row.put("vid", video.vid);
                row.put("addtime", like.getValue());
                rows.add(0, row);
            }
            List<Object[]> commentLikes = new ArrayList<>();
            synchronized (VideoStore.class) {
                for (VideoStore.Comment comment : VideoStore.comments) {
                    if (!me.uid.equals(comment.uid)) continue;
                    for (Map.Entry<String, String> like : comment.likes.entrySet()) {
                        if (!me.uid.equals(like.getKey())) commentLikes.add(new Object[]{comment, like.getKey(), like.getValue()});
                    }
                }
            }
            for (Object[] like : commentLikes) {
                User liker = Store.userByUid((String) like[1]);
                Map<String, Object> row = commentRow((VideoStore.Comment) like[0]);
                row.put("uid", liker.uid);
                row.put("nickname", liker.nickname);
                row.put("headpic", liker.headpic);
                row.put("l_type", 2);
                row.put("addtime", like[2]);
                rows.add(row);
            }
            rows.sort((a, b) -> ((String) b.get("addtime")).compareTo((String) a.get("addtime")));
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
    }

    private static String html(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The comments that others wrote, newest first. */
    private static List<VideoStore.Comment> othersComments(User me) {
        List<VideoStore.Comment> list = new ArrayList<>();
        synchronized (VideoStore.class) {
            for (VideoStore.Comment comment : VideoStore.comments) {
                if (!me.uid.equals(comment.uid)) list.add(0, comment);
            }
        }
        return list;
    }

    /** The parts of a comment row that name its author and its video. */
    private static Map<String, Object> commentRow(VideoStore.Comment comment) {
        HomeStore.Video video = PlayerApi.video(comment.vid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", comment.uid);
        row.put("headpic", Store.userByUid(comment.uid).headpic);
        row.put("vid", comment.vid);
        row.put("img", video == null ? "" : video.img);
        return row;
    }
}
