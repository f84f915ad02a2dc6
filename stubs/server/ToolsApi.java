// Part of the server stand-in: service signatures.
package server;

import java.util.Collections;

final class ToolsApi {

    static void register() {
        // The IM signature of the account behind the token.
        ApiServer.route("tools/qcloudsig", call -> {
            User user = Store.userByToken(call.param("token"));
            if (user == null) return ApiServer.fail("please log in again");
            return ApiServer.ok(Collections.singletonMap("sig", Store.imSig(user)));
        });
    }
}
