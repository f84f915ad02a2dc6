package com.torvavex.douyin.lianmai.bussness;

import android.util.Log;

import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Link-mic state shared by the host and viewer businesses, and the two server calls both make.
 */
public class LiveBusiness {
    private boolean mIsInLinkMic;

    public LiveBusiness() {
    }

    public boolean isInLinkMic() {
        return mIsInLinkMic;
    }

    public void setInLinkMic(boolean inLinkMic) {
        this.mIsInLinkMic = inLinkMic;
    }

    /**
     * Tells the server that userId left the link mic of room roomId.
     */
    public void requestStopLianmai(String roomId, String userId) {
        CuckooApiUtils.requestStopLianmai(CuckooModelUtils.getUserInfoModel().getToken(), roomId, userId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestStopLianmai", response.body() + "");
            }
        });
    }

    /**
     * Asks the server to mix userId's stream into room roomId's low-latency stream.
     */
    public void requestMixStream(String roomId, String userId) {
        CuckooApiUtils.requestMixStream(CuckooModelUtils.getUserInfoModel().getToken(), roomId, userId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestMixStream", response.body() + "");
            }
        });
    }
}
