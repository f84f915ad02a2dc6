// Part of the server stand-in: VIP membership, bought with coins. vip/pay_vip places an order
// (payno); pay/vip_coin_check pays it with the pay password and adds VIP_DAYS to vip_time
// (seconds), which the app keeps to let the user watch VIP videos.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ShopApi.loggedOut;
import static server.ShopApi.map;
import static server.ShopApi.user;

final class VipApi {

    static final int VIP_PRICE = 300;
    static final int VIP_DAYS = 30;
    /** The VIP rights: vip_name, vip_center; in the order the app's VIP page maps its rows under the header:
     * watching videos first, inviting users second. */
    private static final String[][] RULES = {{"Watch videos", "Watch videos to earn coins"},
            {"Invite users", "Invite friends to earn coins"}, {"VIP videos", "Watch every VIP video"}};
    private static int nextOrder;

    static void register() {
        ApiServer.route("vip/index", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            List<Map<String, Object>> rules = new ArrayList<>();
            for (String[] rule : RULES) rules.add(map("vip_icon", "", "vip_name", rule[0], "vip_center", rule[1]));
            return ApiServer.ok(map("vip_money", String.valueOf(VIP_PRICE), "is_vip", user.vip_time > Wallet.now() ? "1" : "0",
                    "vip_time", user.vip_time, "slideshow", new ArrayList<>(), "vip_rules", rules));
        }));
        ApiServer.route("vip/pay_vip", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            String payno = "V" + (++nextOrder) + System.currentTimeMillis();
            user.wallet.vipOrders.add(payno);
            return ApiServer.ok(map("payno", payno, "money", String.valueOf(VIP_PRICE)));
        }));
        ApiServer.route("pay/vip_coin_check", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Wallet w = user.wallet;
            if (!w.vipOrders.contains(call.param("orderid"))) return ApiServer.fail("no such order");
            String password = MineStore.payPassword(user);
            if (password == null) return ApiServer.fail("please set a pay password first");
            if (!password.equals(call.param("pay_psd"))) return ApiServer.fail("wrong pay password");
            if (user.coin < VIP_PRICE) return ApiServer.fail("not enough coins");
            w.vipOrders.remove(call.param("orderid"));
            user.coin -= VIP_PRICE;
            user.vip_time = Math.max(user.vip_time, Wallet.now()) + VIP_DAYS * 86400L;
            return ApiServer.ok(map("vip_time", user.vip_time));
        }));
    }
}
