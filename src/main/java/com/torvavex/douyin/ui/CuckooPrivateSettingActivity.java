/*
 * Mirrors two server-held privacy options, pirvate_user and is_recom_book, on two switches.
 * initSet fetches their state. Each load sets the switches and then attaches listeners that send
 * the option name with 1 for on or 0 for off. When a change is rejected or its request errors, the
 * state is fetched again, which puts the switches back to what the server holds. The back arrow
 * reaches onClick through the view binding and closes the screen.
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

public class CuckooPrivateSettingActivity extends CuckooBaseActivity {
    View bg;
    Switch privateUserSth;
    Switch recommendContactsSth;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initSet() {
        getOptionState();


    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
        }
    }


    /**
     * 获取选项状态
     */
    private void getOptionState() {
        CuckooApiUtils.getOptionState(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getOptionState", response.body());
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    // getResult serves only as a success test. The whole response body is what
                    // gets parsed into OptionStateBean.
                    OptionStateBean user = new Gson().fromJson(response.body(), OptionStateBean.class);
                    OptionStateBean.DataBean data = user.getData();

                    // Listeners are detached first so that setting the state sends no change requests.
                    privateUserSth.setOnCheckedChangeListener(null);
                    recommendContactsSth.setOnCheckedChangeListener(null);

                    setCheckState(privateUserSth, CuckooStringUtils.toInt(data.getPirvate_user()));
                    setCheckState(recommendContactsSth, CuckooStringUtils.toInt(data.getIs_recom_book()));

                    // Listeners are attached after the setChecked calls, so loading the
                    // state sends no change requests, on the first load or on a later refetch.
                    setSwitchListener();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    /**
     * Any state other than 0 counts as on, so 0 unchecks the switch and 1 or 2 checks it.
     */
    private void setCheckState(Switch sw, int state) {
        if (state == 0) {
            sw.setChecked(false);

        } else {
            sw.setChecked(true);
        }
    }

    /**
     * Each call installs fresh listeners. A switch keeps only one checked-change listener, so
     * refetches replace the old listeners instead of adding more.
     */
    private void setSwitchListener() {

        switchListener(privateUserSth, new CuckooNotificationActivity.SwCheckListener() {
            @Override
            public void onSwCheckEdListener(int type) {
                setChangeOptionSth("pirvate_user", type);
            }
        });

        switchListener(recommendContactsSth, new CuckooNotificationActivity.SwCheckListener() {
            @Override
            public void onSwCheckEdListener(int type) {
                setChangeOptionSth("is_recom_book", type);
            }
        });

    }


    /**
     * 设置选项更改
     */
    public void setChangeOptionSth(String optionName, int isopen) {
        // When this runs, the switch already shows the new state. A false check result or an error
        // triggers getOptionState, which detaches the listeners before setting the switches, so
        // the revert sends no further request.
        CuckooApiUtils.setChangeOptionSth(CuckooModelUtils.getUserInfoModel().getToken(), optionName, isopen, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("setChangeOptionSth", response.body());
                boolean result = new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body());
                if (!result) {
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


    /**
     * Turns the checked flag into 1 or 0 for the callback. It fires on any change while attached,
     * whether from a tap or from setChecked.
     */
    private void switchListener(Switch switchView, CuckooNotificationActivity.SwCheckListener listener) {

        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    listener.onSwCheckEdListener(1);
                } else {
                    listener.onSwCheckEdListener(0);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_private_setting;
    }

}
