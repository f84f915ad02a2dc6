/*
 * Renders live-room chat rows from a mixed list of custom messages and picks the row layout from
 * each message's type code. Types 0, 2 and 72 are plain text messages, and 72 also shows the
 * notice banner. Type 1 is a gift message, and 99 is a system notice with no sender row. Name and
 * text colours come from the sms colour settings in the app's init data, read on every bind.
 * Sender badges mark the room creator, whose id is fixed at construction, and admins. A tap on a
 * name goes to the listener set through setMSGClickListener, which must be registered before a
 * name can be tapped.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooRoomChatListAdapter extends BaseQuickAdapter<ICustomMsg, BaseViewHolder> {
    private MSGClickListener msgClickListener;
    private Context context;
    /**
     * Uid of the room creator. It is compared against each sender's uid with equals, so it must be
     * non-null.
     */
    private String createrId;

    public CuckooRoomChatListAdapter(Context context, List<ICustomMsg> lists, String createrId) {
        super(R.layout.item_room_chat, lists);
        this.context = context;
        this.createrId = createrId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ICustomMsg bean) {
        TextView tvName = holder.getView(R.id.item_tv_name);
        TextView tvMsg = holder.getView(R.id.item_tv_msg);
        ImageView imageView = holder.getView(R.id.item_iv_avatar);
        LinearLayout userInfo = holder.getView(R.id.ll_user_info);
        ImageView imSatus = holder.getView(R.id.iv_user_status);
        ImageView imGuard = holder.getView(R.id.iv_user_guard);
        RelativeLayout rl_gonggao = holder.getView(R.id.rl_gonggao);
        // Fetched on every bind. Each colour string must be a form Color.parseColor accepts, such
        // as #RRGGBB, or that call throws IllegalArgumentException.
        InitBean.SmsColorModel colorModel = CuckooApplication.getInitBean().getSms_color();
        switch (bean.getType()) {
            case 0:
            case 2:
            case 72:
                // type 72 is a public notice
                if (bean.getType() == 72) {
                    rl_gonggao.setVisibility(View.VISIBLE);
                } else {
                    rl_gonggao.setVisibility(View.GONE);
                }
                // The cast relies on types 0, 2 and 72 being built as CustomLiveMsg. Any other
                // class with these types throws ClassCastException.
                CustomLiveMsg customLiveMsg = (CustomLiveMsg) bean;
                tvName.setText(customLiveMsg.getSender().getNickname());

                // The creator badge takes priority, so a creator who is also an admin shows only
                // the creator icon. The admin flag is the string "1".
                if (createrId.equals(customLiveMsg.getSender().getUid())) {
                    imSatus.setVisibility(View.VISIBLE);
                    imSatus.setImageResource(R.mipmap.ic_creater);
                } else if ("1".equals(customLiveMsg.getSender().getIs_admin())) {
                    imSatus.setVisibility(View.VISIBLE);
                    imSatus.setImageResource(R.mipmap.ic_admin);
                } else {
                    imSatus.setVisibility(View.GONE);
                }
                // The guard flag is compared as an int, unlike the string admin flag above.
                if (customLiveMsg.getSender().getIs_guard() == 1) {
                    imGuard.setVisibility(View.VISIBLE);
                    imGuard.setImageResource(R.mipmap.shouhu);
                } else {
                    imGuard.setVisibility(View.GONE);
                }

                tvMsg.setText(customLiveMsg.getText());
                tvName.setTextColor(Color.parseColor(colorModel.getText_name_color()));
                tvMsg.setTextColor(Color.parseColor(colorModel.getText_content_color()));

                // Each view this branch uses is set visible or gone explicitly, because rows are
                // recycled and an earlier system-notice row may have hidden the name and user
                // info.
                userInfo.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);

                holder.setText(R.id.tv_level, customLiveMsg.getSender().getLevel_name());
                GlideUtils.loadNetImgToView(customLiveMsg.getSender().getLevel_img(), (ImageView) holder.getView(R.id.im_level));
                break;
            case 1:
                // Gift rows can show only the creator badge. The admin and guard badges are always
                // hidden here.
                CustomLiveGiftMsg customLiveGiftMsg = (CustomLiveGiftMsg) bean;
                tvName.setText(customLiveGiftMsg.getSender().getNickname());
                // Concatenating with "" turns a null message into the text "null" instead of
                // failing.
                tvMsg.setText(customLiveGiftMsg.getMsg() + "");
                tvName.setTextColor(Color.parseColor(colorModel.getGift_name_color()));
                tvMsg.setTextColor(Color.parseColor(colorModel.getGift_content_color()));

                if (createrId.equals(customLiveGiftMsg.getSender().getUid())) {
                    imSatus.setVisibility(View.VISIBLE);
                    imSatus.setImageResource(R.mipmap.ic_creater);
                } else {
                    imSatus.setVisibility(View.GONE);
                }
                imGuard.setVisibility(View.GONE);
                rl_gonggao.setVisibility(View.GONE);
                userInfo.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                holder.setText(R.id.tv_level, customLiveGiftMsg.getSender().getLevel_name());
                GlideUtils.loadNetImgToView(customLiveGiftMsg.getSender().getLevel_img(), (ImageView) holder.getView(R.id.im_level));
                break;
            case 99:
                CustomLiveMsg customLiveMsg1 = (CustomLiveMsg) bean;
                // The text is shown with a fixed label in front and coloured with the system
                // colour from the init data.
                tvMsg.setText("系统公告 : " + customLiveMsg1.getText());
                tvMsg.setTextColor(Color.parseColor(colorModel.getSys_color()));

                // Only the message text stays visible. The avatar, name, user-info block and
                // notice banner are hidden.
                tvName.setVisibility(View.GONE);
                tvMsg.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                userInfo.setVisibility(View.GONE);
                rl_gonggao.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Attached for every type, including system notices whose name view is hidden.
        // bean.getSender() must return non-null when the name is tapped.
        tvName.setOnClickListener(v -> {
            msgClickListener.onNicknameClickListener(bean.getSender().getUid());
        });
    }

    public void setMSGClickListener(MSGClickListener msgClickListener) {
        this.msgClickListener = msgClickListener;
    }

    /**
     * Callback that receives the uid of the sender whose name was tapped.
     */
    public interface MSGClickListener {
        //点击的名字
        void onNicknameClickListener(String id);
    }
}
