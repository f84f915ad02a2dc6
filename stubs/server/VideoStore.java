// Part of the server stand-in: what the backend keeps around short videos besides the videos, likes
// and follows (HomeStore), in memory: comments and their likes, favourite videos, reports and their
// types, blacklists and the searches each user made. Store.reset() empties it.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoStore {

    /** A comment on a video; at_uid/at_name name the user it mentions; createtime is in Unix seconds. */
    public static class Comment {
        public int c_id;
        public int vid;
        public String uid;
        public String content, at_uid, at_name, createtime;
        /** The uids that like the comment, each with when it liked it (as HomeStore keeps a video's likes). */
        public final Map<String, String> likes = new LinkedHashMap<>();
    }

    /** A report of a video (vid) or of a user (touid). */
    public static class Report {
        public String uid, vid, touid, report_type, content;
        public final List<String> images = new ArrayList<>();
    }

    static final List<Comment> comments = new ArrayList<>();
    /** "uid>vid" for each favourite video and "uid>touid" for each blacklisted user. */
    static final Set<String> favorites = new LinkedHashSet<>();
    static final Set<String> blacks = new LinkedHashSet<>();
    static final List<Report> reports = new ArrayList<>();
    /** Report reasons by id, as the site's staff set them. */
    static final Map<Integer, String> reportTypes = new LinkedHashMap<>();
    /** Each user's keywords, the latest first, and how often each keyword was searched. */
    static final Map<String, List<String>> history = new LinkedHashMap<>();
    static final Map<String, Integer> searches = new LinkedHashMap<>();
    private static int nextId;

    private VideoStore() {
    }

    static synchronized void reset() {
        comments.clear();
        favorites.clear();
        blacks.clear();
        reports.clear();
        history.clear();
        searches.clear();
        reportTypes.clear();
        String[] types = {"色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "侵犯权益", "其他"};
        for (int i = 0; i < types.length; i++) reportTypes.put(i + 1, types[i]);
        nextId = 1;
    }

    public static synchronized Comment addComment(User user, HomeStore.Video video, String content, String atUid, String atName) {
        Comment comment = new Comment();
        comment.c_id = nextId++;
        comment.vid = video.vid;
        comment.uid = user.uid;
        comment.content = content;
        comment.at_uid = atUid == null ? "" : atUid;
        comment.at_name = atName == null ? "" : atName;
        comment.createtime = String.valueOf(System.currentTimeMillis() / 1000);
        comments.add(comment);
        video.comment_count++;
        return comment;
    }

    /** The comments on vid, newest first. */
    public static synchronized List<Comment> comments(int vid) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) if (comment.vid == vid) list.add(0, comment);
        return list;
    }

    public static synchronized Comment comment(int cid) {
        for (Comment comment : comments) if (comment.c_id == cid) return comment;
        return null;
    }

    /** Likes the comment for the user, or takes the user's like back; true when it is now liked. */
    public static synchronized boolean likeComment(User user, Comment comment) {
        if (comment.likes.remove(user.uid) != null) return false;
        comment.likes.put(user.uid, HomeStore.now());
        return true;
    }

    public static synchronized void removeComment(Comment comment, HomeStore.Video video) {
        if (comments.remove(comment)) video.comment_count--;
    }

    public static synchronized boolean isFavorite(User user, int vid) {
        return user != null && favorites.contains(user.uid + ">" + vid);
    }

    public static synchronized void setFavorite(User user, int vid, boolean favorite) {
        if (favorite) favorites.add(user.uid + ">" + vid); else favorites.remove(user.uid + ">" + vid);
    }

    public static synchronized boolean isBlack(User user, String touid) {
        return user != null && blacks.contains(user.uid + ">" + touid);
    }

    public static synchronized void setBlack(User user, String touid, boolean black) {
        if (black) blacks.add(user.uid + ">" + touid); else blacks.remove(user.uid + ">" + touid);
    }

    /** Puts a file of a video (its clip, cover or the site's watermark) where the site serves it: http://media.example/ + key. */
    public static void keepFile(String key, String contentType, byte[] data) {
        QiniuApi.keep(key, contentType, data);
    }

    public static synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** Keeps a search of user for their history and the hot keywords. */
    static synchronized void searched(User user, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return;
        keyword = keyword.trim();
        searches.merge(keyword, 1, Integer::sum);
        if (user == null) return;
        List<String> own = history.computeIfAbsent(user.uid, uid -> new ArrayList<>());
        own.remove(keyword);
        own.add(0, keyword);
    }
}
