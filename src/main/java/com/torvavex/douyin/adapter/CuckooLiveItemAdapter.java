/*
 * Binds hot live rooms as square cells half the screen wide, showing the cover image with a
 * default cover as fallback, the title and the host nickname.
 */
package com.torvavex.douyin.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CuckooLiveListBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooLiveItemAdapter extends BaseQuickAdapter<CuckooLiveListBean, BaseViewHolder> {
    /**
     * Computed once when the adapter is created; on a 1080 px screen each cell is a 540 px square.
     */
    private int width = ScreenUtils.getScreenWidth() / 2;

    public CuckooLiveItemAdapter(List<CuckooLiveListBean> data) {
        super(R.layout.item_live_hot, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CuckooLiveListBean item) {

        // New params on every bind give each recycled cell the same width and height.
        helper.getConvertView().setLayoutParams(new ViewGroup.LayoutParams(width, width));
        CuckooUtils.loadNetImgToView(item.getHead_image(), (ImageView) helper.getView(R.id.iv_thumb), R.drawable.cover_default);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_name, item.getNickname());
    }

}
