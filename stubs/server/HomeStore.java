// Part of the server stand-in: what the main screen's tabs show, in memory: short videos and their
// likes, follows between users, live rooms and their categories, the home banners and the live
// notices. Store.reset() empties it. Tests add what a screen should show through these methods.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeStore {

    /** A short video; field names are the JSON keys of the app's Video bean. */
    public static class Video {
        public int vid;
        public String uid;
        public String title = "", img = "", video_url = "", music_name = "", addtime;
        /** Set by video/add: the track used ("0" none), the attached good, the category, the user mentioned, the place. */
        public String music_id = "0", at_uid = "", lat = "", lng = "";
        public int gid, type_id;
        /** The number of likes. */
        public int follow_num;
        public int comment_count;
        public int share;
        public int viewed;
    }

    /** A live room; field names are the JSON keys of the app's LiveModel. live_in 1 is on air. */
    public static class Live {
        public int lid;
        public String user_id;
        public String title = "", live_image = "", public_key = "";
        public int live_in = 1;
        public int live_type;
        public int member_count;
        public int live_fee;
        public double lat, lng;
    }

    /** A notice of a coming live show. */
    public static class Notice {
        public transient String uid;
        public String title, live_time, addtime;
        /** As sent: 1, or 2 with the notice's switch on. */
        public transient int type = 1;
    }

    private static final List<Video> videos = new ArrayList<>();
    private static final List<Live> lives = new ArrayList<>();
    private static final List<Notice> notices = new ArrayList<>();
    private static final Map<Integer, String> liveTypes = new LinkedHashMap<>();
    private static final List<Map<String, String>> banners = new ArrayList<>();
    /** "uid>vid" for each like and "uid>touid" for each follow. */
    private static final Set<String> likes = new LinkedHashSet<>();
    private static final Set<String> follows = new LinkedHashSet<>();
    /** When each like was made, by its "uid>vid". */
    private static final Map<String, String> likeTimes = new LinkedHashMap<>();
    private static int nextId;

    private HomeStore() {
    }

    static synchronized void reset() {
        videos.clear();
        lives.clear();
        notices.clear();
        liveTypes.clear();
        banners.clear();
        likes.clear();
        follows.clear();
        likeTimes.clear();
        nextId = 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public static synchronized Video addVideo(User owner, String title) {
        Video video = new Video();
        video.vid = nextId++;
        video.uid = owner.uid;
        video.title = title;
        video.img = "http://media.example/video/" + video.vid + ".jpg";
        video.video_url = "http://media.example/video/" + video.vid + ".mp4";
        video.addtime = now();
        videos.add(video);
        owner.video_sum++;
        return video;
    }

    public static void like(User user, Video video) {
        User owner = Store.userByUid(video.uid);
        synchronized (HomeStore.class) {
            if (!likes.add(user.uid + ">" + video.vid)) return;
            likeTimes.put(user.uid + ">" + video.vid, now());
            video.follow_num++;
            user.like_sum++;
            owner.like_count++;
        }
    }

    public static synchronized boolean likes(User user, Video video) {
        return user != null && likes.contains(user.uid + ">" + video.vid);
    }

    public static void unlike(User user, Video video) {
        User owner = Store.userByUid(video.uid);
        synchronized (HomeStore.class) {
            if (!likes.remove(user.uid + ">" + video.vid)) return;
            video.follow_num--;
            user.like_sum--;
            owner.like_count--;
        }
    }

    /** Takes the video off every list, with its likes. */
    public static void removeVideo(Video video) {
        List<String> likers = new ArrayList<>();
        synchronized (HomeStore.class) {
            if (!videos.remove(video)) return;
            for (String like : new ArrayList<>(likes)) {
                if (like.endsWith(">" + video.vid) && likes.remove(like)) likers.add(like.substring(0, like.indexOf('>')));
            }
        }
        Store.userByUid(video.uid).video_sum--;
        for (String uid : likers) Store.userByUid(uid).like_sum--;
    }

    public static synchronized void follow(User user, User to) {
        if (!follows.add(user.uid + ">" + to.uid)) return;
        user.follow_count++;
        to.fans_count++;
    }

    public static synchronized boolean follows(User user, String touid) {
        return user != null && follows.contains(user.uid + ">" + touid);
    }

    public static synchronized void unfollow(User user, User to) {
        if (!follows.remove(user.uid + ">" + to.uid)) return;
        user.follow_count--;
        to.fans_count--;
    }

    /** The uids that user follows, in the order followed. */
    static synchronized List<String> followed(User user) {
        List<String> uids = new ArrayList<>();
        for (String follow : follows) if (follow.startsWith(user.uid + ">")) uids.add(follow.substring(user.uid.length() + 1));
        return uids;
    }

    /** The uids that follow user, in the order followed. */
    static synchronized List<String> fans(User user) {
        List<String> uids = new ArrayList<>();
        for (String follow : follows) if (follow.endsWith(">" + user.uid)) uids.add(follow.substring(0, follow.indexOf('>')));
        return uids;
    }

    /** The likes ("uid>vid", in the order made) with the time each was made. */
    static synchronized Map<String, String> likesMade() {
        Map<String, String> made = new LinkedHashMap<>();
        for (String like : likes) made.put(like, likeTimes.get(like));
        return made;
    }

    /** A category of live rooms; returns its id. */
    public static synchronized int addLiveType(String title) {
        liveTypes.put(nextId, title);
        return nextId++;
    }

    /** A room on air. */
    public static synchronized Live addLive(User owner, String title, int liveType) {
        Live live = new Live();
        live.lid = nextId++;
        live.user_id = owner.uid;
        live.title = title;
        live.live_type = liveType;
        live.live_image = "http://media.example/live/" + live.lid + ".jpg";
        lives.add(live);
        return live;
    }

    public static synchronized void addBanner(String pic, String url, String content) {
        Map<String, String> banner = new LinkedHashMap<>();
        banner.put("plug_ad_pic", pic);
        banner.put("plug_ad_url", url);
        banner.put("plug_ad_content", content);
        banners.add(banner);
    }

    // Copies, so that callers read them without holding this class (Store is locked apart).

    static synchronized List<Video> videos() {
        return new ArrayList<>(videos);
    }

    static synchronized List<Live> lives() {
        return new ArrayList<>(lives);
    }

    static synchronized List<Notice> notices() {
        return new ArrayList<>(notices);
    }

    static synchronized Map<Integer, String> liveTypes() {
        return new LinkedHashMap<>(liveTypes);
    }

    static synchronized List<Map<String, String>> banners() {
        return new ArrayList<>(banners);
    }

    public static synchronized Notice addNotice(User owner, String title, String liveTime) {
        Notice notice = new Notice();
        notice.uid = owner.uid;
        notice.title = title;
        notice.live_time = liveTime;
        notice.addtime = now();
        notices.add(notice);
        return notice;
    }
}
