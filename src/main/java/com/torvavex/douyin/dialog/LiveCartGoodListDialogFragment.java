/*
 * Bottom dialog listing the goods in a live session's cart, a page at a time. initView sets up the
 * list with pull-to-refresh, item-child clicks and load-more, then requestGetData fetches page
 * number page for lid. Each reply replaces the list when page is 1 or appends to it otherwise, and
 * updates the title count. In buying mode (isBuy) the add-to-cart row is hidden and each item's
 * status button opens the good's detail screen; otherwise the button removes the good from the
 * cart and reloads from page 1. onRefresh, onResume and a successful delete all reset page to 1,
 * and onLoadMoreRequested advances it.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.ui.LiveCartAddGoodListActivity;
import com.torvavex.douyin.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveCartGoodListDialogFragment extends CuckooBaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView dataListRecyclerview;
    SwipeRefreshLayout dataListSwipe;
    TextView tv_title;
    LinearLayout ll_add_cart;


    private Context context;
    private LiveGoodAdapter liveGoodAdapter;
    /**
     * Page to request next; it starts at 1 and is reset to 1 by refresh, resume and delete, which
     * also makes the next reply clear the list.
     */
    private int page = 1;
    private List<GoodModel> list = new ArrayList<>();
    private boolean isBuy;
    private String lid;
    /**
     * Set only by the four-argument constructor and passed on to the goods detail screen, so it
     * stays null when the three-argument constructor is used.
     */
    private String playUrl;

    public LiveCartGoodListDialogFragment(Context context, boolean isBuy, String lid) {
        this.context = context;
        this.isBuy = isBuy;
        this.lid = lid;
    }

    public LiveCartGoodListDialogFragment(Context context, boolean isBuy, String lid, String playUrl) {
        this.context = context;
        this.isBuy = isBuy;
        this.lid = lid;
        this.playUrl = playUrl;
    }

    @Override
    public void initView(View rootView) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        liveGoodAdapter = new LiveGoodAdapter(list, context, false, isBuy);
        dataListRecyclerview.setAdapter(liveGoodAdapter);
        dataListSwipe.setOnRefreshListener(this);
        liveGoodAdapter.setOnItemClickListener(this);
        liveGoodAdapter.setOnItemChildClickListener(this);
        liveGoodAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Stops load-more from firing when the first page does not fill the screen.
        liveGoodAdapter.disableLoadMoreIfNotFullPage();
        liveGoodAdapter.setEmptyView(R.layout.null_view);


        // In buying mode the add-to-cart entry is hidden.
        if (isBuy) {
            ll_add_cart.setVisibility(View.GONE);
        }

        requestGetData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // Full screen width and a fixed 450dp height keep the sheet anchored to the bottom.
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.height = DisplayUtils.dp2px(450);
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming, for example after returning from the add-goods screen, reloads from page 1 so
        // the list reflects any cart changes.
        page = 1;
        requestGetData();
    }

    private void requestGetData() {

        CuckooApiUtils.getLiveCartGoodsList(page, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", response.body() + "");

                String result = new CuckooApiResultUtils<String>().getResult(response.body());

                if (result != null) {
                    LiveGoodListBean bean = LiveGoodListBean.objectFromData(result);
                    dataListSwipe.setRefreshing(false);
                    // total, per_page and current_page are stored so onLoadMoreRequested can
                    // decide whether another page exists.
                    total = bean.getTotal();
                    per_page = bean.getPer_page();
                    current_page = bean.getCurrent_page();
                    List<GoodModel> datas = new ArrayList<>();
                    // On page 1, an empty data list, whose text form is "[]", leaves datas as a
                    // fresh empty list; later pages take the data as it is.
                    if (bean.getCurrent_page() == 1) {
                        if (!bean.getData().toString().equals("[]")) {
                            datas = bean.getData();
                        }
                    } else {
                        datas = bean.getData();
                    }

                    dataListSwipe.setRefreshing(false);
                    // page, not current_page from the reply, decides whether to clear, so page 1
                    // results replace earlier rows and later pages append.
                    if (page == 1) {
                        list.clear();
                    }

                    // An empty page ends load-more; a page with rows re-enables it for the next
                    // scroll.
                    if (datas.size() == 0)
                    {
                        liveGoodAdapter.loadMoreEnd();
                    } else
                    {
                        liveGoodAdapter.loadMoreComplete();
                    }
                    list.addAll(datas);
                    tv_title.setText("全部商品(" + bean.getTotal() + ")");
                    liveGoodAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_good_list_dialog;
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: per_page 10, current_page 2 and total 15 gives 20 > 15, so load-more ends; with
        // total 20, 20 > 20 is false, so page 3 is requested and its empty reply ends load-more in
        // requestGetData.
        if ((per_page * current_page) > total) {
            liveGoodAdapter.loadMoreEnd();
        } else {
            page++;
            requestGetData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // i indexes list, the same list the adapter shows.
        GoodModel model = list.get(i);
        switch (view.getId())
        {
            case R.id.tv_status:
                if (isBuy)
                {

                    // In buying mode the status button opens the good's detail screen, passing the
                    // distributor id and playUrl, and closes this dialog.
                    GoodInfoActivity.start(getContext(), Integer.parseInt(model.getGid()), lid, false, "", model.getDistribution_uid(), playUrl);
                    dismiss();

                } else
                {
                    // Outside buying mode the same button removes the good from this live's cart.
                    deleteGood(model, i);
                }
                break;
        }
    }

    private void deleteGood(final GoodModel model, int position) {
        CuckooApiUtils.deleteLiveCart(lid, model.getGid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean result = new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());

                // After a successful delete the whole list reloads from page 1 rather than
                // dropping one row, so the title total and paging match the new reply.
                if (result)
                {
                    page = 1;
                    requestGetData();
                }
            }
        });
    }


    /**
     * Handles a click on the ll_add_cart row by opening the screen for adding goods to this live's
     * cart; onResume reloads the list on return.
     */
    public void onViewClicked(View view) {
        switch (view.getId())
        {


            case R.id.ll_add_cart:
                LiveCartAddGoodListActivity.start(context, lid, false, false, "", 0);
                break;
        }
    }

    /**
     * Listener type stored through setFragmentClick in the public callBack field.
     */
    public interface CallBack {
        void callBack();
    }

    public void setFragmentClick(CallBack listener) {
        this.callBack = listener;
    }

    public CallBack callBack;
}
