// Part of the server stand-in: transfers of income between users, confirmed with the sender's pay
// password, and the real-name certification: the form with its four photos (uploaded to the Qiniu
// stand-in first) waits for review (state 3).
package server;

import java.math.BigDecimal;
import java.net.URI;

import static server.ShopApi.loggedOut;
import static server.ShopApi.map;
import static server.ShopApi.page;
import static server.ShopApi.user;

final class BankApi {

    /** The most one transfer may move, in yuan. */
    static final BigDecimal TRANSFER_HIGH = new BigDecimal(5000);

    static void register() {
        ApiServer.route("bank/get_transfer", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            return ApiServer.ok(map("income", user.wallet.income.toPlainString(), "internal_transfer_high", TRANSFER_HIGH.toPlainString()));
        }));
        ApiServer.route("bank/add_transfer", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            Wallet w = user.wallet;
            User to = Store.userByTel(call.param("tel"));
            BigDecimal money = Wallet.money(String.valueOf(call.param("money")));
            String password = MineStore.payPassword(user);
            if (password == null) return ApiServer.fail("please set a pay password first");
            if (!password.equals(call.param("bank_psd"))) return ApiServer.fail("wrong pay password");
            if (to == null || to == user) return ApiServer.fail("no such payee");
            if (money == null || money.compareTo(TRANSFER_HIGH) > 0) return ApiServer.fail("the amount is not allowed");
            if (money.compareTo(w.income) > 0) return ApiServer.fail("not enough income");
            Wallet.transfer(user, to, money);
            return ApiServer.ok(null);
        }));
        ApiServer.route("bank/transfer_list", Wallet.locked(call -> {
            User user = user(call);
            return user == null ? loggedOut() : ApiServer.ok(page(user.wallet.transfers, call));
        }));
        ApiServer.route("bank/get_is_certification", Wallet.locked(call -> {
            User user = user(call);
            return user == null ? loggedOut() : ApiServer.ok(map("state", user.wallet.certification));
        }));
        ApiServer.route("bank/add_certification", Wallet.locked(call -> {
            User user = user(call);
            if (user == null) return loggedOut();
            if (user.wallet.certification == 1 || user.wallet.certification == 3) return ApiServer.fail("already sent");
            for (String key : new String[]{"user_name", "user_car", "tel", "wechat_id", "province", "address_info"}) {
                if (call.param(key) == null || call.param(key).trim().isEmpty()) return ApiServer.fail("please fill in " + key);
            }
            for (String key : new String[]{"identity_img1", "identity_img2", "identity_img3", "life_img"}) {
                String url = call.param(key);
                if (url == null || !url.startsWith(QiniuApi.DOMAIN) || QiniuApi.stored(URI.create(url).getPath()) == null) {
                    return ApiServer.fail("please upload " + key);
                }
            }
            user.wallet.certificationForm.clear();
            user.wallet.certificationForm.putAll(call.params);
            user.wallet.certificationForm.remove("token");
            user.wallet.certification = 3;
            return ApiServer.ok(map("state", 3));
        }));
    }
}
