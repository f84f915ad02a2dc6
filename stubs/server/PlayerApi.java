// Part of the server stand-in: one short video: its details for the player, liking and unliking it,
// keeping it among the viewer's favourites, and its deletion by its author.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Collections;

final class PlayerApi {

    private static final Gson GSON = new Gson();

    static void register() {
        ApiServer.route("video/get_video_info", call -> {
            HomeStore.Video video = video(call);
            return video == null ? ApiServer.fail("the video does not exist") : ApiServer.ok(row(video, viewer(call)));
        });
        ApiServer.route("like/add", call -> like(call, true));
        ApiServer.route("like/del", call -> like(call, false));
        // The player's heart: likes a video not liked yet, unlikes one liked.
        ApiServer.route("video/video_likes", call -> {
            HomeStore.Video video = video(call);
            return like(call, video == null || !HomeStore.likes(viewer(call), video));
        });
        ApiServer.route("video/is_video_favorite", call -> {
            User viewer = viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            boolean favorite = VideoStore.isFavorite(viewer, call.intParam("vid", 0));
            return ApiServer.ok(Collections.singletonMap("is_video_favorite", favorite ? "1" : "0"));
        });
        // type 1 keeps the video among the viewer's favourites, type 2 takes it out.
        ApiServer.route("video/video_favorite_one", call -> {
            User viewer = viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            HomeStore.Video video = video(call);
            if (video == null) return ApiServer.fail("the video does not exist");
            VideoStore.setFavorite(viewer, video.vid, "1".equals(call.param("type")));
            return ApiServer.ok(null);
        });
        ApiServer.route("video/del", call -> {
            User viewer = viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            HomeStore.Video video = video(call);
            if (video == null) return ApiServer.fail("the video does not exist");
            if (!viewer.uid.equals(video.uid)) return ApiServer.fail("only the author can delete a video");
            HomeStore.removeVideo(video);
            return ApiServer.ok(Collections.singletonMap("vid", video.vid));
        });
    }

    private static Object like(Call call, boolean like) {
        User viewer = viewer(call);
        if (viewer == null) return ApiServer.fail("please log in again");
        HomeStore.Video video = video(call);
        if (video == null) return ApiServer.fail("the video does not exist");
        if (HomeStore.likes(viewer, video) == like) return ApiServer.fail(like ? "already liked" : "not liked");
        if (like) HomeStore.like(viewer, video); else HomeStore.unlike(viewer, video);
        return ApiServer.ok(Collections.singletonMap("follow_num", video.follow_num));
    }

    static User viewer(Call call) {
        return Store.userByToken(call.param("token"));
    }

    /** The video named by the vid parameter, null without one. */
    static HomeStore.Video video(Call call) {
        return video(call.intParam("vid", 0));
    }

    static HomeStore.Video video(int vid) {
        for (HomeStore.Video video : HomeStore.videos()) if (video.vid == vid) return video;
        return null;
    }

    /** The video as the viewer sees it: with its author, whether the viewer likes it and follows the author. */
    static JsonObject row(HomeStore.Video video, User viewer) {
        JsonObject row = GSON.toJsonTree(video).getAsJsonObject();
        User owner = Store.userByUid(video.uid);
        row.addProperty("nickname", owner.nickname);
        row.addProperty("headpic", owner.headpic);
        row.addProperty("is_likes", HomeStore.likes(viewer, video) ? 1 : 0);
        row.addProperty("is_follow", HomeStore.follows(viewer, video.uid) ? 1 : 0);
        return row;
    }
}
