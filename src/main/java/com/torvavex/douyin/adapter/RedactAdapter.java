/*
 * Shows a list of image paths as thumbnails with a delete icon, where empty strings stand for
 * unfilled slots. convert first decides whether the list is full, which needs at least maxCount
 * entries and a non-empty entry at maxCount-1. A full list shows every entry as an image;
 * otherwise empty entries get a placeholder and no delete icon. Taps on the image and on the
 * delete icon go to BaseQuickAdapter's child click listener.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RedactAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int maxCount = 1;
    /**
     * Holds the same list that was handed to the base class, so the fullness check sees the rows
     * being shown.
     */
    private List<String> data = new ArrayList<>();
    private boolean canEdit;

    public RedactAdapter(Context context, List<String> data, int maxCount) {
        super(R.layout.adapter_redact_list, data);
        this.context = context;
        this.data = data;
        this.maxCount = maxCount;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    /**
     * Rebinds all rows so every shown delete icon follows the new flag.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // With maxCount 3, ["a","b","c"] takes this branch, while ["a","b",""] or a two-entry list
        // falls to the else branch. maxCount has to be at least 1 for the index to be valid.
        if(data.size() >= maxCount && !TextUtils.isEmpty(data.get(maxCount -1))){
            //多张图片
            UiHelper.loadImg(((ImageView) helper.getView(R.id.redact_img)),item);
            helper.setVisible(R.id.redact_del,isCanEdit());
            helper.addOnClickListener(R.id.redact_img);

            helper.addOnClickListener(R.id.redact_del);

        }else{

            //1张图片
            if(!TextUtils.isEmpty(item)){
                UiHelper.loadImg(((ImageView) helper.getView(R.id.redact_img)),item);
                helper.setVisible(R.id.redact_del,isCanEdit());
            }else{
                //如果是模拟数据 显示展位图 不显示删除
                ((ImageView) helper.getView(R.id.redact_img)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.setImageResource(R.id.redact_img,R.mipmap.default_image);
                helper.setVisible(R.id.redact_del,false);
            }
            helper.addOnClickListener(R.id.redact_img);

            helper.addOnClickListener(R.id.redact_del);
        }
    }
}
