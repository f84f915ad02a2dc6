package com.torvavex.douyin.chat.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.model.Conversation;
import com.torvavex.douyin.chat.utils.TimeUtil;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

/**
 * Binds conversation rows. The list is owned by the fragment, which handles the clicks registered
 * on ll_conversion.
 */
public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ConversationAdapter(List<Conversation> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        CuckooUtils.loadNetImgToView(CuckooApplication.getInstance().getUrl(item.getIdentify()) ,(ImageView) helper.getView(R.id.avatar), R.mipmap.ic_launcher);
        helper.setText(R.id.last_message, item.getLastMessageSummary());
        helper.setText(R.id.message_time, TimeUtil.getTimeStr(item.getLastMessageTime()));

        TextView unreadText = helper.getView(R.id.unread_num);
        long unreadNum = item.getUnreadNum();
        // Badge rules: hidden but still taking space at zero or below; point1 below 10; point2
        // from 10 upward. Above 99 (e.g. 150), the time_more string replaces the number.
        if (unreadNum <= 0) {
            unreadText.setVisibility(View.INVISIBLE);
        } else {
            unreadText.setVisibility(View.VISIBLE);
            String text = String.valueOf(unreadNum);
            if (unreadNum < 10) {
                unreadText.setBackground(mContext.getResources().getDrawable(R.drawable.point1));
            } else {
                unreadText.setBackground(mContext.getResources().getDrawable(R.drawable.point2));
                if (unreadNum > 99) {
                    text = mContext.getResources().getString(R.string.time_more);
                }
            }
            unreadText.setText(text);
        }

        TextView nameText = helper.getView(R.id.name);
        // Name order: nickname first, then getImUserName when it differs from the identifier,
        // otherwise an asynchronous profile lookup.
        if (TextUtils.isEmpty(item.getNickName())) {
            String friendRemark = CuckooApplication.getInstance().getImUserName(item.getIdentify());
            if (!item.getIdentify().equals(friendRemark)) {
                nameText.setText(friendRemark);
            } else {
                // The position is captured at bind time. On success, the nickname is written into
                // mData at that position and the list is redrawn, so the next bind uses the
                // nickname branch. Errors leave the name as it is.
                getUserInfo(item.getIdentify(), helper.getPosition());
            }
        } else {
            nameText.setText(item.getNickName());
        }

        // Both listeners are attached to the same view. The fragment receives them through its
        // item-child listeners.
        helper.addOnLongClickListener(R.id.ll_conversion);
        helper.addOnClickListener(R.id.ll_conversion);
    }

    private void getUserInfo(String identify, final int position) {
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identify), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (timUserProfiles != null && timUserProfiles.size() > 0 && !TextUtils.isEmpty(timUserProfiles.get(0).getNickName())) {
                    mData.get(position).setNickName(timUserProfiles.get(0).getNickName());
                    notifyDataSetChanged();
                }
            }
        });
    }
}
