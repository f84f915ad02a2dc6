// Part of the server stand-in: the comments of a short video, newest first a page at a time, adding
// and deleting them, and liking a comment.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommentApi {

    static void register() {
        ApiServer.route("comment/lists", call -> {
            User viewer = PlayerApi.viewer(call);
            List<Object> rows = new ArrayList<>();
            for (VideoStore.Comment comment : VideoStore.comments(call.intParam("vid", 0))) rows.add(row(comment, viewer));
            return ApiServer.ok(HomeApi.paged(rows, call));
        });
        ApiServer.route("comment/add", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            HomeStore.Video video = PlayerApi.video(call);
            if (video == null) return ApiServer.fail("the video does not exist");
            String content = call.param("c_content");
            if (content == null || content.trim().isEmpty()) return ApiServer.fail("the comment is empty");
            VideoStore.Comment comment = VideoStore.addComment(viewer, video, content, call.param("at_uid"), call.param("at_name"));
            return ApiServer.ok(row(comment, viewer));
        });
        // The commenter or the video's author deletes a comment.
        ApiServer.route("comment/del", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            VideoStore.Comment comment = VideoStore.comment(call.intParam("c_id", 0));
            HomeStore.Video video = comment == null ? null : PlayerApi.video(comment.vid);
            if (video == null) return ApiServer.fail("the comment does not exist");
            if (!viewer.uid.equals(comment.uid) && !viewer.uid.equals(video.uid)) return ApiServer.fail("you cannot delete this comment");
            VideoStore.removeComment(comment, video);
            return ApiServer.ok(null);
        });
        // Likes a comment not liked yet, unlikes one liked; state is the new one (1 liked).
        ApiServer.route("message/give_like", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            VideoStore.Comment comment = VideoStore.comment(call.intParam("cid", 0));
            if (comment == null) return ApiServer.fail("the comment does not exist");
            return ApiServer.ok(Collections.singletonMap("state", VideoStore.likeComment(viewer, comment) ? 1 : 0));
        });
    }

    /** The comment as the app's CommonBean, with its author and whether the viewer likes it. */
    private static Map<String, Object> row(VideoStore.Comment comment, User viewer) {
        User author = Store.userByUid(comment.uid);
        Map<String, Object> row = new LinkedHashMap<>();
        synchronized (VideoStore.class) {
            row.put("c_id", String.valueOf(comment.c_id));
            row.put("vuid", comment.uid);
            row.put("send_nickname", author.nickname);
            row.put("send_headpic", author.headpic);
            row.put("c_content", comment.content);
            row.put("at_uid", comment.at_uid);
            row.put("at_name", comment.at_name);
            row.put("like_num", String.valueOf(comment.likes.size()));
            row.put("createtime", comment.createtime);
            row.put("state", viewer != null && comment.likes.containsKey(viewer.uid) ? 1 : 0);
        }
        return row;
    }
}
