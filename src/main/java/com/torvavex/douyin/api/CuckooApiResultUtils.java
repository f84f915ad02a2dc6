package com.torvavex.douyin.api;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the server's answer {"status":200,"msg":"...","data":...}. Status 200 is a success; any
 * other status, or a body that is not such an object, is a failure. Failures are only logged, the
 * caller decides what the user sees. T is the type of the data; getResult(body) hands the data
 * back as JSON text, getResult(body, cls) parsed.
 */
public class CuckooApiResultUtils<T> {

    private static final String TAG = "CuckooApiResultUtils";
    public static final int SUCCESS = 200;

    /**
     * The data part as JSON text (a string value as it is) on success, null on failure or when the
     * answer carries no data.
     */
    public String getResult(String body) {
        JSONObject object = parse(body);
        if (object == null) {
            return null;
        }
        return object.getString("data");
    }

    /**
     * The data part parsed as cls on success, null on failure.
     */
    public T getResult(String body, Class<T> cls) {
        String data = getResult(body);
        return data == null ? null : JSON.parseObject(data, cls);
    }

    /**
     * True when the answer is a success, whatever its data.
     */
    public boolean getSimpleCheckResult(String body) {
        return parse(body) != null;
    }

    /**
     * The answer object when it is a success, otherwise null.
     */
    private JSONObject parse(String body) {
        JSONObject object;
        try {
            object = JSON.parseObject(body);
        } catch (RuntimeException e) {
            Log.e(TAG, "not a JSON answer: " + body);
            return null;
        }
        if (object == null || object.getIntValue("status") != SUCCESS) {
            Log.e(TAG, "request failed: " + body);
            return null;
        }
        return object;
    }
}
