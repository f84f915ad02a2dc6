// Part of the server stand-in: what the backend keeps for the shop, in memory: shops with their
// applications, goods with their specs, favourites, carts, delivery addresses, orders with their
// statuses and refunds, payments waiting for the payment service, and the goods of live rooms.
// Prices are in cents; a shipping fee is kept in cents and sent in yuan, as the screens show it.
// Store.reset() empties it. Tests add shops and goods, and review them as the site's staff would.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShopStore {

    /** A shop and its application; status 0 under review, 1 open, 2 refused (the owner's is_shop too). */
    public static class Shop {
        public int sid;
        public String uid;
        public int status;
        public String title = "", logo = "", banner = "", cat_id = "", name = "", id_card_number = "";
        public String id_card1 = "", id_card2 = "", province = "", city = "", county = "", address_info = "";
        public String refund_province = "", refund_city = "", refund_county = "", refund_address_info = "";
        public String express_id = "";
        /** Platform goods this shop sells for the platform: gid to 11 (on sale) or 22 (off). */
        public final Map<Integer, Integer> distributed = new LinkedHashMap<>();
    }

    /** A good; status 0 under review, 1 passed, 2 refused, 11 on sale, 22 off sale, 33 deleted. */
    public static class Good {
        public int gid;
        public int sid;
        public String uid = "";
        public String title = "", images = "", info_images = "", detail = "";
        public int fee;
        public int status;
        /** A platform good (sid 0) that shops may sell, earning commission (cents) a piece. */
        public boolean platform;
        public int commission;
        public List<Spec> attr = new ArrayList<>();
        public final Set<String> favorites = new LinkedHashSet<>();

        public String icon() {
            for (String image : images.split(",")) if (!image.isEmpty()) return image;
            return "";
        }

        public int price() {
            int min = 0;
            for (Spec spec : attr) if (min == 0 || spec.price < min) min = spec.price;
            return min;
        }

        public int stock() {
            int total = 0;
            for (Spec spec : attr) total += spec.stockCount();
            return total;
        }

        public Spec spec(int saId) {
            for (Spec spec : attr) if (spec.sa_id == saId) return spec;
            return null;
        }
    }

    /** One spec of a good, as GoodSpecBean: stock is text. */
    public static class Spec {
        public int sa_id;
        public String name;
        public int price;
        public String stock;

        int stockCount() {
            try {
                return Integer.parseInt(stock.trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    public static class CartItem {
        public int id;
        public String uid;
        public int gid;
        public int sa_id;
        public int num;
    }

    public static class Address {
        public int sa_id;
        public transient String uid;
        public String name, tel, province, city, district, address;
        public int status;
    }

    /**
     * One good of one order. Status: 0 unpaid, 1 paid, 2 shipped, 3 received, 4 cancelled,
     * 11 refund asked, 12 refunded, 14 refund refused.
     */
    public static class Order {
        public int so_id;
        public String order_id;
        public String uid;
        public int sid;
        public int gid;
        public int sa_id;
        public String attr_name;
        public int number;
        public int money;
        public int fee;
        public int status;
        public int pay_type;
        public long add_time;
        public String name, tel, address;
        public String user_remark = "";
        public String express_name = "", express_number = "";
        public String lid = "";
        public String reason = "", reason_id = "", refund_content = "", refund_img = "";
        public long refund_time;
    }

    /** A payment handed to the payment service; the service reports it paid by its trade number. */
    public static class Payment {
        public String trade_no;
        public int pt_id;
        public int money;
        public List<Integer> orders = new ArrayList<>();
        public boolean paid;
    }

    static final Map<Integer, Shop> shops = new LinkedHashMap<>();
    static final Map<Integer, Good> goods = new LinkedHashMap<>();
    static final Map<Integer, CartItem> carts = new LinkedHashMap<>();
    static final Map<Integer, Address> addresses = new LinkedHashMap<>();
    static final Map<Integer, Order> orders = new LinkedHashMap<>();
    static final Map<String, Payment> payments = new LinkedHashMap<>();
    /** The anchor (uid) to the gids their live room offers. */
    static final Map<String, Set<Integer>> liveGoods = new LinkedHashMap<>();
    private static int nextId;

    private ShopStore() {
    }

    static synchronized void reset() {
        shops.clear();
        goods.clear();
        carts.clear();
        addresses.clear();
        orders.clear();
        payments.clear();
        liveGoods.clear();
        nextId = 1;
    }

    static synchronized int nextId() {
        return nextId++;
    }

    /** Runs a handler while holding the shop data. */
    static ApiServer.Handler locked(ApiServer.Handler handler) {
        return call -> {
            synchronized (ShopStore.class) {
                return handler.handle(call);
            }
        };
    }

    // ---- for tests: what the site's staff and sellers set up

    /** An open shop (status 1) for the user. */
    public static synchronized Shop addShop(User user, String title) {
        Shop shop = new Shop();
        shop.sid = nextId();
        shop.uid = user.uid;
        shop.status = 1;
        shop.title = title;
        shops.put(shop.sid, shop);
        user.is_shop = 1;
        return shop;
    }

    /** A good on sale in the shop (or, with shop null, on the platform) with specs name, price, stock, .... */
    public static synchronized Good addGood(Shop shop, String title, int feeCents, Object... specs) {
        Good good = new Good();
        good.gid = nextId();
        good.sid = shop == null ? 0 : shop.sid;
        good.uid = shop == null ? "" : shop.uid;
        good.platform = shop == null;
        good.title = title;
        good.images = "http://media.example/goods/" + good.gid + ".jpg";
        good.fee = feeCents;
        good.status = 11;
        for (int i = 0; i + 2 < specs.length; i += 3) {
            Spec spec = new Spec();
            spec.sa_id = nextId();
            spec.name = (String) specs[i];
            spec.price = (Integer) specs[i + 1];
            spec.stock = String.valueOf(specs[i + 2]);
            good.attr.add(spec);
        }
        goods.put(good.gid, good);
        return good;
    }

    /** The staff's verdict on a shop application. */
    public static synchronized void reviewShop(User user, boolean pass) {
        Shop shop = shopOf(user.uid);
        if (shop != null) user.is_shop = shop.status = pass ? 1 : 2;
    }

    /** The staff's verdict on a new good: 1 passed, 2 refused. */
    public static synchronized void reviewGood(int gid, boolean pass) {
        goods.get(gid).status = pass ? 1 : 2;
    }

    /** An order of num pieces of the good's first spec, placed by the buyer and now in the status. */
    public static synchronized Order addOrder(User buyer, Good good, int num, int status) {
        Spec spec = good.attr.get(0);
        Order order = new Order();
        order.so_id = nextId();
        order.order_id = "T" + order.so_id;
        order.uid = buyer.uid;
        order.sid = good.sid;
        order.gid = good.gid;
        order.sa_id = spec.sa_id;
        order.attr_name = spec.name;
        order.number = num;
        order.fee = good.fee;
        order.money = spec.price * num + good.fee;
        order.status = status;
        order.pay_type = status == 0 ? 0 : OrderApi.ALIPAY;
        order.add_time = System.currentTimeMillis() / 1000;
        order.name = buyer.nickname;
        order.tel = buyer.tel;
        order.address = "1 Test Road";
        orders.put(order.so_id, order);
        return order;
    }

    public static synchronized Shop shopOf(String uid) {
        for (Shop shop : shops.values()) if (shop.uid.equals(uid)) return shop;
        return null;
    }

    public static synchronized Good good(int gid) {
        return goods.get(gid);
    }

    public static synchronized List<Order> ordersOf(String uid) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) if (order.uid.equals(uid)) list.add(order);
        return list;
    }

    public static synchronized List<Address> addressesOf(String uid) {
        List<Address> list = new ArrayList<>();
        for (Address address : addresses.values()) if (address.uid.equals(uid)) list.add(address);
        return list;
    }

    public static synchronized List<CartItem> cartOf(String uid) {
        List<CartItem> list = new ArrayList<>();
        for (CartItem item : carts.values()) if (item.uid.equals(uid)) list.add(item);
        return list;
    }

    public static synchronized Set<Integer> liveGoodsOf(String key) {
        Set<Integer> set = liveGoods.get(key);
        return set == null ? new LinkedHashSet<>() : new LinkedHashSet<>(set);
    }
}
