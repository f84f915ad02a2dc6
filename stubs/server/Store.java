// Part of the server stand-in: everything the backend keeps, in memory. Tests change it through
// these methods (add a user, add a splash ad image, make a route fail). The SMS gateway stand-in
// prints each code it "sends" to the log.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Set<String> failing = new HashSet<>();
    private static final List<String> requests = new ArrayList<>();
    private static final List<String> plainRequests = new ArrayList<>();
    /** Site settings sent by init/index; keys are the app's InitBean field names. */
    private static final Map<String, Object> config = new LinkedHashMap<>();
    private static final List<Map<String, String>> siteImages = new ArrayList<>();
    private static final List<News> news = new ArrayList<>();
    private static int nextUid;

    static {
        reset();
    }

    private Store() {
    }

    /** Back to the first state: no users, no codes, no ads, nothing failing, default settings. */
    public static synchronized void reset() {
        users.clear();
        smsCodes.clear();
        failing.clear();
        requests.clear();
        plainRequests.clear();
        siteImages.clear();
        news.clear();
        HomeStore.reset();
        LiveStore.reset();
        VideoStore.reset();
        ShopStore.reset();
        RecordStore.reset();
        MineStore.reset();
        nextUid = 10001;
        config.clear();
        String h5 = "http://live-api.example/h5/";
        config.put("name", "douyin");
        config.put("img", "");
        config.put("logo", "");
        config.put("start_figure_switch", "3");
        config.put("vip_watch_video_number", "10");
        config.put("vip_page_look_video_url", h5 + "vip_look_video");
        config.put("vip_page_invite_user_url", h5 + "vip_invite_user");
        config.put("android_version", 0);
        config.put("force_update", 0);
        config.put("android_url", "");
        config.put("virtual_coin", "coin");
        config.put("goods_info_img_num", 9);
        config.put("live_fee_min", 1);
        config.put("live_fee_max", 100);
        config.put("barrage_price", 1);
        config.put("max_RecordTime", "60");
        config.put("contact_us", "");
        config.put("video_watermark", "");
        config.put("plug_ad_url", "");
        config.put("licence_url", "");
        config.put("licence_key", "");
        config.put("bogokj_beauty_sdk_key", "");
        config.put("tencent_video_sdk_key", "");
        config.put("tencent_video_sdk_licence", "");
        config.put("share_url", h5 + "share");
        config.put("invite_url", h5 + "invite");
        config.put("agreement_url", h5 + "agreement");
        config.put("registered_agreement_url", h5 + "registered_agreement");
        config.put("live_auth_agreement_url", h5 + "live_auth_agreement");
        config.put("palace_url", h5 + "palace");
        config.put("shop_apply_url", h5 + "shop_apply");
        Map<String, String> vue = new LinkedHashMap<>();
        for (String page : new String[]{"red_packet", "send_red_packet", "gift_log", "waiting_earning", "share_live",
                "share_shop", "host", "Myearnings", "coin", "superior", "recommend", "earnings", "giving", "customer",
                "withdrawal", "car", "feedback"}) {
            vue.put(page + "_url", h5 + page.toLowerCase(Locale.ROOT));
        }
        config.put("vue_url", vue);
        Map<String, String> colors = new LinkedHashMap<>();
        colors.put("sys_color", "#FFE400");
        colors.put("text_name_color", "#8EDDFF");
        colors.put("text_content_color", "#FFFFFF");
        colors.put("gift_name_color", "#8EDDFF");
        colors.put("gift_content_color", "#FFE400");
        config.put("sms_color", colors);
    }

    // ---- site settings

    /** The settings with the current splash ad images under site_images. */
    public static synchronized Map<String, Object> siteConfig() {
        Map<String, Object> copy = new LinkedHashMap<>(config);
        copy.put("site_images", new ArrayList<>(siteImages));
        return copy;
    }

    public static synchronized void setConfig(String key, Object value) {
        config.put(key, value);
    }

    public static synchronized void addSiteImage(String pic, String url, String name) {
        Map<String, String> image = new LinkedHashMap<>();
        image.put("plug_ad_pic", pic);
        image.put("plug_ad_url", url);
        image.put("plug_ad_name", name);
        siteImages.add(image);
    }

    // ---- request log

    static synchronized void logRequest(String route, boolean plain) {
        requests.add(route);
        if (plain) plainRequests.add(route);
    }

    /** The routes asked so far (lower case, e.g. "user/getuserinfo"), oldest first. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The API routes asked over plain HTTP rather than TLS, oldest first. */
    public static synchronized List<String> plainRequests() {
        return new ArrayList<>(plainRequests);
    }

    // ---- failures on demand

    /** While set, the route (e.g. "init/index") answers HTTP 500. */
    public static synchronized void setFailing(String route, boolean fail) {
        String key = route.toLowerCase(Locale.ROOT);
        if (fail) failing.add(key); else failing.remove(key);
    }

    static synchronized boolean isFailing(String route) {
        return failing.contains(route);
    }

    // ---- users

    public static synchronized User addUser(String tel, String password) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.tel = tel;
        user.password = password;
        user.nickname = "user" + user.uid;
        user.invite_code = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        user.token = randomCode("0123456789abcdef", 32);
        users.put(user.uid, user);
        return user;
    }

    /** All users, the first registered first. */
    public static synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public static synchronized User userByUid(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public static synchronized User userByTel(String tel) {
        for (User user : users.values()) {
            if (user.tel != null && user.tel.equals(tel)) return user;
        }
        return null;
    }

    public static synchronized User userByInviteCode(String code) {
        for (User user : users.values()) {
            if (user.invite_code != null && user.invite_code.equals(code)) return user;
        }
        return null;
    }

    public static synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User user : users.values()) {
            if (token.equals(user.token)) return user;
        }
        return null;
    }

    /** Gives the user a new session token; the old one stops working. */
    public static synchronized String newToken(User user) {
        user.token = randomCode("0123456789abcdef", 32);
        return user.token;
    }

    /** The user's IM signature, made once. */
    public static synchronized String imSig(User user) {
        if (user.sig == null || user.sig.isEmpty()) user.sig = randomCode("0123456789abcdef", 64);
        return user.sig;
    }

    // ---- SMS gateway stand-in

    public static synchronized String sendSmsCode(String tel) {
        String code = randomCode("0123456789", 6);
        smsCodes.put(tel, code);
        System.out.println("[sms] code " + code + " sent to " + tel);
        return code;
    }

    /** The code last sent to tel and not yet used, null without one. */
    public static synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** True once for the code last sent to tel. */
    public static synchronized boolean useSmsCode(String tel, String code) {
        if (code == null || !code.equals(smsCodes.get(tel))) return false;
        smsCodes.remove(tel);
        return true;
    }

    // ---- official messages (news), written by the site's staff

    public static final class News {
        public int n_id;
        public String news_title;
        /** Seconds. */
        public long news_time;
        /** The text of its page (content/news), not sent in the list. */
        public transient String content;
    }

    public static synchronized News addNews(String title, String content) {
        News item = new News();
        item.n_id = news.size() + 1;
        item.news_title = title;
        item.content = content;
        item.news_time = System.currentTimeMillis() / 1000;
        news.add(item);
        return item;
    }

    /** Newest first. */
    public static synchronized List<News> news() {
        List<News> list = new ArrayList<>(news);
        java.util.Collections.reverse(list);
        return list;
    }

    private static String randomCode(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }
}
