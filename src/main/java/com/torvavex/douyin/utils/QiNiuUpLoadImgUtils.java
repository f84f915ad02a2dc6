package com.torvavex.douyin.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.model.CuckooRequestGetUploadFileSign;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class QiNiuUpLoadImgUtils {

    private CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign;


    /**
     * The upload sign is requested asynchronously. Until it arrives, uploadFile only toasts and
     * returns. On an error response the sign stays null.
     */
    public QiNiuUpLoadImgUtils() {
        getUploadOssSign();
    }


    private void getUploadOssSign() {
        CuckooApiUtils.requestGetUploadFileSign(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<CuckooRequestGetUploadFileSign> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                CuckooRequestGetUploadFileSign dataInfo = cuckooApiResultUtils.getResult(response.body(), CuckooRequestGetUploadFileSign.class);
                if (dataInfo != null) {
                    cuckooRequestGetUploadFileSign = dataInfo;
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }


    public void uploadFile(String uploadUrl, List<File> filesList,final CuckooQiniuFileUploadCallback cuckooQiniuFileUploadCallback) {
        if (cuckooRequestGetUploadFileSign == null) {
            ToastUtils.showLong("初始化失败！");
            return;
        }
        // Each call keeps its own list and count, so overlapping calls don't mix their URLs.
        final int uploadFileSize=filesList.size();//上传文件的个数
        final List<String> uploadFileUrlList = new ArrayList<>(Collections.nCopies(uploadFileSize, (String) null));//上传文件的地址
        final int[] done = {0};
        final boolean[] failed = {false};

        UploadManager uploadManager = new UploadManager();
        String uploadToken = cuckooRequestGetUploadFileSign.getToken();

        // An empty list reports success at once with an empty list.
        if (filesList.size()==0){
            cuckooQiniuFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
            return;
        }

        for (int i = 0; i < uploadFileSize; i++) {
            final int index = i;
            // The key is uploadUrl + "android/" + the current millis + a random UUID, for example
            // "img/android/<millis>-<uuid>", so files sent in the same millisecond get their own keys.
            String upkey =uploadUrl+"android/"+System.currentTimeMillis()+"-"+java.util.UUID.randomUUID();
            uploadManager.put(filesList.get(i), upkey, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String upKey, ResponseInfo info, JSONObject res) {
                    // The URL uses the key built locally, and every completion is counted. Each URL
                    // stands at its file's position, whatever the completion order.
                    if (info != null && info.isOK()) {
                        String fileUrl = cuckooRequestGetUploadFileSign.getDomain() + upkey;
                        uploadFileUrlList.set(index, fileUrl);
                    } else {
                        failed[0] = true;
                    }
                    // Runs once, when the number of completions equals the number of files; success fires only if no upload failed.
                    if (uploadFileSize == ++done[0]) {
                        if (failed[0]) {
                            ToastUtils.showLong("上传失败！");
                        } else {
                            cuckooQiniuFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
                        }
                    }
                }
            }, null);
        }
    }





    public interface CuckooQiniuFileUploadCallback {
        void onUploadFileSuccess(List<String> uploadFileUrlList);
    }

}
