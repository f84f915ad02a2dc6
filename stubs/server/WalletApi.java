// Part of the server stand-in: recharging coins and the wallet. A recharge (pay/order_add) is an
// order for one of the site's recharge rules, handed to Alipay or WeChat pay; when the payment
// service reports it paid (pay/notify, named in the order as notify_url) the user gets the rule's
// coins and the gift coins, and the recharge shows among the consumption records (style 6). The
// wallet holds the income, which goes out as withdrawals to the bound Alipay account; its income list
// gathers what the user earned.
package server;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ShopApi.loggedOut;
import static server.ShopApi.map;
import static server.ShopApi.page;
import static server.ShopApi.user;

final class WalletApi {

    /** The site's recharge rules: cr_id, money (yuan), coin, give_coin. */
    static final Object[][] RULES = {{"1", "6", 60, 0}, {"2", "30", 300, 30}, {"3", "98", 980, 120}};
    private static int nextTrade;

    static void register() {
        ApiServer.route("user/get_pay_rule", call -> {
            if (user(call) == null) return loggedOut();
            List<Map<String, Object>> rules = new ArrayList<>();
            for (Object[] r : RULES) {
                rules.add(map("cr_id", r[0], "money", r[1], "coin", r[2], "give_coin", r[3], "name", Store.siteConfig().get("virtual_coin")));
            }
            return ApiServer.ok(map("data", rules));
        });
        // type "1" Alipay with its signed order string, "2" WeChat with its signed order as JSON.
        ApiServer.route("pay/order_add", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Object[] rule = rule(call.param("cr_id"));
            if (rule == null) return ApiServer.fail("please choose a recharge");
            String tradeNo = "R" + (++nextTrade) + System.currentTimeMillis();
            user.wallet.recharges.put(tradeNo, (String) rule[0]);
            String payInfo;
            boolean wechat = call.intParam("pt_id", OrderApi.ALIPAY) == OrderApi.WECHAT;
            if (wechat) {
                JsonObject order = new JsonObject();
                for (String key : new String[]{"appid", "partnerid", "sign"}) order.addProperty(key, "stand-in");
                order.addProperty("prepayid", tradeNo);
                IWXAPI.unifiedOrder(tradeNo, "http://live-api.example/api/pay/notify");
                order.addProperty("package", "Sign=WXPay");
                order.addProperty("noncestr", tradeNo);
                order.addProperty("timestamp", String.valueOf(Wallet.now()));
                payInfo = order.toString();
            } else {
                payInfo = "app_id=stand-in&out_trade_no=" + tradeNo + "&total_amount=" + rule[1]
                        + "&notify_url=http://live-api.example/api/pay/notify&sign=stand-in";
            }
            return ApiServer.ok(map("type", wechat ? "2" : "1", "pay_info", payInfo, "money", rule[1], "is_wap", 0));
        }));
        // The payment service's notice that a recharge was paid.
        ApiServer.route("pay/notify", Wallet.locked(call -> {
            String tradeNo = call.param("out_trade_no");
            for (User user : Store.users()) {
                String crId = user.wallet.recharges.get(tradeNo);
                if (crId == null || !"TRADE_SUCCESS".equals(call.param("trade_status"))) continue;
                user.wallet.recharges.remove(tradeNo);
                Object[] rule = rule(crId);
                user.coin += (Integer) rule[2] + (Integer) rule[3];
                user.wallet.consume(6, (String) rule[1]);
                return ApiServer.ok(null);
            }
            return ApiServer.fail("unknown payment");
        }));
        ApiServer.route("alipay/get_alipay", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Wallet w = user.wallet;
            return ApiServer.ok(map("coin", String.valueOf(user.coin), "income", w.income.toPlainString(),
                    "is_pay", w.pay.isEmpty() ? "0" : "1", "pay", w.pay, "pay_name", w.pay_name));
        }));
        ApiServer.route("wallet/gat_wallet", Wallet.locked(call -> {
            User user = user(call);
            return user == null ? loggedOut() : ApiServer.ok(map("coin", String.valueOf(user.coin), "income", user.wallet.income.toPlainString()));
        }));
        // The income rows (earnings, addtime, style 1: paid out by the platform), newest first: transfers
        // received, each hosted room's takings (diamonds) and the shop's received orders (yuan).
        ApiServer.route("wallet/get_wallet_list", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User from : Store.users()) {
                for (Map<String, Object> t : from.wallet.transfers) {
                    if (user.uid.equals(t.get("uid"))) rows.add(map("earnings", t.get("money"), "addtime", t.get("addtime"), "style", 1));
                }
            }
            for (Room room : LiveStore.roomsOf(user.uid)) {
                synchronized (room) {
                    if (room.income > 0) rows.add(map("earnings", String.valueOf(room.income), "addtime", room.create_time, "style", 1));
                }
            }
            synchronized (ShopStore.class) {
                ShopStore.Shop shop = ShopStore.shopOf(user.uid);
                for (ShopStore.Order order : ShopStore.orders.values()) {
                    if (shop != null && order.sid == shop.sid && order.status == 3) {
                        rows.add(map("earnings", BigDecimal.valueOf(order.money, 2).toPlainString(), "addtime", order.add_time, "style", 1));
                    }
                }
            }
            rows.sort((a, b) -> Long.compare((Long) b.get("addtime"), (Long) a.get("addtime")));
            return ApiServer.ok(page(rows, call));
        }));
        ApiServer.route("alipay/bingding_pay", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            String pay = String.valueOf(call.param("pay")).trim(), name = String.valueOf(call.param("pay_name")).trim();
            if (call.param("pay") == null || pay.isEmpty() || call.param("pay_name") == null || name.isEmpty()) {
                return ApiServer.fail("please fill in the account and the name");
            }
            user.wallet.pay = pay;
            user.wallet.pay_name = name;
            return ApiServer.ok(null);
        }));
        ApiServer.route("alipay/add_alipay_withdrawal", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Wallet w = user.wallet;
            BigDecimal money = Wallet.money(String.valueOf(call.param("money")));
            if (w.pay.isEmpty()) return ApiServer.fail("please bind an Alipay account first");
            if (money == null) return ApiServer.fail("please enter the amount");
            if (money.compareTo(w.income) > 0) return ApiServer.fail("not enough income");
            w.withdraw(money);
            return ApiServer.ok(null);
        }));
        ApiServer.route("alipay/get_alipay_list", Wallet.locked(call -> {
            User user = user(call);
            return user == null ? loggedOut() : ApiServer.ok(page(user.wallet.withdrawals, call));
        }));
        ApiServer.route("wallet/get_wallet_consumption", Wallet.locked(call -> {
            User user = user(call);
            return user == null ? loggedOut() : ApiServer.ok(page(user.wallet.consumption, call));
        }));
    }

    private static Object[] rule(String crId) {
        for (Object[] rule : RULES) if (rule[0].equals(crId)) return rule;
        return null;
    }
}
