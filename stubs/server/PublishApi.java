// Part of the server stand-in: publishing a short video: the categories to file it under, and the
// new video itself (its files already uploaded to the storage stand-in), which then leads the home
// feed and its author's list.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ShopApi.map;

final class PublishApi {

    static void register() {
        ApiServer.route("videotype/get_video_type", call -> {
            List<Object> types = new ArrayList<>();
            synchronized (RecordStore.class) {
                for (Map.Entry<Integer, String> type : RecordStore.videoTypes.entrySet()) {
                    types.add(map("video_type_id", type.getKey(), "type_name", type.getValue()));
                }
            }
            return ApiServer.ok(types);
        });
        // music_id "0" is none; at_uid names the user the title mentions.
        ApiServer.route("video/add", call -> {
            User user = PlayerApi.viewer(call);
            if (user == null) return ApiServer.fail("please log in again");
            String url = call.param("video_url"), img = call.param("img");
            if (url == null || QiniuApi.stored(url.replaceFirst("^https?://[^/]+", "")) == null) return ApiServer.fail("the video was not uploaded");
            HomeStore.Video video = HomeStore.addVideo(user, String.valueOf(call.param("title")));
            video.video_url = url;
            video.img = img == null ? "" : img;
            RecordStore.Music track = RecordStore.music(call.intParam("music_id", 0));
            video.music_id = track == null ? "0" : String.valueOf(track.m_id);
            video.music_name = track == null ? "" : track.m_name;
            video.gid = call.intParam("gid", 0);
            video.type_id = call.intParam("type_id", 0);
            video.at_uid = call.params.getOrDefault("at_uid", "");
            video.lat = call.params.getOrDefault("lat", "");
            video.lng = call.params.getOrDefault("lng", "");
            synchronized (RecordStore.class) {
                RecordStore.published.add(video);
            }
            return ApiServer.ok(map("vid", video.vid));
        });
    }
}
