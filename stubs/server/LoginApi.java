// Part of the server stand-in: signing in.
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
    }
}
