// Part of the server stand-in: background music for recording: the whole catalogue, its categories,
// a category's tracks, a search, the viewer's favourite tracks and keeping or dropping one, and the
// videos made with a track. Each track row says whether the viewer keeps it (mf_status 1).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.ShopApi.map;

final class MusicApi {

    private static final Gson GSON = new Gson();

    static void register() {
        ApiServer.route("music/lists", call -> ApiServer.ok(HomeApi.paged(rows(RecordStore.music(), call), call)));
        ApiServer.route("music/typelist", call -> {
            List<Object> types = new ArrayList<>();
            synchronized (RecordStore.class) {
                for (Map.Entry<Integer, String> type : RecordStore.musicTypes.entrySet()) {
                    types.add(map("mt_id", type.getKey(), "mt_title", type.getValue()));
                }
            }
            return ApiServer.ok(types);
        });
        ApiServer.route("music/tlists", call -> {
            List<RecordStore.Music> found = new ArrayList<>();
            for (RecordStore.Music track : RecordStore.music()) {
                if (call.intParam("mt_id", -1) == track.mt_id) found.add(track);
            }
            return ApiServer.ok(HomeApi.paged(rows(found, call), call));
        });
        // Tracks whose name or singer holds the keyword.
        ApiServer.route("discover/music", call -> {
            String keyword = String.valueOf(call.param("keyword")).trim().toLowerCase(Locale.ROOT);
            List<RecordStore.Music> found = new ArrayList<>();
            for (RecordStore.Music track : RecordStore.music()) {
                if ((track.m_name + "\n" + track.m_singer).toLowerCase(Locale.ROOT).contains(keyword)) found.add(track);
            }
            return ApiServer.ok(HomeApi.paged(rows(found, call), call));
        });
        ApiServer.route("music/favorite", call -> {
            User viewer = PlayerApi.viewer(call);
            if (viewer == null) return ApiServer.fail("please log in again");
            return ApiServer.ok(HomeApi.paged(rows(RecordStore.favorites(viewer), call), call));
        });
        ApiServer.route("music/favorite_add", call -> favorite(call, true));
        ApiServer.route("music/favorite_del", call -> favorite(call, false));
        // The videos made with the track, newest first, under the track's name, cover and singer.
        ApiServer.route("music/hotvideo", call -> {
            RecordStore.Music track = RecordStore.music(call.intParam("m_id", 0));
            if (track == null) return ApiServer.fail("no such music");
            User viewer = PlayerApi.viewer(call);
            List<Object> videos = new ArrayList<>();
            for (HomeStore.Video video : HomeStore.videos()) {
                if (String.valueOf(track.m_id).equals(video.music_id)) videos.add(0, PlayerApi.row(video, viewer));
            }
            Map<String, Object> data = HomeApi.paged(videos, call);
            data.put("peopel", videos.size());
            data.put("creation_img", track.m_singerimg);
            data.put("creation_name", track.m_name);
            data.put("creation_nickname", track.m_singer);
            return ApiServer.ok(data);
        });
    }

    private static Object favorite(Call call, boolean keep) {
        User viewer = PlayerApi.viewer(call);
        if (viewer == null) return ApiServer.fail("please log in again");
        RecordStore.Music track = RecordStore.music(call.intParam("m_id", 0));
        if (track == null) return ApiServer.fail("no such music");
        RecordStore.setFavorite(viewer, track.m_id, keep);
        return ApiServer.ok(Collections.singletonMap("mf_status", keep ? 1 : 0));
    }

    /** The tracks as rows for the viewer named by the call's token. */
    private static List<Object> rows(List<RecordStore.Music> tracks, Call call) {
        User viewer = PlayerApi.viewer(call);
        List<Object> rows = new ArrayList<>();
        for (RecordStore.Music track : tracks) {
            JsonObject row = GSON.toJsonTree(track).getAsJsonObject();
            row.addProperty("mf_status", RecordStore.isFavorite(viewer, track.m_id) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }
}
