/*
 * Wraps two network calls for the record screen and passes each outcome to a callback object given
 * with the call. getMusicLists posts a page number and the current user's token as JSON, then
 * forwards either the parsed MusicList or the error text. downLoadFile saves a URL to a local path
 * and forwards success, error and progress. The model keeps no state of its own; the instance is
 * only handed to OkGoUtils with each request.
 */
package com.torvavex.douyin.main.record.model;

import com.torvavex.douyin.base.DownloadFileCallBack;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.bean.MusicList;
import com.torvavex.douyin.main.record.presenter.DownloadFilePre;
import com.torvavex.douyin.main.record.presenter.MusicListPre;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.lzy.okgo.model.Progress;

import java.util.HashMap;
import java.util.Map;

public class RecordPageModel {

    public void getMusicLists(final MusicListPre preview , int page) {
        Map<String ,Object> params = new HashMap<>();
        params.put("page",page);
        // The token is read at call time, so each page request carries whichever user is logged in
        // at that moment.
        params.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        OkGoUtils.postByJson("https://api.example/api/music/lists",this,params, MusicList.class, new ReqCallBack<MusicList>() {
            @Override
            public void onReqSuccess(MusicList result) {
                preview.onGetMusicListSuccess(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                preview.onGetMusicListFailed(errorMsg);
            }
        });


    }

    public void downLoadFile(String videoURl, String path, final DownloadFilePre downloadFilePre){
        OkGoUtils.downloadFile(videoURl,path,this,new DownloadFileCallBack(){


            @Override
            public void onSuccess(String path) {
                downloadFilePre.onDownloadFileSuccess(path);
            }

            @Override
            public void onError(String errorMsg) {
                downloadFilePre.onDownloadFileFailed(errorMsg);
            }

            @Override
            public void downloadProgress(Progress progress) {
                downloadFilePre.onDownloadFileProgress(progress);
            }
        });
    }
}
