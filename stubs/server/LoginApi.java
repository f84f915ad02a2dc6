// Part of the server stand-in: signing in, registering, SMS codes, password reset, the profile and the inviter.
package server;

final class LoginApi {

    static void register() {
        // Phone number and password; a new session token on success.
        ApiServer.route("login/pass_login", call -> {
            User user = Store.userByTel(call.param("tel"));
            if (user == null || user.password == null || !user.password.equals(call.param("password"))) {
                return ApiServer.fail("wrong phone number or password");
            }
            Store.newToken(user);
            return ApiServer.ok(user);
        });
        // The SMS gateway: a new code for the phone, kept in the store and logged.
        ApiServer.route("login/send_code", call -> {
            String tel = call.param("tel");
            if (tel == null || tel.isEmpty()) return ApiServer.fail("please enter the phone number");
            Store.sendSmsCode(tel);
            return ApiServer.ok(null);
        });
        // A new account from phone, SMS code, password and the inviter's invite code.
        ApiServer.route("login/registered", call -> {
            String tel = call.param("tel");
            if (Store.userByTel(tel) != null) return ApiServer.fail("the phone number is already registered");
            User inviter = Store.userByInviteCode(call.param("invite_code"));
            if (inviter == null) return ApiServer.fail("the invite code does not exist");
            if (!Store.useSmsCode(tel, call.param("code"))) return ApiServer.fail("wrong verification code");
            User user = Store.addUser(tel, call.param("password"));
            user.invitation1 = Integer.parseInt(inviter.uid);
            return ApiServer.ok(user);
        });
        // A new password for the phone's account, with the SMS code sent to it.
        ApiServer.route("login/pass_reset", call -> {
            String tel = call.param("tel");
            User user = Store.userByTel(tel);
            if (user == null) return ApiServer.fail("the phone number is not registered");
            if (!Store.useSmsCode(tel, call.param("code"))) return ApiServer.fail("wrong verification code");
            user.password = call.param("password");
            return ApiServer.ok(user);
        });
        // The signed-in user's nickname, birthday, sex and (when sent) head picture.
        ApiServer.route("login/edit_userinfo", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            String nickname = call.param("nickname");
            if (nickname == null || nickname.isEmpty()) return ApiServer.fail("please enter a nickname");
            user.nickname = nickname;
            if (call.param("birthday") != null) user.birthday = call.param("birthday");
            user.sex = call.intParam("sex", user.sex);
            String headpic = call.param("headpic");
            if (headpic != null && !headpic.isEmpty()) user.headpic = headpic;
            return ApiServer.ok(user);
        });
        // The signed-in user names the inviter by invite code, once.
        ApiServer.route("user/setUserInvitation", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            User inviter = Store.userByInviteCode(call.param("invite_code"));
            if (inviter == null) return ApiServer.fail("the invite code does not exist");
            if (inviter == user) return ApiServer.fail("you cannot use your own invite code");
            if (user.invitation1 != 0) return ApiServer.fail("an invite code has already been entered");
            user.invitation1 = Integer.parseInt(inviter.uid);
            return ApiServer.ok(user);
        });
    }
}
