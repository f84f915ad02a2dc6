/*
 * Shows nine notification-setting switches and keeps them in sync with the server. getOptionState
 * loads the stored flags, sets each switch with its listener removed, and only then attaches
 * listeners through setSwitchListener. A user toggle sends that flag's key with 1 or 0 through
 * setChangeOptionSth. If the server rejects the change or the request fails, getOptionState runs
 * again, which restores every switch to the server's values and reattaches the listeners.
 */
package com.torvavex.douyin.ui;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.OptionStateBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooNotificationActivity extends CuckooBaseActivity {

    View bg;
    Switch thumbsSth;
    Switch commentSth;
    Switch fllowSth;
    Switch atSth;
    Switch chatSth;
    Switch followLiveStartSth;
    Switch followVideoSendtSth;
    Switch recommendYouLikeSth;
    Switch recommendYouInterestedSth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_notification;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getOptionState();
    }

    /**
     * Called from initData and after any failed change. If the result is null or the request
     * errors, no switch is updated and no listeners are attached.
     */
    private void getOptionState() {
        CuckooApiUtils.getOptionState(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getOptionState", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());//调用接口获得json执行结果
                if (result != null) {
                    Gson gson = new Gson();//一种json格式转换方式
                    OptionStateBean bean = gson.fromJson(response.body(), OptionStateBean.class);//将json字符串封装到模型类.类型要对应
                    OptionStateBean.DataBean dataBean = bean.getData();
                    // CuckooStringUtils.toInt turns each string flag into an int; setCheckState
                    // treats 0 as off and any other value as on.
                    setCheckState(thumbsSth, CuckooStringUtils.toInt(dataBean.getThumbs_up()));//设置赞
                    setCheckState(commentSth, CuckooStringUtils.toInt(dataBean.getIs_comment()));//设置评论
                    setCheckState(fllowSth, CuckooStringUtils.toInt(dataBean.getIs_follow()));//关注
                    setCheckState(atSth, CuckooStringUtils.toInt(dataBean.getIs_at()));//at我
                    setCheckState(chatSth, CuckooStringUtils.toInt(dataBean.getIs_private()));//私信我
                    setCheckState(followLiveStartSth, CuckooStringUtils.toInt(dataBean.getIs_follow_live()));//关注的人开始直播
                    setCheckState(followVideoSendtSth, CuckooStringUtils.toInt(dataBean.getIs_follow_video()));//关注的人发布视频
                    setCheckState(recommendYouLikeSth, CuckooStringUtils.toInt(dataBean.getIs_recom_user()));//推荐用户给我
                    setCheckState(recommendYouInterestedSth, CuckooStringUtils.toInt(dataBean.getIs_recom_video()));//推荐视频给我
                    // Listeners are attached only after all nine switches are set, so loading the
                    // state does not send any change back to the server.
                    setSwitchListener();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    /**
     * Clearing the listener first stops setChecked from firing a server update. This matters on
     * reload, because the switches already carry listeners from the previous load. Any non-zero
     * value, such as 1, checks the switch.
     */
    private void setCheckState(Switch sw, int position) {
        sw.setOnCheckedChangeListener(null);
        if (position == 0) {
            sw.setChecked(false);
        } else {
            sw.setChecked(true);
        }
    }

    /**
     * Each key sent here is the server field that getOptionState reads for the same switch, so a
     * toggle and a reload refer to the same setting.
     */
    private void setSwitchListener() {
       switchListener(thumbsSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("thumbs_up", state);
           }
       });//赞 thumbs_up  1：是 0：否
       switchListener(commentSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("is_comment", state);
           }
       });//评论 is_comment  1：是 0：否
       switchListener(fllowSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("is_follow", state);
           }
       });//关注  is_follow  1：是 0：否
       switchListener(atSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("is_at", state);
           }
       });//at我  is_at  1：是 0：否
       switchListener(chatSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("is_private", state);
           }
       });//私信我  is_private  1：是 0：否
       switchListener(followLiveStartSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("is_follow_live", state);
           }
       });//关注的人开始直播  is_follow_live  1：是 0：否
       switchListener(followVideoSendtSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("is_follow_video", state);
           }
       });//关注的人发布视频  is_follow_video  1：是 0：否
       switchListener(recommendYouLikeSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("is_recom_user", state);
           }
       });//推荐用户给我  is_recom_user  1：是 0：否
       switchListener(recommendYouInterestedSth, new SwCheckListener() {
           @Override
           public void onSwCheckEdListener(int state) {
               setChangeOptionSth("is_recom_video", state);
           }
       });//推荐视频给我  is_recom_video  1：是 0：否
    }

    /**
     * Receives a switch's new state as 1 when checked or 0 when unchecked.
     */
    public interface SwCheckListener {
        void onSwCheckEdListener(int state);
    }

    private void switchListener(Switch sw, SwCheckListener swCheckListener) {
        // This replaces whatever listener the switch had, so calling setSwitchListener again
        // leaves each switch with one listener.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The boolean is mapped to the 1/0 form used by the option keys.
                if (b) {
                    swCheckListener.onSwCheckEdListener(1);
                } else {
                    swCheckListener.onSwCheckEdListener(0);
                }

            }
        });
    }

    /**
     * 设置用户设置状态
     *
     * @param type  类型
     * @param state 状态
     */
    public void setChangeOptionSth(String type, int state) {
        // Sends the token, the option key and its new 1/0 state. On a false check result or an
        // error, the full state is fetched again, so a toggle the server did not keep flips back
        // to the stored value.
        CuckooApiUtils.setChangeOptionSth(CuckooModelUtils.getUserInfoModel().getToken(), type, state, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("setChangeOptionSth", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
             boolean resultData =  cuckooApiResultUtils.getSimpleCheckResult(response.body());//调用接口获得json执行结果
             if(!resultData){//当返回值为false时，重新获取设置状态
                 getOptionState();
             }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getOptionState();
            }
        });
    }
}
