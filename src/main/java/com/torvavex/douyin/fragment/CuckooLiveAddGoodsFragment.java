/*
 * Lists goods that can be attached either to a video being published or to a live room; the
 * isPublish argument selects the mode. In publish mode the list comes from getVideoGoodsList and
 * the row whose gid matches the gid argument is pre-marked. The status button either posts a
 * PushVideoSelectGoodEvent and closes the activity, or clears the selection with an empty event.
 * In live mode the button calls addLiveCart or deleteLiveCart for room lid. On success it flips
 * the good's is_live_shop flag, redraws, and reports to the host activity through onAddGoodsLister
 * when the host implements it.
 */
package com.torvavex.douyin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.torvavex.douyin.event.PushVideoSelectGoodEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class CuckooLiveAddGoodsFragment extends CuckooBaseListFragment<GoodModel> {
    /**
     * Room id read from the "id" argument and sent with getLiveGoodsList, addLiveCart and
     * deleteLiveCart.
     */
    private String lid;
    /**
     * True selects the publish-video flow; false selects the live-room cart flow.
     */
    private boolean isPublish;
    /**
     * gid of the good currently selected for publishing; each load marks the matching row, and
     * deselecting resets it to "".
     */
    private String gid;
    /**
     * Assigned in onAttach only when the host context implements the interface, otherwise it stays
     * null.
     */
    public onAddGoodsLister onAddGoodsLister;

    /**
     * The bundle keys "id", "isPublish" and "gid" must match the ones read in initView.
     */
    public static CuckooLiveAddGoodsFragment getInstance(String id, boolean isPublish, String gid) {
        CuckooLiveAddGoodsFragment homeTabLiveFragment = new CuckooLiveAddGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isPublish", isPublish);
        bundle.putString("gid", gid);
        homeTabLiveFragment.setArguments(bundle);
        return homeTabLiveFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //直播间ID
        lid = getArguments().getString("id");
        isPublish = getArguments().getBoolean("isPublish");
        gid = getArguments().getString("gid");
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new LiveGoodAdapter(dataList, getContext(), true, false);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so cart changes made elsewhere show up on
        // return.
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the cast throws and the exception is
            // swallowed, leaving the listener null.
            onAddGoodsLister = (onAddGoodsLister) context;
        } catch (Exception e) {
        }
    }

    @Override
    protected void requestGetData(boolean is_show_loading) {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<LiveGoodListBean>().getResult(response.body());
                if (result != null) {
                    if (CuckooLiveAddGoodsFragment.this.isAdded()) {
                        LiveGoodListBean index = LiveGoodListBean.objectFromData(result);
                        // Marks the preselected good. For example, with gid "12", the row whose
                        // gid is "12" gets is_live_shop 1 and shows as selected; the others keep
                        // the server's value.
                        for (int i = 0; i < index.getData().size(); i++) {
                            if (index.getData().get(i).getGid().equals(gid)) {
                                index.getData().get(i).setIs_live_shop(1);
                            }
                        }
                        onLoadDataResult(index.getData());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        };
        // Publish mode lists goods for the video; live mode lists goods for room lid.
        if (isPublish) {
            CuckooApiUtils.getVideoGoodsList(page, stringCallback);
        } else {
            CuckooApiUtils.getLiveGoodsList(page, lid, stringCallback);
        }


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks act on the row object itself, so flag changes made here persist in
        // dataList.
        GoodModel homeDataBean = dataList.get(position);
        switch (view.getId()) {
            case R.id.tv_status:
                if (isPublish) {
                    // Deselect: clears the local flag and gid, redraws only this row and posts an
                    // empty gid and name so subscribers drop the selection; the activity stays
                    // open.
                    if (homeDataBean.getIs_live_shop() == 1) {
                        homeDataBean.setIs_live_shop(0);
                        gid = "";
                        baseQuickAdapter.notifyItemRangeChanged(position, 1);
                        PushVideoSelectGoodEvent materialEvent = new PushVideoSelectGoodEvent();
                        materialEvent.setGid("");
                        materialEvent.setName("");
                        EventBus.getDefault().post(materialEvent);

                    } else {
                        // Select: posts this good's gid and title, then closes the activity so the
                        // caller receives the choice through EventBus.
                        PushVideoSelectGoodEvent materialEvent = new PushVideoSelectGoodEvent();
                        materialEvent.setGid(homeDataBean.getGid());
                        materialEvent.setName(homeDataBean.getTitle());
                        EventBus.getDefault().post(materialEvent);
                        getActivity().finish();
                    }
                } else {
                    // Live mode: a marked good is removed from the room cart; an unmarked one is
                    // added.
                    if (homeDataBean.getIs_live_shop() == 1) {
                        deleteGoods(homeDataBean, position);
                    } else {
                        // The add request is sent only when a host listener exists, so without one
                        // the button does nothing for unmarked goods.
                        if (onAddGoodsLister != null) {
                            CuckooApiUtils.addLiveCart(lid, homeDataBean.getGid(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The flag changes only after the server confirms, so a failed
                                    // request leaves the row as it was.
                                    if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                                        homeDataBean.setIs_live_shop(1);
                                        baseQuickAdapter.notifyDataSetChanged();
                                        onAddGoodsLister.onAdd(homeDataBean, position);
                                    }
                                }
                            });

                        }
                    }
                }
                break;

        }
    }

    /**
     * Removes the good from room lid's cart and, on a confirmed reply, clears its flag and redraws
     * only its row.
     */
    private void deleteGoods(GoodModel goodModel, int position) {
        CuckooApiUtils.deleteLiveCart(lid, goodModel.getGid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    goodModel.setIs_live_shop(0);
                    baseQuickAdapter.notifyItemRangeChanged(position, 1);
                    if (onAddGoodsLister != null) {
                        // onAdd is also called after removal, with is_live_shop now 0, so the
                        // listener can read the flag to tell an add from a remove.
                        onAddGoodsLister.onAdd(goodModel, position);
                    }
                }
            }
        });
    }

    /**
     * Implemented by the host activity to hear about cart changes together with the row position.
     */
    public interface onAddGoodsLister {
        void onAdd(GoodModel goodModel, int position);
    }
}
