/*
 * Shows one shop: a header with the shop's logo, name, id, city and goods count, above a
 * two-column grid of its products loaded page by page from the server. initView builds the header
 * and adapter, and initData fetches the current page. onRefresh and onLoadMoreRequested set page
 * and then call initData, and a reply is applied only if page still equals the page it asked for.
 * Page 1 clears the list and refills the header, later pages append, and a failed later page steps
 * page back so the next load-more asks for it again.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooShopProductAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.ShopBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooShopActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView shopProductRv;
    SwipeRefreshLayout mSwRefresh;
    TextView title;

    /**
     * Shop id taken from the launching intent's "sid" extra in initView and sent with every page
     * request; it is null when the extra is absent.
     */
    private String sid;

    private CuckooShopProductAdapter cuckooShopProductAdapter;
    /**
     * The adapter is built on this same list instance, so clearing or appending to it changes what
     * the grid shows once the adapter is notified.
     */
    private List<ShopBean.ListBean.DataBean> productsList = new ArrayList<>();
    ImageView shopHeadPic;
    TextView shopNameTv, shopIdTv, shopLocationTv, tv_good_num, tv_Watch_num;

    /**
     * Page number for the request in flight or the last one made, starting at 1; page 1 means a
     * full reload.
     */
    private int page = 1;
    private ShopBean.ShopInfoBean shop_info;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        sid = getIntent().getStringExtra("sid");
        // The header is inflated without a parent and added to the adapter as a header view, so it
        // scrolls with the grid.
        View shopHeadView = LayoutInflater.from(this).inflate(R.layout.head_shop_top_layout, null);
        shopHeadPic = shopHeadView.findViewById(R.id.shop_headpic_iv);
        shopNameTv = shopHeadView.findViewById(R.id.shop_name_tv);
        shopIdTv = shopHeadView.findViewById(R.id.shop_id_tv);
        shopLocationTv = shopHeadView.findViewById(R.id.shop_location_tv);
        tv_good_num = shopHeadView.findViewById(R.id.tv_good_num);
        tv_Watch_num = shopHeadView.findViewById(R.id.tv_watch_num);
        shopProductRv.setLayoutManager(new GridLayoutManager(this, 2));
        cuckooShopProductAdapter = new CuckooShopProductAdapter(productsList);
        cuckooShopProductAdapter.addHeaderView(shopHeadView);
        shopProductRv.setAdapter(cuckooShopProductAdapter);
        mSwRefresh.setOnRefreshListener(this);
        cuckooShopProductAdapter.setOnItemClickListener(this);
        cuckooShopProductAdapter.setOnLoadMoreListener(this, shopProductRv);
        cuckooShopProductAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // requestPage captures the page this call asks for. If a refresh or load-more changes page
        // before the reply arrives, the reply is dropped. For example, load-more sets page 3, then
        // the user pulls to refresh (page 1), and the late page-3 reply is ignored so it cannot
        // append to the reloaded list.
        final int requestPage = page;
        CuckooApiUtils.getShopData(page, CuckooModelUtils.getUserInfoModel().getToken(), sid,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getShopData", response.body());
                if (requestPage != page) {
                    return;
                }
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                // getResult yields the reply's payload or null, and null is handled as a failure
                // below.
                String result = resultUtils.getResult(response.body());
                if (result!=null){
                    Gson gson = new Gson();
                    ShopBean shopBean = gson.fromJson(result, ShopBean.class);
                    shop_info = shopBean.getShop_info();
                    List<ShopBean.ListBean.DataBean> data = shopBean.getList().getData();

                    // The spinner is stopped once the reply has been handled.
                    mSwRefresh.setRefreshing(false);
                    // On page 1 the old items are cleared and the header is refilled from
                    // shop_info, so a pull-to-refresh replaces the list rather than appending to
                    // it.
                    if (page == 1) {
                        productsList.clear();
                        setShopInfoData(shop_info);
                    }
                    // An empty page tells the adapter there is nothing more to load. Any other
                    // count only ends the current load-more, so scrolling can trigger the next
                    // one.
                    if (data.size() == 0) {
                        cuckooShopProductAdapter.loadMoreEnd();
                    } else {
                        cuckooShopProductAdapter.loadMoreComplete();
                    }
                    productsList.addAll(data);
                    if (page == 1) {
                        cuckooShopProductAdapter.setNewData(productsList);
                    } else {
                        cuckooShopProductAdapter.notifyDataSetChanged();
                    }
                } else {
                    onShopDataFailed();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestPage != page) {
                    return;
                }
                onShopDataFailed();
            }
        });

    }

    /**
     * On page 1 only the spinner stops, and page stays 1. On later pages, page is stepped back and
     * the adapter is told the load failed. For example, a failed page 3 sets page to 2, and the
     * next load-more raises it back to 3, retrying the same page.
     */
    private void onShopDataFailed() {
        mSwRefresh.setRefreshing(false);
        if (page > 1) {
            page--;
            cuckooShopProductAdapter.loadMoreFail();
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one shows the fixed fallback
     * text for the location. The shop title fills both the header name and the top title.
     */
    private void setShopInfoData(final ShopBean.ShopInfoBean shop_info) {
        GlideUtils.loadNetImgToView(shop_info.getLogo(), shopHeadPic);
        shopNameTv.setText("" + shop_info.getTitle());
        shopIdTv.setText("店铺ID:" + shop_info.getSid());
        if (TextUtils.isEmpty(shop_info.getCity())) {
            shopLocationTv.setText("未设置地区");
        } else {
            shopLocationTv.setText("" + shop_info.getCity());
        }
        title.setText(shop_info.getTitle());
        tv_good_num.setText("店铺在售"+shop_info.getGoods_num()+"件宝贝");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_shop;
    }

    /**
     * Resetting page to 1 before initData makes the reply clear the list. It also makes any reply
     * for an older page fail the requestPage check.
     */
    @Override
    public void onRefresh() {
        page = 1;
        initData();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        GoodInfoActivity.start(this, productsList.get(position).getGid(), "", true, "", productsList.get(position).getUid(), false);
    }

    /**
     * page is raised before the request so initData asks for the next page; onShopDataFailed
     * lowers it again if that request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        initData();
    }

    /**
     * Reached through the listeners bound in CuckooShopActivity_ViewBinding for the back and share
     * icons.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_share:
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {

    }
}
