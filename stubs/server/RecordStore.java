// Part of the server stand-in: what the record and publish screens use, in memory: the music
// catalogue with its categories, each user's favourite tracks, the categories of short videos and
// the videos published.
// Each track's file is kept in the storage stand-in (QiniuApi) and served at its m_url. Tests add
// music and categories as the site's staff would. Store.reset() empties it.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecordStore {

    /** A track; field names are the JSON keys of the app's Music bean; mt_id is its category. */
    public static class Music {
        public int m_id;
        public transient int mt_id;
        public String m_name, m_singer, m_singerimg = "", m_url, m_duration = "00:30";
    }

    static final Map<Integer, String> musicTypes = new LinkedHashMap<>();
    static final List<Music> music = new ArrayList<>();
    /** "uid>m_id" for each favourite track, in the order kept. */
    static final Set<String> favorites = new LinkedHashSet<>();
    static final Map<Integer, String> videoTypes = new LinkedHashMap<>();
    static final List<HomeStore.Video> published = new ArrayList<>();
    private static int nextId;

    private RecordStore() {
    }

    static synchronized void reset() {
        musicTypes.clear();
        music.clear();
        favorites.clear();
        videoTypes.clear();
        published.clear();
        nextId = 1;
    }

    /** A music category; returns its id. */
    public static synchronized int addMusicType(String title) {
        musicTypes.put(nextId, title);
        return nextId++;
    }

    /** A track of category mtId, with a small placeholder file as its audio. */
    public static synchronized Music addMusic(int mtId, String name, String singer) {
        Music track = new Music();
        track.m_id = nextId++;
        track.mt_id = mtId;
        track.m_name = name;
        track.m_singer = singer;
        String key = "music/" + track.m_id + ".mp3";
        track.m_url = QiniuApi.DOMAIN + key;
        QiniuApi.keep(key, "audio/mpeg", ("ID3 " + name).getBytes(StandardCharsets.UTF_8));
        music.add(track);
        return track;
    }

    /** A category of short videos; returns its id. */
    public static synchronized int addVideoType(String name) {
        videoTypes.put(nextId, name);
        return nextId++;
    }

    public static synchronized Music music(int mid) {
        for (Music track : music) if (track.m_id == mid) return track;
        return null;
    }

    public static synchronized boolean isFavorite(User user, int mid) {
        return user != null && favorites.contains(user.uid + ">" + mid);
    }

    public static synchronized void setFavorite(User user, int mid, boolean favorite) {
        if (favorite) favorites.add(user.uid + ">" + mid); else favorites.remove(user.uid + ">" + mid);
    }

    /** The user's favourite tracks, the latest kept first. */
    static synchronized List<Music> favorites(User user) {
        List<Music> list = new ArrayList<>();
        for (String favorite : favorites) {
            if (favorite.startsWith(user.uid + ">")) list.add(0, music(Integer.parseInt(favorite.substring(user.uid.length() + 1))));
        }
        return list;
    }

    /** The videos that video/add made, the first first. */
    public static synchronized List<HomeStore.Video> published() {
        return new ArrayList<>(published);
    }

    static synchronized List<Music> music() {
        return new ArrayList<>(music);
    }
}
