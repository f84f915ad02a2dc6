package com.torvavex.douyin.base;

import com.lzy.okgo.model.Progress;

/**
 * Outcome of OkGoUtils.downloadFile: the saved file's path, or the failure's text.
 */
public abstract class DownloadFileCallBack {

    public abstract void onSuccess(String path);

    public void onError(String error) {
    }

    public void downloadProgress(Progress progress) {
    }
}
