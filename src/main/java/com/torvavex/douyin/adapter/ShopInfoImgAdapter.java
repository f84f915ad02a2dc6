/*
 * Shows a product's detail images one per row through UiHelper.loadGoodImg. Each image is
 * stretched to the full screen width, and its height is left to the content.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private List<String> data = new ArrayList<>();

    public ShopInfoImgAdapter(Context context, List<String> data) {
        super(R.layout.adapter_shop_info_img, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView infoImg = helper.getView(R.id.good_info_img);
        infoImg.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The width comes from the screen rather than from the parent, so each row fills the
        // display. Height is capped at ten widths, so 1080 px wide allows up to 10800 px tall.
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = infoImg.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        infoImg.setLayoutParams(layoutParams);
        infoImg.setMaxWidth(screenWidth);
        infoImg.setMaxHeight(screenWidth * 10);

        UiHelper.loadGoodImg(infoImg, item);
    }
}
