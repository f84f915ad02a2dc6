/*
 * Wraps the home page's network calls: the recommended video list, adding or removing a like, and
 * the nearby video list. Each method sends its request and hands the parsed result to the
 * presenter passed in, from an asynchronous callback. The class keeps no state between calls. The
 * list and like requests send the stored user token; the nearby request sends only the page and
 * coordinates.
 */
package com.torvavex.douyin.main.homePage.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.EmptyBean;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.homePage.presenter.LikeVideoPre;
import com.torvavex.douyin.main.homePage.presenter.NearbyPagePre;
import com.torvavex.douyin.main.homePage.presenter.RecommendPagePre;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class HomeModel {


    /**
     * 获取视频列表
     */
    public void getHomeVideoList(int page, RecommendPagePre iHomePre) {
        CuckooApiUtils.requestGetVideoList(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("videoInfo", response.body());

                // getResult yields null when the body is not a usable result, and the method then
                // returns without calling the presenter, so onHomeSuccess fires only for a parsed
                // list.
                String res = new CuckooApiResultUtils<>().getResult(response.body());
                if (res == null) return;
                VideoList info = JSON.parseObject(res, VideoList.class);
                iHomePre.onHomeSuccess(info);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error only shows a toast; the presenter gets no failure call.
                ToastUtil.showLongToast(response.message());
            }
        });
    }

    /**
     * 点赞
     *
     * @param vid 视频id
     */
    public void addLike(String vid, LikeVideoPre ls) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vid", vid);
        params.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        // Posts vid and token as JSON. EmptyBean is used because only success or failure matters
        // here; on failure the presenter also gets the message.
        OkGoUtils.postByJson("https://video.example/api/like/add", this, params, EmptyBean.class, new ReqCallBack<EmptyBean>() {
            @Override
            public void onReqSuccess(EmptyBean emptyBean) {
                ls.onChangeLikeSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
                ls.onChangeLikeFailed(errorMsg);
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param vid 视频id
     */
    public void delLike(String vid, LikeVideoPre ls) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vid", vid);
        params.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        // This mirrors addLike against the delete endpoint. Both report through
        // onChangeLikeSuccess, so that callback alone does not say which action finished.
        OkGoUtils.postByJson("https://video.example/api/like/del", this, params, EmptyBean.class, new ReqCallBack<EmptyBean>() {
            @Override
            public void onReqSuccess(EmptyBean emptyBean) {
                ls.onChangeLikeSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
                ls.onChangeLikeFailed(errorMsg);
            }
        });
    }

    /**
     * 获取同城数据
     *
     * @param page         页数
     * @param lng          经度
     * @param lat          纬度
     */
    public void getNearbyList(int page, String lng, String lat, NearbyPagePre nearbyPagePre) {
        // Coordinates are sent as the strings given. Unlike the other requests, no token is added.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("lng", lng);
        params.put("lat", lat);
        OkGoUtils.postByJson("https://video.example/api/video/nearby",this,params,VideoList.class,new ReqCallBack<VideoList>(){
            @Override
            public void onReqSuccess(VideoList videoList) {
                nearbyPagePre.onNearbySuccess(videoList);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Failure only shows a toast; nearbyPagePre gets no failure call.
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }
}
