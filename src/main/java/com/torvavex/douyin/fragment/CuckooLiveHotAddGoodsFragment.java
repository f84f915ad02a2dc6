/*
 * Lists the hot goods for room lid and acts on a row's child click according to an integer type
 * argument. Every resume reloads page 1 from getLiveHot. With type 0, a click sends
 * goodsDistribution for the good's gid and reloads page 1 on success. With type 1, it posts a
 * PushVideoSelectGoodEvent with the good's gid and title and closes the activity. type is read
 * when the adapter is built, and that one value decides both the adapter mode and the click
 * action.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.adapter.LiveOnShelfAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.torvavex.douyin.event.PushVideoSelectGoodEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class CuckooLiveHotAddGoodsFragment extends CuckooBaseListFragment<GoodModel> {
    private String lid;
    private boolean isPublish;
    public onAddGoodsLister onAddGoodsLister;
    /**
     * List mode read from the "type" argument; 0 triggers distribution and 1 triggers selection
     * for a video.
     */
    private int type;

    /**
     * The bundle keys "id", "isPublish" and "type" must match what initView and
     * getBaseQuickAdapter read.
     */
    public static CuckooLiveHotAddGoodsFragment getInstance(String id, boolean isPublish, int type) {
        CuckooLiveHotAddGoodsFragment homeTabLiveFragment = new CuckooLiveHotAddGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isPublish", isPublish);
        bundle.putInt("type", type);
        homeTabLiveFragment.setArguments(bundle);
        return homeTabLiveFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        lid = getArguments().getString("id");
        isPublish = getArguments().getBoolean("isPublish");
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // type is assigned here, when the adapter is created, so the adapter and onItemChildClick
        // both use the same value; clicks rely on this having run first.
        type = getArguments().getInt("type", 0);
        return new LiveOnShelfAdapter(dataList, getContext(), type);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload from the first page on every resume so the list reflects changes made elsewhere.
        page = 1;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean is_show_loading) {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result leaves the list unchanged; the isAdded check skips replies that
                // arrive after detachment.
                String result = new CuckooApiResultUtils<LiveGoodListBean>().getResult(response.body());
                if (result != null) {
                    if (CuckooLiveHotAddGoodsFragment.this.isAdded()) {
                        LiveGoodListBean index = LiveGoodListBean.objectFromData(result);
                        onLoadDataResult(index.getData());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        };
        CuckooApiUtils.getLiveHot(page, lid, stringCallback);


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodModel homeDataBean = dataList.get(position);
        // Any type other than 0 or 1 makes the click do nothing.
        if (type == 0) {
            goodsDistribution(homeDataBean.getGid() + "");
        } else if (type == 1) {

            PushVideoSelectGoodEvent materialEvent = new PushVideoSelectGoodEvent();
            materialEvent.setGid(homeDataBean.getGid());
            materialEvent.setName(homeDataBean.getTitle());
            EventBus.getDefault().post(materialEvent);
            // Closing the activity returns the selection to the caller, which receives it through
            // the posted event.
            getActivity().finish();
        }
    }

    private void goodsDistribution(String gid) {
        // Reads the token without a null check, so a logged-in user model must exist when a row is
        // clicked.
        CuckooApiUtils.goodsDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    // After a confirmed distribution, the list restarts at page 1 so the row
                    // reflects the server's new state.
                    page = 1;
                    requestGetData(false);
                }
            }
        });
    }

    /**
     * Listener contract taking the good and its row position.
     */
    public interface onAddGoodsLister {
        void onAdd(GoodModel goodModel, int position);
    }
}
