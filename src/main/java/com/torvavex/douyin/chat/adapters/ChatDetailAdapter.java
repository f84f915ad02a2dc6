/*
 * Binds chat messages to item_message rows through BaseQuickAdapter. Each bind loads both avatars
 * through GlideUtils, then lets the Message draw its own content via showMessage.
 */
package com.torvavex.douyin.chat.adapters;

import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.model.Message;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatDetailAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {


    private final String TAG = ChatAdapter.class.getSimpleName();
    /**
     * URL for the left avatar. It is read on every bind, so rows bound after setLeftAvator use the
     * new value.
     */
    private String leftAvator;


    public ChatDetailAdapter(List<Message> data) {
        super(R.layout.item_message,data);
    }

    public String getLeftAvator() {
        return leftAvator;
    }

    public void setLeftAvator(String leftAvator) {
        this.leftAvator = leftAvator;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        if (helper.getPosition() < getItemCount()) {
            GlideUtils.loadHeadImgToView(leftAvator, (ImageView) helper.getView(R.id.leftAvatar));
            // The right avatar is the signed-in user's picture, loaded only when one is set.
            if (CuckooModelUtils.getUserInfoModel().getHeadpic() != null) {
                GlideUtils.loadHeadImgToView(CuckooModelUtils.getUserInfoModel().getHeadpic(), (ImageView) helper.getView(R.id.rightAvatar));
            }
            // Drawing the message body is left to the Message object itself.
            item.showMessage(helper,mContext);
        }

    }
}
