// Part of the server stand-in: shops (the shop tab, applying, settings, a shop's page) and goods
// (the seller's list, adding and editing, on and off sale, platform goods, a good's page,
// favourites, sharing). State lives in ShopStore.
package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ShopStore.Good;
import server.ShopStore.Order;
import server.ShopStore.Shop;
import server.ShopStore.Spec;

final class ShopApi {

    static final String[][] CATEGORIES = {{"1", "服饰"}, {"2", "美食"}, {"3", "数码"}, {"4", "美妆"}, {"5", "家居"}};
    static final String[][] EXPRESS = {{"1", "顺丰速运"}, {"2", "中通快递"}, {"3", "圆通速递"}, {"4", "韵达快递"}};
    /** Regions: id, parent id, name; provinces, cities, counties. */
    static final Object[][] PROVINCES = {{1, 0, "北京市"}, {2, 0, "广东省"}};
    static final Object[][] CITIES = {{11, 1, "北京市"}, {21, 2, "广州市"}, {22, 2, "深圳市"}};
    static final Object[][] COUNTIES = {{111, 11, "东城区"}, {112, 11, "海淀区"}, {211, 21, "天河区"}, {221, 22, "南山区"}};

    static void register() {
        ApiServer.route("shop/get_shop_page", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Shop shop = ShopStore.shopOf(user.uid);
            return ApiServer.ok(map("nickname", user.nickname, "headpic", user.headpic,
                    "is_shop", shop == null ? -1 : shop.status, "marketing_type", user.marketing_type,
                    "marketing_type_name", user.marketing_type > 0 ? "推广会员" : "普通会员",
                    "money", income(shop, 3, 0), "money_await", income(shop, 1, 2, 0), "income", user.coin));
        }));
        ApiServer.route("Shop/catList", call -> ApiServer.ok(pairs(CATEGORIES, "sc_id", "title")));
        ApiServer.route("shoporder/getExpressList", call -> ApiServer.ok(pairs(EXPRESS, "id", "name")));
        ApiServer.route("Shop/cityJson", call -> ApiServer.ok(map("province_list", regions(PROVINCES, null),
                "city_list", regions(CITIES, "province_id"), "county_list", regions(COUNTIES, "city_id"))));
        // The terms shown before applying (init's shop_apply_url).
        ApiServer.route("/h5/shop_apply", call -> "<html><head><meta charset=\"utf-8\"><title>开店协议</title></head><body><h3>"
                + Store.siteConfig().get("name") + "开店协议</h3><p>1. 店铺资料须真实，提交后由平台审核。</p>"
                + "<p>2. 商品须如实描述，按约定发货，并受理退款。</p><p>3. 货款在买家确认收货后计入店铺收入。</p></body></html>");
        // A new application, or a new try after a refusal; it waits for the staff's review. Answers the stored application.
        ApiServer.route("Shopmanage/shopApply", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Shop shop = ShopStore.shopOf(user.uid);
            if (shop != null && shop.status != 2) return ApiServer.fail("the application has already been sent");
            if (shop == null) {
                shop = new Shop();
                shop.sid = ShopStore.nextId();
                shop.uid = user.uid;
                ShopStore.shops.put(shop.sid, shop);
            }
            shop.status = user.is_shop = 0;
            shop.title = call.param("title");
            shop.cat_id = call.param("cat_id");
            shop.province = call.param("province");
            shop.city = call.param("city");
            shop.county = call.param("county");
            shop.address_info = call.param("address_info");
            shop.name = call.param("name");
            shop.id_card_number = call.param("id_card_number");
            shop.logo = call.param("logo");
            shop.id_card1 = call.param("id_card1");
            shop.id_card2 = call.param("id_card2");
            shop.banner = call.param("banner");
            return ApiServer.ok(shop);
        }));
        ApiServer.route("Shopmanage/getShopInfo", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Shop shop = ShopStore.shopOf(user.uid);
            if (shop == null) return ApiServer.fail("no shop");
            long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
            Map<String, Object> data = map("title", shop.title, "logo", shop.logo, "banner", shop.banner,
                    "cat_name", name(CATEGORIES, shop.cat_id), "name", shop.name, "id_card_number", shop.id_card_number,
                    "id_card1", shop.id_card1, "id_card2", shop.id_card2, "province", shop.province, "city", shop.city,
                    "county", shop.county, "address_info", shop.address_info, "refund_province", shop.refund_province,
                    "refund_city", shop.refund_city, "refund_county", shop.refund_county,
                    "refund_address_info", shop.refund_address_info, "express_id", shop.express_id,
                    "express_name", expressNames(shop.express_id), "income", income(shop, 3, today),
                    "income_total", income(shop, 3, 0), "status", shop.status);
            return ApiServer.ok(data);
        }));
        ApiServer.route("Shopmanage/settingShop", ShopStore.locked(call -> {
            Shop shop = ownShop(call);
            if (shop == null) return ApiServer.fail("no shop");
            shop.express_id = call.param("express_id");
            shop.province = call.param("province");
            shop.city = call.param("city");
            shop.county = call.param("county");
            shop.address_info = call.param("address_info");
            shop.refund_province = call.param("refund_province");
            shop.refund_city = call.param("refund_city");
            shop.refund_county = call.param("refund_county");
            shop.refund_address_info = call.param("refund_address_info");
            if (call.param("title") != null && !call.param("title").isEmpty()) shop.title = call.param("title");
            if (call.param("logo") != null && !call.param("logo").isEmpty()) shop.logo = call.param("logo");
            return ApiServer.ok(null);
        }));
        // Another shop's page: its card and, a page at a time, its goods on sale.
        ApiServer.route("Shopmanage/get_other_shop_info", ShopStore.locked(call -> {
            Shop shop = ShopStore.shops.get(call.intParam("sid", 0));
            if (shop == null) return ApiServer.fail("no such shop");
            List<Object> rows = new ArrayList<>();
            for (Good good : ShopStore.goods.values()) {
                if (good.sid == shop.sid && good.status == 11) {
                    rows.add(map("gid", good.gid, "uid", good.uid, "title", good.title, "icon", good.icon(),
                            "price", good.price(), "total_sales", String.valueOf(sales(good, 0))));
                }
            }
            Map<String, Object> info = map("sid", String.valueOf(shop.sid), "title", shop.title, "logo", shop.logo,
                    "city", regionName(CITIES, shop.city), "goods_num", rows.size());
            return ApiServer.ok(map("shop_info", info, "list", page(rows, call)));
        }));
        // The seller's goods (own and platform goods it sells) by tab: 0 all, 2 sold out, else that status.
        ApiServer.route("Shopmanage/getGoodsList", ShopStore.locked(call -> {
            Shop shop = ownShop(call);
            if (shop == null) return ApiServer.fail("no shop");
            int status = call.intParam("status", 0);
            String key = call.param("key") == null ? "" : call.param("key");
            List<Object> rows = new ArrayList<>();
            for (Good good : ShopStore.goods.values()) {
                Integer sold = good.platform ? shop.distributed.get(good.gid) : null;
                if (good.sid != shop.sid && sold == null || good.status == 33 || !good.title.contains(key)) continue;
                int shown = sold != null ? sold : good.status;
                if (status == 0 || status == 2 && good.stock() == 0 || status != 2 && status == shown) {
                    rows.add(goodModel(good, shown, good.platform ? shop.uid : ""));
                }
            }
            return ApiServer.ok(page(rows, call));
        }));
        // 11 on sale, 22 off sale, 33 deleted.
        ApiServer.route("Shopmanage/goodsStatus", ShopStore.locked(call -> {
            Good good = ownGood(call);
            if (good == null) return ApiServer.fail("no such good");
            int status = call.intParam("status", -1);
            if (status == 11 && good.status != 1 && good.status != 22 || status != 11 && status != 22 && status != 33) {
                return ApiServer.fail("the good cannot be put in this state");
            }
            good.status = status;
            return ApiServer.ok(null);
        }));
        ApiServer.route("Shopmanage/goodsDistribution", ShopStore.locked(call -> distribute(call, 11)));
        ApiServer.route("Shopmanage/cancelDistribution", ShopStore.locked(call -> distribute(call, 22)));
        // A new good waits for the staff's review (status 0).
        ApiServer.route("Shopmanage/goodsAdd", ShopStore.locked(call -> {
            Shop shop = ownShop(call);
            if (shop == null || shop.status != 1) return ApiServer.fail("no shop");
            Good good = new Good();
            good.gid = ShopStore.nextId();
            good.sid = shop.sid;
            good.uid = shop.uid;
            String error = fillGood(good, call);
            if (error != null) return ApiServer.fail(error);
            ShopStore.goods.put(good.gid, good);
            return ApiServer.ok(map("gid", good.gid));
        }));
        ApiServer.route("Shopmanage/editDoods", ShopStore.locked(call -> {
            Good good = ownGood(call);
            if (good == null) return ApiServer.fail("no such good");
            String error = fillGood(good, call);
            return error == null ? ApiServer.ok(null) : ApiServer.fail(error);
        }));
        ApiServer.route("Shopmanage/getGoodsInfo", ShopStore.locked(call -> {
            User user = user(call);
            Good good = ShopStore.goods.get(call.intParam("gid", 0));
            if (good == null || good.status == 33) return ApiServer.fail("no such good");
            Shop shop = ShopStore.shops.get(good.sid);
            List<Object> others = new ArrayList<>();
            for (Good other : ShopStore.goods.values()) {
                if (other.sid == good.sid && other.gid != good.gid && other.status == 11 && others.size() < 6) {
                    others.add(map("gid", other.gid, "title", other.title, "icon", other.icon(), "price", other.price()));
                }
            }
            long month = System.currentTimeMillis() / 1000 - 30L * 86400;
            return ApiServer.ok(map("gid", String.valueOf(good.gid), "sid", String.valueOf(good.sid), "uid", good.uid,
                    "title", good.title, "info", "", "icon", good.icon(), "images", good.images,
                    "info_images", good.info_images, "detail", good.detail,
                    "link_url", "http://live-api.example/h5/share_shop?gid=" + good.gid, "price", good.price(),
                    "free_shipping", good.fee / 100.0, "stock_total", good.stock(), "total_sales", sales(good, 0),
                    "month_sales", sales(good, month), "is_distribution", good.platform ? 1 : 0,
                    "is_favorite", user != null && good.favorites.contains(user.uid) ? 1 : 0, "attr", good.attr,
                    "shop_info", map("title", shop == null ? "" : shop.title, "logo", shop == null ? "" : shop.logo),
                    "shop_goods_list", others));
        }));
        // Favourite or no longer favourite.
        ApiServer.route("Shopuser/addFavorite", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Good good = ShopStore.goods.get(call.intParam("gid", 0));
            if (good == null) return ApiServer.fail("no such good");
            if (!good.favorites.remove(user.uid)) good.favorites.add(user.uid);
            return ApiServer.ok(null);
        }));
        ApiServer.route("Shopuser/getMyFavorite", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            List<Object> rows = new ArrayList<>();
            for (Good good : ShopStore.goods.values()) {
                if (good.favorites.contains(user.uid) && good.status != 33) {
                    rows.add(map("gid", good.gid, "title", good.title, "icon", good.icon(), "price", good.price(),
                            "total_sales", sales(good, 0)));
                }
            }
            return ApiServer.ok(page(rows, call));
        }));
        // What the sharer earns when a friend buys through the share.
        ApiServer.route("page/share_goods", ShopStore.locked(call -> {
            Good good = ShopStore.goods.get(call.intParam("gid", 0));
            return good == null ? ApiServer.fail("no such good") : ApiServer.ok(map("commission_coin", good.commission));
        }));
        // Platform goods that shops and anchors may sell.
        ApiServer.route("shop/platform_goods_list", ShopStore.locked(call -> {
            String key = call.param("key") == null ? "" : call.param("key");
            List<Object> rows = new ArrayList<>();
            for (Good good : ShopStore.goods.values()) {
                if (good.platform && good.status == 11 && good.title.contains(key)) {
                    rows.add(map("gid", String.valueOf(good.gid), "title", good.title, "icon", good.icon(),
                            "count", sales(good, 0), "price", good.price(), "commission_coin", good.commission, "type", 1));
                }
            }
            return ApiServer.ok(page(rows, call).get("data"));
        }));
        // Whether the user has goods to offer (their own or platform goods on sale).
        ApiServer.route("shop/haveGoods", ShopStore.locked(call -> {
            Shop shop = ownShop(call);
            if (shop != null) {
                for (Good good : ShopStore.goods.values()) {
                    if (good.status == 11 && (good.sid == shop.sid || shop.distributed.get(good.gid) != null)) return ApiServer.ok(null);
                }
            }
            return ApiServer.fail("no goods");
        }));
    }

    private static Object distribute(Call call, int status) {
        Shop shop = ownShop(call);
        Good good = ShopStore.goods.get(call.intParam("gid", 0));
        if (shop == null || good == null || !good.platform) return ApiServer.fail("no such good");
        shop.distributed.put(good.gid, status);
        return ApiServer.ok(null);
    }

    /** Title, images, detail, shipping fee (yuan, may have decimals) and specs (GoodSpecBean JSON). */
    private static String fillGood(Good good, Call call) {
        Spec[] specs;
        int fee;
        try {
            specs = new Gson().fromJson(call.param("attr"), Spec[].class);
            fee = (int) Math.round(Double.parseDouble(call.param("free_shipping")) * 100);
        } catch (RuntimeException e) {
            return "wrong specs or shipping fee";
        }
        if (specs == null || specs.length == 0) return "the good needs a spec";
        good.title = call.param("title");
        good.images = call.param("images");
        good.info_images = call.param("info_images");
        good.detail = call.param("detail");
        good.fee = fee;
        List<Spec> attr = new ArrayList<>();
        for (Spec spec : specs) {
            if (good.spec(spec.sa_id) == null) spec.sa_id = ShopStore.nextId();
            attr.add(spec);
        }
        good.attr = attr;
        return null;
    }

    static Map<String, Object> goodModel(Good good, int status, String distributionUid) {
        return map("gid", String.valueOf(good.gid), "title", good.title, "icon", good.icon(), "price", good.price(),
                "status", status, "stock_total", good.stock(), "order_count", sales(good, 0), "countall", good.stock(),
                "is_platform", good.platform ? 1 : 0, "is_live_shop", 0, "distribution_uid", distributionUid);
    }

    /** Pieces sold (paid orders not refunded) since the time, in seconds. */
    static int sales(Good good, long since) {
        int count = 0;
        for (Order order : ShopStore.orders.values()) {
            if (order.gid == good.gid && order.add_time >= since && (order.status >= 1 && order.status <= 3 || order.status == 14)) {
                count += order.number;
            }
        }
        return count;
    }

    /** The shop's takings (cents) of orders in status from..to since the time, in seconds. */
    private static int income(Shop shop, int from, long since) {
        return income(shop, from, from, since);
    }

    private static int income(Shop shop, int from, int to, long since) {
        int sum = 0;
        if (shop == null) return 0;
        for (Order order : ShopStore.orders.values()) {
            if (order.sid == shop.sid && order.status >= from && order.status <= to && order.add_time >= since) sum += order.money;
        }
        return sum;
    }

    static User user(Call call) {
        return Store.userByToken(call.param("token"));
    }

    static Object loggedOut() {
        return ApiServer.fail("please log in again");
    }

    static Shop ownShop(Call call) {
        User user = user(call);
        return user == null ? null : ShopStore.shopOf(user.uid);
    }

    private static Good ownGood(Call call) {
        Shop shop = ownShop(call);
        Good good = ShopStore.goods.get(call.intParam("gid", 0));
        return shop == null || good == null || good.sid != shop.sid || good.status == 33 ? null : good;
    }

    private static List<Object> pairs(String[][] table, String idKey, String nameKey) {
        List<Object> list = new ArrayList<>();
        for (String[] row : table) list.add(map(idKey, row[0], nameKey, row[1]));
        return list;
    }

    private static List<Object> regions(Object[][] table, String parentKey) {
        List<Object> list = new ArrayList<>();
        for (Object[] row : table) {
            Map<String, Object> region = map("id", row[0], "name", row[2]);
            if (parentKey != null) region.put(parentKey, row[1]);
            list.add(region);
        }
        return list;
    }

    static String regionName(Object[][] table, String id) {
        for (Object[] row : table) if (String.valueOf(row[0]).equals(id)) return (String) row[2];
        return "";
    }

    static String name(String[][] table, String id) {
        for (String[] row : table) if (row[0].equals(id)) return row[1];
        return "";
    }

    private static String expressNames(String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : (ids == null ? "" : ids).split(",")) {
            String name = name(EXPRESS, id.trim());
            if (!name.isEmpty()) names.append(names.length() == 0 ? "" : ",").append(name);
        }
        return names.toString();
    }

    /** Page "page" (from 1) of ten rows, with total, per_page and current_page. */
    static Map<String, Object> page(List<?> rows, Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return map("total", rows.size(), "per_page", 10, "current_page", page,
                "data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
