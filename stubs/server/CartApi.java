// Part of the server stand-in: the shopping cart and the delivery addresses of the signed-in user.
// State lives in ShopStore.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ShopStore.Address;
import server.ShopStore.CartItem;
import server.ShopStore.Good;
import server.ShopStore.Shop;
import server.ShopStore.Spec;

import static server.ShopApi.loggedOut;
import static server.ShopApi.map;
import static server.ShopApi.user;

final class CartApi {

    static void register() {
        // One spec of a good on sale; the same spec again adds to its count. Sellers can't buy their own goods.
        ApiServer.route("shopuser/addCart", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Good good = ShopStore.goods.get(call.intParam("gid", 0));
            int num = call.intParam("num", 0);
            if (good == null || good.status != 11 || good.spec(call.intParam("sa_id", 0)) == null || num < 1) {
                return ApiServer.fail("the good is not on sale");
            }
            if (good.uid.equals(user.uid)) return ApiServer.fail("you cannot buy your own goods");
            for (CartItem item : ShopStore.cartOf(user.uid)) {
                if (item.gid == good.gid && item.sa_id == call.intParam("sa_id", 0)) {
                    item.num += num;
                    return ApiServer.ok(null);
                }
            }
            CartItem item = new CartItem();
            item.id = ShopStore.nextId();
            item.uid = user.uid;
            item.gid = good.gid;
            item.sa_id = call.intParam("sa_id", 0);
            item.num = num;
            ShopStore.carts.put(item.id, item);
            return ApiServer.ok(null);
        }));
        // The cart grouped by shop.
        ApiServer.route("shopuser/getShopCartList", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            for (CartItem item : ShopStore.cartOf(user.uid)) {
                Good good = ShopStore.goods.get(item.gid);
                Spec spec = good.spec(item.sa_id);
                if (good.status == 33 || spec == null) continue;
                Map<String, Object> group = groups.get(good.sid);
                if (group == null) {
                    Shop shop = ShopStore.shops.get(good.sid);
                    group = map("sid", String.valueOf(good.sid), "title", shop == null ? "平台商品" : shop.title,
                            "cart_list", new ArrayList<>());
                    groups.put(good.sid, group);
                }
                ((List<Object>) group.get("cart_list")).add(map("id", String.valueOf(item.id), "gid", String.valueOf(good.gid),
                        "sid", String.valueOf(good.sid), "sa_id", String.valueOf(item.sa_id), "name", good.title,
                        "goods_icon", good.icon(), "price", spec.price, "num", item.num, "free_shipping", good.fee / 100.0));
            }
            return ApiServer.ok(new ArrayList<>(groups.values()));
        }));
        ApiServer.route("shopuser/numCart", ShopStore.locked(call -> {
            User user = user(call);
            CartItem item = ShopStore.carts.get(call.intParam("id", 0));
            if (user == null || item == null || !item.uid.equals(user.uid)) return ApiServer.fail("not in the cart");
            if (call.intParam("num", 0) < 1) return ApiServer.fail("wrong count");
            item.num = call.intParam("num", 0);
            return ApiServer.ok(null);
        }));
        // Cart rows by id, comma-separated.
        ApiServer.route("shopuser/delCart", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            for (String id : String.valueOf(call.param("id")).split(",")) {
                CartItem item = ShopStore.carts.get(toInt(id));
                if (item != null && item.uid.equals(user.uid)) ShopStore.carts.remove(item.id);
            }
            return ApiServer.ok(null);
        }));
        ApiServer.route("Shop/addressList", ShopStore.locked(call -> {
            User user = user(call);
            return user == null ? loggedOut() : ApiServer.ok(ShopStore.addressesOf(user.uid));
        }));
        // A new address; status 1 makes it the default. Answers its sa_id.
        ApiServer.route("Shopuser/addressAddNew", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Address address = new Address();
            address.sa_id = ShopStore.nextId();
            address.uid = user.uid;
            String error = fillAddress(address, call);
            if (error != null) return ApiServer.fail(error);
            ShopStore.addresses.put(address.sa_id, address);
            return ApiServer.ok(map("sa_id", address.sa_id));
        }));
        ApiServer.route("Shopuser/addressEditNew", ShopStore.locked(call -> {
            Address address = ownAddress(call);
            if (address == null) return ApiServer.fail("no such address");
            String error = fillAddress(address, call);
            return error == null ? ApiServer.ok(null) : ApiServer.fail(error);
        }));
        ApiServer.route("Shopuser/addressDelNew", ShopStore.locked(call -> {
            Address address = ownAddress(call);
            if (address == null) return ApiServer.fail("no such address");
            ShopStore.addresses.remove(address.sa_id);
            return ApiServer.ok(null);
        }));
    }

    private static String fillAddress(Address address, Call call) {
        for (String key : Arrays.asList("name", "tel", "province", "address")) {
            if (call.param(key) == null || call.param(key).isEmpty()) return "please fill in " + key;
        }
        address.name = call.param("name");
        address.tel = call.param("tel");
        address.province = call.param("province");
        address.city = call.param("city");
        address.district = call.param("county");
        address.address = call.param("address");
        address.status = call.intParam("status", 0) == 1 ? 1 : 0;
        if (address.status == 1) {
            for (Address other : ShopStore.addressesOf(address.uid)) if (other != address) other.status = 0;
        }
        return null;
    }

    private static Address ownAddress(Call call) {
        User user = user(call);
        Address address = ShopStore.addresses.get(call.intParam("id", 0));
        return user == null || address == null || !address.uid.equals(user.uid) ? null : address;
    }

    static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
