package com.torvavex.douyin.main.record.presenter;

import com.lzy.okgo.model.Progress;

public interface DownloadFilePre {
    void onDownloadFileSuccess(String path);

    void onDownloadFileFailed(String error);

    void onDownloadFileProgress(Progress progress);
}
