/*
 * Shows one avatar per user by loading each user's headpic URL into the item's image view, with
 * the launcher icon as the fallback resource.
 */
package com.torvavex.douyin.adapter;

import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AvatarAdaper extends BaseQuickAdapter<CuckooUserListInfoBean,BaseViewHolder> {


    public AvatarAdaper(List<CuckooUserListInfoBean> data) {
        super(R.layout.item_acatar_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooUserListInfoBean item) {

        // The view with the nickname-like id is the ImageView that receives the avatar.
        CuckooUtils.loadNetImgToView(item.getHeadpic(),(ImageView) helper.getView(R.id.iv_live_emcee_nickname),R.mipmap.ic_launcher);
    }
}
