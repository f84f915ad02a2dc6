package com.torvavex.douyin.ui.liveview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

/**
 * Bottom bar of the live room. Button taps go to OnClickCallback, and chat is blocked while a mute
 * countdown runs.
 */
public class RoomLiveBottomView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout rl_private;
    private ImageView rl_chat;
    private ImageView iv_live_link_mic;
    private TextView tv_cart_num;
    private ImageView iv_gift;
    private RelativeLayout rl_live_shop;
    private RelativeLayout rl_live_more_menu;
    private TextView tv_gift_unread;
    private TextView unreadMsgTv;
    private ImageView live_to_share_iv;
    private boolean isReplay;

    public RoomLiveBottomView(Context context) {
        super(context);
        init(context);
    }

    public RoomLiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomLiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Status 1 hides gifts and shows share and more. Status 2 hides share and shows more. Any
     * other value shows share and hides more. Outside status 1, gifts show unless isReplay is set,
     * so call setIsBackPaly first.
     */
    public void setUserStatus(int status) {
        if (status == 1) {
            iv_gift.setVisibility(View.GONE);
            live_to_share_iv.setVisibility(View.VISIBLE);
            rl_live_more_menu.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            if (isReplay) {
                iv_gift.setVisibility(View.GONE);
            } else {
                iv_gift.setVisibility(View.VISIBLE);
            }
            live_to_share_iv.setVisibility(View.GONE);
            rl_live_more_menu.setVisibility(View.VISIBLE);
        } else {

            if (isReplay) {
                iv_gift.setVisibility(View.GONE);
            } else {
                iv_gift.setVisibility(View.VISIBLE);
            }
            live_to_share_iv.setVisibility(View.VISIBLE);
            rl_live_more_menu.setVisibility(View.GONE);
        }
    }

    public void setIsBackPaly(boolean isReplay) {
        this.isReplay = isReplay;
    }

    public void setIsPlayBack() {
        iv_live_link_mic.setVisibility(GONE);
        rl_live_more_menu.setVisibility(GONE);
        rl_chat.setVisibility(GONE);
        rl_private.setVisibility(GONE);
        iv_gift.setVisibility(View.GONE);
    }

    public void setLianMaiStatus(boolean isMaiStatus) {
        if (isMaiStatus) {
            iv_live_link_mic.setImageResource(R.mipmap.close_mai);
        } else {
            iv_live_link_mic.setImageResource(R.mipmap.ic_live_link_mic);
        }
    }

    public void setUnread() {
        // The stored value must be an Integer for this cast; it is 0 when the key is absent.
        // Counts above 99 are shown as "99", so 150 shows "99".
        int unReadNum = (Integer) SharedPerferenceUtil.getData("mark_gift_unread_num", 0);

        if (unReadNum == 0) {
            tv_gift_unread.setVisibility(GONE);
            tv_gift_unread.setText(String.valueOf(unReadNum));
        } else {
            tv_gift_unread.setVisibility(VISIBLE);
            if (unReadNum > 99) {
                tv_gift_unread.setText(String.valueOf(99));

            } else {
                tv_gift_unread.setText(String.valueOf(unReadNum));
            }
        }

    }

    public void init(Context context) {
        View rootView = inflate(context, R.layout.view_room_live_bottom, null);
        this.addView(rootView);
        rl_chat = findViewById(R.id.rl_chat);
        iv_gift = findViewById(R.id.iv_gift);
        unreadMsgTv = (TextView) findViewById(R.id.un_read_msg_tv);
        rl_chat.setOnClickListener(this);
        iv_gift.setOnClickListener(this);
        rl_live_shop = findViewById(R.id.rl_live_shop);
        rl_live_shop.setOnClickListener(this);
        live_to_share_iv = (ImageView) findViewById(R.id.live_to_share_iv);
        live_to_share_iv.setOnClickListener(this);
        findViewById(R.id.live_to_chat_iv).setOnClickListener(this);
        rl_private = findViewById(R.id.rl_private);
        iv_live_link_mic = findViewById(R.id.iv_live_link_mic);
        iv_live_link_mic.setOnClickListener(this);
        tv_cart_num = findViewById(R.id.tv_cart_num);
        rl_live_more_menu = findViewById(R.id.rl_live_more_menu);
        rl_live_more_menu.setOnClickListener(this);
        tv_gift_unread = findViewById(R.id.tv_gift_unread);

    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gift:
                clickGift(v);
                break;
            case R.id.rl_chat:
                // While muted, the input is not opened and the remaining time is shown in whole
                // seconds. 4500 ms left shows "4".
                if (lastTime > 0) {
                    ToastUtils.showShort("禁言中，剩余" + (lastTime / 1000) + "秒");
                    return;
                }
                clickChat(v);
                break;
            case R.id.rl_live_shop:
                if (onClickCallback != null) {
                    onClickCallback.onClickLiveShop();
                }
                break;
            case R.id.live_to_share_iv:
                if (onClickCallback != null) {
                    onClickCallback.onClickLiveShare();
                }
                break;
            case R.id.live_to_chat_iv:
                if (onClickCallback != null) {
                    onClickCallback.onClickLiveLatter();
                }
                break;
            case R.id.iv_live_link_mic:
                if (onClickCallback != null) {
                    onClickCallback.onClickLianmai();
                }
                break;

            case R.id.rl_live_more_menu:
                if (onClickCallback != null) {
                    onClickCallback.onClickLiveMoreMenu();
                }
                break;

            default:
                break;
        }
    }

    private CountDownTimer cantSayTimmer = null;
    /**
     * Milliseconds, updated only by the countdown ticks; 0 means chat is allowed.
     */
    private long lastTime=0;//禁言剩余时长 毫秒

    private void clickGift(View view) {
        if (onClickCallback != null) {
            onClickCallback.onClickShowGiftDialog(view);
        }
    }

    /**
     * remainTime is in seconds and becomes a countdown of remainTime × 1000 ms that ticks every
     * second. 30 gives 30000 ms.
     */
    public void setBanned(int remainTime) {
        setCantSayTimmerTask(remainTime);
    }

    /**
     * Only resets lastTime. A running countdown is not cancelled, so its next tick sets lastTime
     * again.
     */
    public void setBannedFinish(){
        lastTime=0;
    }

    private void setCantSayTimmerTask(int providersId) {

        // Only one countdown runs at a time. A call made while one is active is ignored, even with
        // a different duration.
        if (cantSayTimmer == null) {
            cantSayTimmer = new CountDownTimer(providersId * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    lastTime = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    Log.e("enterLiveRoom", "finish");
                    cantSayTimmer.cancel();
                    // Clearing the reference lets the next setBanned start a new countdown.
                    // onClickCallback must be set by now, since it is called without a null check.
                    cantSayTimmer = null;
                    lastTime = 0;
                    onClickCallback.onBannedFinishListener();
                }
            };
            cantSayTimmer.start();
        }

    }

    private void clickChat(View view) {
        if (onClickCallback != null) {
            onClickCallback.onClickShowInput(view);
        }
    }


    public interface OnClickCallback {
        void onClickShowInput(View view);

        void onClickShowGiftDialog(View view);

        void onClickLiveShop();

        void onClickLiveShare();

        void onClickLiveLatter();

        void onClickLianmai();

        void onClickLiveMoreMenu();

        //禁言结束
        void onBannedFinishListener();
    }

    private OnClickCallback onClickCallback;

    public void setUnReadMsgTv(int number){
        // Above 99 shows "99+", 0 hides the badge, and any other value is shown as is.
        if (number>99){
            unreadMsgTv.setVisibility(VISIBLE);
            unreadMsgTv.setText("99+");
        }else if (number == 0){
            unreadMsgTv.setVisibility(GONE);
        }else {
            unreadMsgTv.setVisibility(VISIBLE);
            unreadMsgTv.setText("" + number);
        }

    }

    public void setIsShop(String isShop) {

    }
}
