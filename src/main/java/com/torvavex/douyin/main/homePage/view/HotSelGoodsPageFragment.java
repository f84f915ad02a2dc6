package com.torvavex.douyin.main.homePage.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.HotSelGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.HotSelGoodListBean;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Goods tab of the main screen: the platform's hot goods, paged. A row or its buy button opens the
 * good; the list button puts the good on sale in the user's own shop.
 */
public class HotSelGoodsPageFragment extends CuckooBaseListFragment<HotSelGoodListBean.DataBean> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new HotSelGoodAdapter(dataList, getContext());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        requestGetData(false);
    }

    /**
     * All goods are listed: no search key is sent.
     */
    @Override
    protected void requestGetData(boolean isShowLoading) {
        CuckooApiUtils.hotSelGoodList(page, "", CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null && isAdded()) {
                    onLoadDataResult(JSON.parseObject(response.body(), HotSelGoodListBean.class).getData());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openGood(dataList.get(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HotSelGoodListBean.DataBean item = dataList.get(position);
        switch (view.getId()) {
            case R.id.btn_share_buy:
                openGood(item);
                break;
            case R.id.btn_up_good:
                CuckooApiUtils.goodsDistribution(item.getGid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                            ToastUtil.showShortToast("上架成功");
                        }
                    }
                });
                break;
        }
    }

    private void openGood(HotSelGoodListBean.DataBean item) {
        GoodInfoActivity.start(getContext(), CuckooStringUtils.toInt(item.getGid()), "", false, "", "", true);
    }
}
