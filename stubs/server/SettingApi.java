// Part of the server stand-in: the signed-in user's settings: bound QQ and WeChat accounts, the
// notification and privacy switches, changing the bound phone number with SMS codes, the pay
// password, and the app's latest version.
package server;

import java.util.Map;

import static server.ShopApi.map;

final class SettingApi {

    static void register() {
        // The bound accounts; an unbound one has an empty name and open_id.
        ApiServer.route("setting/get_bingding_info", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            return ApiServer.ok(map("qq_name", account(user, "qq"), "wechat_name", account(user, "wechat")));
        });
        ApiServer.route("setting/unbind_info", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            return MineStore.unbind(user, call.param("open_id")) ? ApiServer.ok(null) : ApiServer.fail("the account is not bound");
        });
        ApiServer.route("setting/get_setting", call -> {
            User user = Store.userByToken(call.param("token"));
            return user == null ? ApiServer.fail("please log in again") : ApiServer.ok(MineStore.settings(user));
        });
        // One switch: key and val 1 (on) or 0 (off).
        ApiServer.route("setting/setting", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            return MineStore.setSetting(user, call.param("key"), call.param("val")) ? ApiServer.ok(null) : ApiServer.fail("no such setting");
        });
        // The code sent to the user's current phone number, before a new one is bound.
        ApiServer.route("setting/new_check_code", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            return Store.useSmsCode(user.tel, call.param("code")) ? ApiServer.ok(null) : ApiServer.fail("wrong verification code");
        });
        // Binds the new phone number tel with the code sent to it.
        ApiServer.route("setting/bingding_check", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            String tel = call.param("tel");
            User owner = Store.userByTel(tel);
            if (owner != null && owner != user) return ApiServer.fail("the phone number is already registered");
            if (!Store.useSmsCode(tel, call.param("code"))) return ApiServer.fail("wrong verification code");
            user.tel = tel;
            return ApiServer.ok(user);
        });
        // A code to the user's own phone number, for setting the pay password.
        ApiServer.route("login/send_code_pay_pass", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            Store.sendSmsCode(user.tel);
            return ApiServer.ok(null);
        });
        ApiServer.route("bank/upd_pay_psd", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            String password = call.param("password");
            if (password == null || password.isEmpty()) return ApiServer.fail("please enter the pay password");
            if (!Store.useSmsCode(user.tel, call.param("code"))) return ApiServer.fail("wrong verification code");
            MineStore.setPayPassword(user, password);
            return ApiServer.ok(null);
        });
        // The latest Android version and where to get it.
        ApiServer.route("user/get_check_updates", call -> {
            Map<String, Object> config = Store.siteConfig();
            return ApiServer.ok(map("android_version", String.valueOf(config.get("android_version")), "android_url", config.get("android_url")));
        });
    }

    private static Object account(User user, String platform) {
        String[] account = MineStore.binding(user, platform);
        return map("open_id", account == null ? "" : account[0], "name", account == null ? "" : account[1]);
    }
}
