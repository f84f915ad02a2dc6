// Part of the server stand-in: Qiniu cloud storage, as the app's Qiniu SDK (7.3.15) uses it.
// tools/qiniuToken hands a signed-in user an upload token for the bucket (access key, HMAC-SHA1
// sign, encoded put policy with scope and deadline) and the domain that serves the files. The SDK
// asks uc.qbox.me (/v2/query) for the bucket's upload hosts, then posts each small file as a form
// (token, key, file) to one of them at "/". Files with a valid token are kept and served back at
// the domain + key (ApiServer asks stored()).
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.ShopApi.map;

final class QiniuApi {

    static final String DOMAIN = "http://media.example/";
    private static final String ACCESS_KEY = "stand-in-access-key";
    private static final byte[] SECRET_KEY = "stand-in-secret-key".getBytes(StandardCharsets.UTF_8);
    private static final String BUCKET = "douyin";
    private static final String UP_HOST = "upload.qiniup.com";
    private static final Map<String, Call.Upload> files = new HashMap<>();

    static void register() {
        ApiServer.route("tools/qiniuToken", call -> {
            if (Store.userByToken(call.param("token")) == null) return ApiServer.fail("please log in again");
            String policy = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String encoded = base64(policy.getBytes(StandardCharsets.UTF_8));
            return ApiServer.ok(map("token", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded, "domain", DOMAIN));
        });
        // The upload hosts of the bucket.
        ApiServer.route("/v2/query", call -> {
            if (!ACCESS_KEY.equals(call.param("ak")) || !BUCKET.equals(call.param("bucket"))) return ApiServer.fail("no such bucket");
            Map<String, Object> hosts = map("main", new String[]{UP_HOST}, "backup", new String[]{UP_HOST});
            return map("ttl", 86400, "up", map("acc", hosts, "src", hosts, "old_acc", hosts, "old_src", hosts));
        });
        // A form upload: the file under its key, if the token is ours and not expired.
        ApiServer.route("", call -> {
            Call.Upload file = call.files.get("file");
            String[] token = String.valueOf(call.param("token")).split(":");
            if (file == null || token.length != 3 || !sign(token[2]).equals(token[1])) return map("error", "bad upload");
            String policy = new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8);
            long deadline = Long.parseLong(policy.replaceAll(".*\"deadline\":(\\d+).*", "$1"));
            if (deadline < System.currentTimeMillis() / 1000) return map("error", "expired token");
            String key = call.param("key");
            synchronized (files) {
                files.put("/" + key, file);
            }
            return map("key", key, "hash", base64(MessageDigest.getInstance("SHA-1").digest(file.data)));
        });
    }

    /** Keeps a file at key, as the site's staff upload it. */
    static void keep(String key, String contentType, byte[] data) {
        synchronized (files) {
            files.put("/" + key, new Call.Upload(key, contentType, data));
        }
    }

    /** The file kept at the path (the key after the domain), or null. */
    static Call.Upload stored(String path) {
        synchronized (files) {
            return files.get(path);
        }
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
