/*
 * Lists marked gifts, each row showing the sender's avatar and nickname, the gift icon, and the
 * gift name with its count. A "use" control on each row is registered for child clicks, so the
 * hosting screen handles the action through the adapter's click listener.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.MarkGiftListInfoBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveMarkGiftListAdapter extends BaseQuickAdapter<MarkGiftListInfoBean,BaseViewHolder> {
    private Context context;

    public LiveMarkGiftListAdapter(Context context,List<MarkGiftListInfoBean> data) {
        super(R.layout.item_live_mark_gift, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MarkGiftListInfoBean item) {

        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) viewHolder.getView(R.id.iv_avatar));
        viewHolder.setText(R.id.name, ""+item.getNickname());

        GlideUtils.loadNetImgToView(item.getIcon(), (ImageView) viewHolder.getView(R.id.iv_gift));
        // Name and count are joined with a multiplication sign, e.g. name "Rose" and num 3 give
        // "Rose×3".
        viewHolder.setText(R.id.tv_gift, item.getName()+"×"+item.getNum());

        // Taps on tv_use go to the adapter's OnItemChildClickListener, not handled here.
        viewHolder.addOnClickListener(R.id.tv_use);
    }


}
