/*
 * Shows recommended goods as rows with a picture, title and price, binding each RecommendGoodBean
 * through BaseQuickAdapter.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopRecommendGoodAdapter extends BaseQuickAdapter<GetGoodInfoBean.DataBean.RecommendGoodBean, BaseViewHolder> {

    private Context context;
    private List<GetGoodInfoBean.DataBean.RecommendGoodBean> data = new ArrayList<>();

    public ShopRecommendGoodAdapter(Context context, List<GetGoodInfoBean.DataBean.RecommendGoodBean> data) {
        super(R.layout.adapter_shop_recommend_good, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoodInfoBean.DataBean.RecommendGoodBean item) {

        UiHelper.loadImg(((ImageView) helper.getView(R.id.good_img)), item.getIcon());
        // Price is stored in cents and formatted to two decimals, so 250 shows as ¥2.50. Zero or
        // less skips formatting and shows ¥0.00.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_price,"¥"+ (item.getPrice()>0? String.format("%.2f",item.getPrice()/100.0):"0.00"));

    }
}
