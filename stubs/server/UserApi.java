// Part of the server stand-in: the signed-in user's own data.
package server;

final class UserApi {

    static void register() {
        // The account behind the token.
        ApiServer.route("user/getUserInfo", call -> {
            User user = Store.userByToken(call.param("token"));
            return user == null ? ApiServer.fail("please log in again") : ApiServer.ok(user);
        });
    }
}
