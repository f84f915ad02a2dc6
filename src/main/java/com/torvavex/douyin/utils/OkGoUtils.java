package com.torvavex.douyin.utils;

import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.DownloadFileCallBack;
import com.torvavex.douyin.base.ReqCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Requests whose answer is parsed for the caller: the data of a successful answer
 * ({"status":200,"msg":...,"data":...}) as an object of the given class goes to onReqSuccess;
 * a failed answer's msg, or the failure of the call itself, goes to onReqFailed. Calls carry tag,
 * so OkGo can cancel them.
 */
public class OkGoUtils {

    /**
     * Folder (under external storage) of downloaded files; a file is saved as name + ".mp3".
     */
    public static final String DOWNLOAD_DIR = "bugudouyin/";

    /**
     * Posts the parameters, each as its text. The stand-in of OkGo has no JSON body, so they go as
     * a form, which the server reads the same way.
     */
    public static <T> void postByJson(String url, Object tag, Map<String, Object> params, Class<T> cls, ReqCallBack<T> callBack) {
        PostRequest<String> request = OkGo.<String>post(url).tag(tag);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                request.params(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        request.execute(parsing(cls, callBack));
    }

    /**
     * Posts the parameters as a form.
     */
    public static <T> void post(String url, Object tag, Map<String, String> params, Class<T> cls, ReqCallBack<T> callBack) {
        PostRequest<String> request = OkGo.<String>post(url).tag(tag);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            request.params(entry.getKey(), entry.getValue());
        }
        request.execute(parsing(cls, callBack));
    }

    /**
     * Downloads url into DOWNLOAD_DIR as fileName + ".mp3", replacing an older copy.
     */
    public static void downloadFile(String url, String fileName, Object tag, final DownloadFileCallBack callBack) {
        final File file = new File(new File(Environment.getExternalStorageDirectory(), DOWNLOAD_DIR), fileName + ".mp3");
        OkGo.<File>get(url).tag(tag).execute(new AbsCallback<File>() {
            @Override
            public File convertResponse(okhttp3.Response response) throws Throwable {
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
                return file;
            }

            @Override
            public void onSuccess(Response<File> response) {
                callBack.onSuccess(response.body().getAbsolutePath());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                callBack.onError(String.valueOf(response.getException().getMessage()));
            }
        });
    }

    private static <T> StringCallback parsing(final Class<T> cls, final ReqCallBack<T> callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<T> resultUtils = new CuckooApiResultUtils<>();
                if (resultUtils.getSimpleCheckResult(response.body())) {
                    callBack.onReqSuccess(resultUtils.getResult(response.body(), cls));
                } else {
                    callBack.onReqFailed(message(response.body()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onReqFailed(String.valueOf(response.getException().getMessage()));
            }
        };
    }

    /**
     * The msg of a failed answer; the body itself when it is not a JSON answer.
     */
    private static String message(String body) {
        try {
            JSONObject object = JSON.parseObject(body);
            return object == null ? body : object.getString("msg");
        } catch (RuntimeException e) {
            return body;
        }
    }
}
