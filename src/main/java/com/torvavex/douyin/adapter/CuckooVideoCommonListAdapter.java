/*
 * Binds video comments to list rows with the sender name, text, like count, like state, avatar, a
 * relative time and an author tag. A comment gets the tag when its vuid equals the authId given at
 * construction. Taps on the like button and long presses on the comment layout are passed to the
 * adapter's child click and long-click listeners, which the owning screen sets.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooVideoCommonListAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    /**
     * The default of -1 is replaced by the constructor value. Comparing it with the parsed vuid
     * decides whether the author tag shows.
     */
    private int authId = -1;

    public CuckooVideoCommonListAdapter(@Nullable List<CommonBean> data, int authId) {
        super(R.layout.fragment_item_list_dialog_item, data);
        this.authId = authId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.item_common_name,item.getSend_nickname());
        helper.setText(R.id.item_common_body,item.getC_content());
        helper.setText(R.id.item_comment_num,item.getLike_num());
        // State 1 shows the liked background. Any other value shows the disliked one.
        if(item.getState()==1){
            helper.getView(R.id.comment_like).setBackgroundResource(R.drawable.comment_like);
        }else{
            helper.getView(R.id.comment_like).setBackgroundResource(R.drawable.comment_dislike);
        }
        CuckooUtils.loadNetAndErrorImg(item.getSend_headpic(),(ImageView) helper.getView(R.id.comment_owner_img),R.mipmap.ic_launcher);
        // createtime is a string of seconds. Integer.parseInt throws NumberFormatException on a
        // null or non-numeric value. The product is computed in long because of 1000L, so large
        // second counts do not overflow int.
        helper.setText(R.id.comment_time, TimeUtils.getFriendlyTimeSpanByNow(Integer.parseInt(item.getCreatetime())*1000L));
        CuckooUtils.loadNetAndErrorImg(item.getSend_headpic(),(ImageView) helper.getView(R.id.comment_owner_img),R.mipmap.ic_launcher);

        //作者认证
        boolean isAuth = CuckooStringUtils.toInt(item.getVuid())==authId;
        // The tag shows only on an exact match between the parsed vuid and authId.
        if(isAuth){
            helper.getView(R.id.auth_tv).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.auth_tv).setVisibility(View.GONE);
        }
        // Registers these child views with BaseQuickAdapter so that its item-child click and
        // long-click listeners receive their events.
        helper.addOnClickListener(R.id.comment_like);
        helper.addOnLongClickListener(R.id.comment_layout);
    }
}
