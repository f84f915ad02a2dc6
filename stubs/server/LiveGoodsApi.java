// Part of the server stand-in: the goods of a live room. An anchor offers goods of their own shop
// and platform goods their shop sells; the room's list is kept per anchor, so it is there before
// the room opens, and viewers reach it by the room's lid. State lives in ShopStore.
package server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ShopStore.Good;
import server.ShopStore.Shop;

import static server.ShopApi.loggedOut;
import static server.ShopApi.user;

final class LiveGoodsApi {

    static void register() {
        // The anchor's goods that can go into the room, each marked when it is in.
        ApiServer.route("Shoplive/getGoodsList", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Set<Integer> inRoom = ShopStore.liveGoodsOf(user.uid);
            List<Object> rows = new ArrayList<>();
            for (Good good : offered(user)) {
                Map<String, Object> row = ShopApi.goodModel(good, 11, good.platform ? user.uid : "");
                row.put("is_live_shop", inRoom.contains(good.gid) ? 1 : 0);
                rows.add(row);
            }
            return ApiServer.ok(ShopApi.page(rows, call));
        }));
        // Platform goods the anchor's shop does not sell yet.
        ApiServer.route("shoplive/live_platform_goods_list", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Shop shop = ShopStore.shopOf(user.uid);
            List<Object> rows = new ArrayList<>();
            for (Good good : ShopStore.goods.values()) {
                Integer sold = shop == null ? null : shop.distributed.get(good.gid);
                if (good.platform && good.status == 11 && (sold == null || sold != 11)) rows.add(ShopApi.goodModel(good, 11, ""));
            }
            return ApiServer.ok(ShopApi.page(rows, call));
        }));
        ApiServer.route("Shoplive/addGoods", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            int gid = call.intParam("gid", 0);
            for (Good good : offered(user)) {
                if (good.gid == gid) {
                    ShopStore.liveGoods.computeIfAbsent(user.uid, k -> new LinkedHashSet<>()).add(gid);
                    return ApiServer.ok(null);
                }
            }
            return ApiServer.fail("the good is not yours to offer");
        }));
        ApiServer.route("Shoplive/delLiveGoods", ShopStore.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Set<Integer> inRoom = ShopStore.liveGoods.get(user.uid);
            if (inRoom == null || !inRoom.remove(call.intParam("gid", 0))) return ApiServer.fail("the good is not in the room");
            return ApiServer.ok(null);
        }));
        // The goods in the room lid (or, without one, the signed-in anchor's) that are still on sale.
        ApiServer.route("Shoplive/liveGoodsList", ShopStore.locked(call -> {
            String lid = call.param("lid");
            Room room = lid == null || lid.isEmpty() ? null : LiveStore.room(lid);
            User anchor = room != null ? Store.userByUid(room.user_id) : user(call);
            if (anchor == null) return ApiServer.fail("no such room");
            List<Object> rows = new ArrayList<>();
            for (int gid : ShopStore.liveGoodsOf(anchor.uid)) {
                Good good = ShopStore.goods.get(gid);
                if (good.status == 11) rows.add(ShopApi.goodModel(good, 11, good.platform ? anchor.uid : ""));
            }
            return ApiServer.ok(ShopApi.page(rows, call));
        }));
    }

    /** The anchor's own goods on sale and the platform goods their shop sells. */
    private static List<Good> offered(User user) {
        Shop shop = ShopStore.shopOf(user.uid);
        List<Good> goods = new ArrayList<>();
        if (shop == null) return goods;
        for (Good good : ShopStore.goods.values()) {
            Integer sold = shop.distributed.get(good.gid);
            if (good.status == 11 && (good.sid == shop.sid || good.platform && sold != null && sold == 11)) goods.add(good);
        }
        return goods;
    }
}
