// Part of the server stand-in: what the backend keeps for a user's own settings, in memory: the QQ
// and WeChat accounts bound to them, their notification and privacy switches, their pay password
// and the coins each user gave them (the contribution rank). Store.reset() empties it.
package server;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MineStore {

    /** The switches of setting/get_setting with their values for a new user (1 on, 0 off). */
    static final String[][] SETTINGS = {{"thumbs_up", "1"}, {"is_comment", "1"}, {"is_follow", "1"}, {"is_at", "1"},
            {"is_private", "1"}, {"is_follow_live", "1"}, {"is_follow_video", "1"}, {"is_recom_user", "1"},
            {"is_recom_video", "1"}, {"pirvate_user", "0"}, {"is_recom_book", "1"}};

    /** By uid: platform ("qq" or "wechat") to {open_id, name}. */
    private static final Map<String, Map<String, String[]>> bindings = new LinkedHashMap<>();
    private static final Map<String, Map<String, String>> settings = new LinkedHashMap<>();
    private static final Map<String, String> payPasswords = new LinkedHashMap<>();
    /** By receiver uid: giver uid to the coins given, in the order first given. */
    private static final Map<String, Map<String, Integer>> contributions = new LinkedHashMap<>();

    private MineStore() {
    }

    static synchronized void reset() {
        bindings.clear();
        settings.clear();
        payPasswords.clear();
        contributions.clear();
    }

    /** Binds the third-party account (platform "qq" or "wechat") to the user, in place of one before. */
    public static synchronized void bind(User user, String platform, String openId, String name) {
        bindings.computeIfAbsent(user.uid, k -> new LinkedHashMap<>()).put(platform, new String[]{openId, name});
    }

    /** The user's account on the platform as {open_id, name}, or null. */
    public static synchronized String[] binding(User user, String platform) {
        Map<String, String[]> bound = bindings.get(user.uid);
        return bound == null ? null : bound.get(platform);
    }

    /** Unbinds the user's account with the open id; false if none has it. */
    static synchronized boolean unbind(User user, String openId) {
        Map<String, String[]> bound = bindings.get(user.uid);
        return bound != null && openId != null && bound.values().removeIf(account -> openId.equals(account[0]));
    }

    /** The user's switches, each key of SETTINGS with its value. */
    public static synchronized Map<String, String> settings(User user) {
        Map<String, String> own = settings.computeIfAbsent(user.uid, k -> {
            Map<String, String> values = new LinkedHashMap<>();
            for (String[] setting : SETTINGS) values.put(setting[0], setting[1]);
            return values;
        });
        return new LinkedHashMap<>(own);
    }

    /** Sets a switch of SETTINGS to "0" or "1"; false for another key or value. */
    static synchronized boolean setSetting(User user, String key, String value) {
        if (!settings(user).containsKey(key) || !("0".equals(value) || "1".equals(value))) return false;
        settings.get(user.uid).put(key, value);
        return true;
    }

    public static synchronized String payPassword(User user) {
        return payPasswords.get(user.uid);
    }

    static synchronized void setPayPassword(User user, String password) {
        payPasswords.put(user.uid, password);
    }

    /** Records coins that from gave to (a gift in a live room). */
    public static synchronized void contribute(User from, User to, int coins) {
        contributions.computeIfAbsent(to.uid, k -> new LinkedHashMap<>()).merge(from.uid, coins, Integer::sum);
    }

    /** The givers to the user with their totals, the most given first. */
    static synchronized List<Map.Entry<String, Integer>> contributors(User to) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : contributions.getOrDefault(to.uid, new LinkedHashMap<>()).entrySet()) {
            list.add(new AbstractMap.SimpleEntry<>(e));
        }
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list;
    }
}
