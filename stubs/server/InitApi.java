// Part of the server stand-in: the app's start-up settings.
package server;

final class InitApi {

    static void register() {
        // The site settings, with the splash ad images.
        ApiServer.route("init/index", call -> ApiServer.ok(Store.siteConfig()));
    }
}
