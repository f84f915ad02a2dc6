// Part of the server stand-in: the live rooms' state, in memory. Each room on air is also a row of
// HomeStore's room lists (same lid); its details (members, admins, bans, income, guards, red
// packets, link-mic and PK) live here. Store.reset() empties it and sets the gift catalogue.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveStore {

    /** A gift of the catalogue; field names are the JSON keys of CuckooLiveGiftModel. */
    public static class Gift {
        public int g_id;
        public String name;
        public String icon;
        public int diamonds;
        public int is_much;
        public String svga = "";
        /** Set for a prop: the sticker the host may put on once it is received. */
        public String anim_type = "";
    }

    /** A guard plan that a viewer buys for a host; field names are LiveBuyGuardDataBean's. */
    public static class GuardType {
        public int guard_id;
        public String guard_name;
        public int guard_coin;
        /** Days a purchase adds. */
        public transient int days;
        public String guard_bg = "";
        public List<Map<String, String>> privilege = new ArrayList<>();
    }

    /** A viewer's guard of a host: until when, and the coins paid so far. */
    static class Guard {
        String uid;
        long until;
        int total;
    }

    /** A PK between two hosts: asked by from, to to; on once accepted; gone when refused or ended. */
    static class Pk {
        String pk_id;
        String from;
        String to;
        boolean on;

        String other(String uid) {
            return uid.equals(from) ? to : from;
        }
    }

    private static final Map<String, Room> rooms = new LinkedHashMap<>();
    private static final List<Pk> pks = new ArrayList<>();
    /** Unpaid red packets by trade number: the room, the sender, the red packet. */
    static final Map<String, Object[]> redPacketOrders = new LinkedHashMap<>();
    private static final List<GuardType> guardTypes = new ArrayList<>();
    /** host uid -> guards of that host, in the order first bought. */
    private static final Map<String, Map<String, Guard>> guards = new LinkedHashMap<>();
    private static final List<Gift> gifts = new ArrayList<>();
    /** uid -> gift id -> count in the user's bag. */
    private static final Map<String, Map<Integer, Integer>> bags = new LinkedHashMap<>();
    /** Counts offered for sending a gift, with their names. */
    static final String[][] GIFT_NUMS = {{"1", "一心一意"}, {"10", "十全十美"}, {"66", "一切顺利"}, {"99", "长长久久"}, {"520", "我爱你"}};

    private LiveStore() {
    }

    static synchronized void reset() {
        rooms.clear();
        gifts.clear();
        bags.clear();
        guardTypes.clear();
        guards.clear();
        redPacketOrders.clear();
        pks.clear();
        addGift("玫瑰", 1);
        addGift("跑车", 100);
        addGuardType("周守护", 300, 7);
        addGuardType("月守护", 1000, 30);
    }

    public static synchronized GuardType addGuardType(String name, int coin, int days) {
        GuardType type = new GuardType();
        type.guard_id = guardTypes.size() + 1;
        type.guard_name = name;
        type.guard_coin = coin;
        type.days = days;
        Map<String, String> privilege = new LinkedHashMap<>();
        privilege.put("name", "专属标识");
        privilege.put("content", "进场特效");
        privilege.put("img", "");
        type.privilege.add(privilege);
        guardTypes.add(type);
        return type;
    }

    static synchronized List<GuardType> guardTypes() {
        return new ArrayList<>(guardTypes);
    }

    /** Makes uid a guard of host for days more; false when uid can't pay coin. */
    static boolean guard(User user, String host, int coin, int days) {
        if (!spend(user, coin)) return false;
        synchronized (LiveStore.class) {
            long now = System.currentTimeMillis() / 1000;
            Guard guard = guards.computeIfAbsent(host, k -> new LinkedHashMap<>()).computeIfAbsent(user.uid, k -> new Guard());
            guard.uid = user.uid;
            guard.until = Math.max(guard.until, now) + days * 86400L;
            guard.total += coin;
        }
        return true;
    }

    /** The guards of host now on duty, the biggest spender first. */
    static synchronized List<Guard> guardsOf(String host) {
        List<Guard> list = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Guard guard : guards.getOrDefault(host, new LinkedHashMap<>()).values()) if (guard.until > now) list.add(guard);
        list.sort((a, b) -> b.total - a.total);
        return list;
    }

    public static synchronized Gift addGift(String name, int diamonds) {
        Gift gift = new Gift();
        gift.g_id = gifts.size() + 1;
        gift.name = name;
        gift.diamonds = diamonds;
        gift.icon = "http://media.example/gift/" + gift.g_id + ".png";
        gifts.add(gift);
        return gift;
    }

    static synchronized List<Gift> gifts() {
        return new ArrayList<>(gifts);
    }

    static synchronized Gift gift(int id) {
        for (Gift gift : gifts) if (gift.g_id == id) return gift;
        return null;
    }

    public static synchronized void addToBag(User user, int giftId, int count) {
        bags.computeIfAbsent(user.uid, k -> new LinkedHashMap<>()).merge(giftId, count, Integer::sum);
    }

    static synchronized Map<Integer, Integer> bag(User user) {
        return bags.computeIfAbsent(user.uid, k -> new LinkedHashMap<>());
    }

    /** Takes amount coins from user; false when the balance is short. */
    static boolean spend(User user, int amount) {
        synchronized (Store.class) {
            if (user.coin < amount) return false;
            user.coin -= amount;
            return true;
        }
    }

    static synchronized void put(Room room) {
        rooms.put(room.lid, room);
    }

    /** The room lid, made from HomeStore's row when a test added the room there. */
    public static Room room(String lid) {
        synchronized (LiveStore.class) {
            Room room = rooms.get(lid);
            if (room != null || lid == null) return room;
        }
        for (HomeStore.Live live : HomeStore.lives()) {
            if (String.valueOf(live.lid).equals(lid)) return LiveApi.open(live, Store.userByUid(live.user_id));
        }
        return null;
    }

    /** Asks a PK from one host to another; null while either is in one. */
    static synchronized Pk askPk(String from, String to) {
        if (pkOf(from) != null || pkOf(to) != null) return null;
        Pk pk = new Pk();
        pk.pk_id = String.valueOf(pks.size() + 1);
        pk.from = from;
        pk.to = to;
        pks.add(pk);
        return pk;
    }

    /** The PK that uid asks, is asked or is in, or null. */
    static synchronized Pk pkOf(String uid) {
        for (Pk pk : pks) if (uid.equals(pk.from) || uid.equals(pk.to)) return pk;
        return null;
    }

    static synchronized void endPk(Pk pk) {
        pks.remove(pk);
    }

    /** The rooms uid has hosted, newest first. */
    static synchronized List<Room> roomsOf(String uid) {
        List<Room> list = new ArrayList<>();
        for (Room room : rooms.values()) if (room.user_id.equals(uid)) list.add(0, room);
        return list;
    }

    /** The room that user hosts now, or null. */
    public static Room roomOf(String uid) {
        for (HomeStore.Live live : HomeStore.lives()) {
            if (live.live_in == 1 && live.user_id.equals(uid)) return room(String.valueOf(live.lid));
        }
        return null;
    }
}
