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
import java.util.List;

import org.json.JSONObject;

public class QiNiuUpLoadImgUtils {

    private CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign;
    private int uploadFileSize = 0;//上传文件的个数
    private List<String> uploadFileUrlList = new ArrayList<>();//上传文件的地址
    private CuckooQiniuFileUploadCallback cuckooQiniuFileUploadCallback;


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


    public void uploadFile(String uploadUrl, List<File> filesList,CuckooQiniuFileUploadCallback callback) {
        if (cuckooRequestGetUploadFileSign == null) {
            ToastUtils.showLong("初始化失败！");
            return;
        }
        // Count, list and callback are per-call fields, so overlapping calls share them.
        uploadFileUrlList.clear();
        uploadFileSize=filesList.size();//上传文件的个数
        cuckooQiniuFileUploadCallback=callback;

        UploadManager uploadManager = new UploadManager();
        String uploadToken = cuckooRequestGetUploadFileSign.getToken();

        // An empty list reports success at once with an empty list.
        if (filesList.size()==0){
            cuckooQiniuFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
            return;
        }

        for (File files : filesList) {
            // The key is uploadUrl + "android/" + the current millis + a random UUID, for example
            // "img/android/<millis>-<uuid>", so files sent in the same millisecond get their own keys.
            String upkey =uploadUrl+"android/"+System.currentTimeMillis()+"-"+java.util.UUID.randomUUID();
            uploadManager.put(files, upkey, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String upKey, ResponseInfo info, JSONObject res) {
                    // The URL uses the key built locally, and every completion is counted. Entries
                    // appear in completion order, not input order.
                    String fileUrl = cuckooRequestGetUploadFileSign.getDomain() + upkey;
                    uploadFileUrlList.add(fileUrl);
                    // Fires once, when the number of completions equals the number of files.
                    if (uploadFileSize == uploadFileUrlList.size()) {
                        cuckooQiniuFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
                    }
                }
            }, null);
        }
    }





    public interface CuckooQiniuFileUploadCallback {
        void onUploadFileSuccess(List<String> uploadFileUrlList);
    }

}
