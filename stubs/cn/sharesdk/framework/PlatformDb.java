// Stand-in for ShareSDK (cn.sharesdk.framework): the signed-in account of a platform. Nobody ever
// signs in through the stand-in, so it holds no data.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserIcon() {
        return get("icon");
    }
}
