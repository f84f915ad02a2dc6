// Stand-in for the app's backend: one in-memory HTTP server on 127.0.0.1, port 80 and port 443
// (HTTPS with the keystore named by -Dserver.keystore, password "stand-in"). The app's URLs stay as
// written; the JVM's hosts file (-Djdk.net.hosts.file=stubs/hosts) points their hosts here.
// Requests to /api/<controller>/<action> are routed case-insensitively to the handlers that the
// *Api classes register; their state lives in Store. Answers are {"status":200,"msg":"","data":...};
// a handler's String answer is served as an HTML page.
// Files uploaded through QiniuApi are served back as they came, at their key.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {

    public interface Handler {
        /** Returns the answer, usually ok(...) or fail(...). */
        Object handle(Call call) throws Exception;
    }

    public static final int OK = 200;
    public static final int FAIL = 0;

    /** JVM-wide key of the running servers, so a copy of this class in another class loader can take them over. */
    private static final String RUNNING = "server.ApiServer.running";

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static boolean started;

    private ApiServer() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (started) return;
        InitApi.register();
        UserApi.register();
        LoginApi.register();
        ToolsApi.register();
        MessageApi.register();
        HomeApi.register();
        VideoApi.register();
        MineApi.register();
        PlayerApi.register();
        CommentApi.register();
        FollowApi.register();
        ReportApi.register();
        SearchApi.register();
        ShopApi.register();
        CartApi.register();
        OrderApi.register();
        QiniuApi.register();
        LiveGoodsApi.register();
        MusicApi.register();
        PublishApi.register();
        LiveApi.register();
        LiveManageApi.register();
        GuardApi.register();
        LianmaiApi.register();
        GiftApi.register();
        RedPacketApi.register();
        PkApi.register();
        WalletApi.register();
        BankApi.register();
        VipApi.register();
        SettingApi.register();
        try {
            stopOthers();
            String keystore = System.getProperty("server.keystore");
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            HttpsServer https = null;
            if (keystore != null) {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
                serve(https);
            } else {
                System.out.println("[server] no -Dserver.keystore: HTTPS (443) is off");
            }
            serve(http);
            System.getProperties().put(RUNNING, new Object[]{http, https});
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in could not start", e);
        }
    }

    public static void route(String path, Handler handler) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), handler);
    }

    public static Map<String, Object> ok(Object data) {
        return answer(OK, "", data);
    }

    public static Map<String, Object> fail(String msg) {
        return answer(FAIL, msg, null);
    }

    public static Map<String, Object> answer(int status, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** A server started by another class loader's copy of this class is stopped, so ours serves with our Store. */
    private static void stopOthers() {
        Object running = System.getProperties().remove(RUNNING);
        if (running instanceof Object[]) {
            for (Object server : (Object[]) running) {
                if (server instanceof HttpServer) ((HttpServer) server).stop(0);
            }
        }
    }

    private static SSLContext sslContext(String keystore) throws Exception {
        char[] password = "stand-in".toCharArray();
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpServer server) throws InterruptedException {
        server.createContext("/", ApiServer::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, so its dispatcher thread is a daemon too and the JVM can end.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.replaceAll("//+", "/").replaceFirst("^/api/", "").replaceAll("/+$", "").toLowerCase(Locale.ROOT);
        int code = 200;
        String body;
        boolean page = false;
        Store.logRequest(key, path.startsWith("/api/") && !(exchange instanceof HttpsExchange));
        Call.Upload file = QiniuApi.stored(path);
        try {
            Handler handler = ROUTES.get(key);
            if (file != null) {
                body = "";
            } else if (handler == null) {
                code = 404;
                body = "no endpoint " + path;
                System.out.println("[server] 404 " + exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + path);
            } else if (Store.isFailing(key)) {
                code = 500;
                body = "failing " + path;
            } else {
                Call call = new Call(exchange);
                Object answer = handler.handle(call);
                page = answer instanceof String;
                body = page ? (String) answer : toJson(answer);
                String shown = body.length() > 300 ? body.substring(0, 300) + "..." : body;
                System.out.println("[server] " + exchange.getRequestMethod() + " " + path + " " + call.params + " -> " + shown);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = file != null ? file.data : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? String.valueOf(file.contentType) : page ? "text/html; charset=utf-8" : code == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
