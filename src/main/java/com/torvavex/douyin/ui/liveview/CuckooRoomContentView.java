/*
 * Lays out the live-room overlay: a chat list, gift and SVGA animation queues, a viewer-join
 * banner, an ad banner, and a collapsible tool panel whose mirror, voice and light toggles keep
 * their own on/off state. init inflates the layout, sends clicks to onClick and starts the gift
 * and SVGA handlers, which onDestroy stops. Chat messages collect in msgList. The adapter that
 * setCreaterId builds displays that list, so setCreaterId must run before addCustomMsg or
 * clearMsgList. Tool and ad clicks go to a UtilsClickCallback, and nickname taps from the adapter
 * go to a MsgClickCallback; the host sets both.
 */
package com.torvavex.douyin.ui.liveview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooRoomChatListAdapter;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.GiftItemView;
import com.torvavex.douyin.widget.svga.LiveSvgaView;

import java.util.ArrayList;
import java.util.List;

public class CuckooRoomContentView extends RelativeLayout implements View.OnClickListener, CuckooRoomChatListAdapter.MSGClickListener {
    private GiftItemView giftItemView;
    private RecyclerView rv_chat_list;


    /**
     * Backing list shared with every adapter built in setCreaterId. Only addCustomMsg and
     * clearMsgList change it, and each then notifies the adapter.
     */
    private List<ICustomMsg> msgList = new ArrayList<>();

    private RoomViewerJoinRoomView room_user_enter_view;
    private LiveSvgaView liveSvgaView;
    private NestedScrollView moreUtilsSc;

    private ImageView mirrorIv;
    private ImageView lightIv;
    private ImageView voiceIv;

    /**
     * Voice starts on, and light and mirror start off. Each click flips the flag, swaps the
     * matching icon and reports the new value.
     */
    private boolean isOpenVoice = true;
    private boolean isOpenLight = false;
    private boolean isOpenMirror = false;
    private ImageView moreUtilsIv;

    private Context context;
    private LinearLayout beautyLl;
    /**
     * Starts false, so the light toggle refuses to switch until setIsBackCamera(true) is called.
     */
    private boolean isBackCamera = false;
    private CuckooRoomChatListAdapter chatListAdapter;
    private ImageView iv_send_gonggao;
    private ImageView iv_send_red_packet;
    private ImageView ad_img;
    private RelativeLayout rl_ad_img;
    private ImageView im_delete_ads;

    public CuckooRoomContentView(Context context) {
        super(context);
        init(context);
    }

    public CuckooRoomContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CuckooRoomContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only 0, the value of View.VISIBLE, shows the beauty entry. Any other value, including
     * View.INVISIBLE, hides it with GONE.
     */
    public void setBeautyVisibility(int visibility) {
        if (visibility == 0) {
            beautyLl.setVisibility(View.VISIBLE);
        } else {
            beautyLl.setVisibility(View.GONE);
        }
    }

    public void showHongbao(boolean show) {
        if (show) {
            iv_send_red_packet.setVisibility(View.VISIBLE);
        } else {
            iv_send_red_packet.setVisibility(View.GONE);
        }
    }

    public void setIsAdminOrCreater(boolean isAdminOrCreater) {
        if (isAdminOrCreater) {
            iv_send_gonggao.setVisibility(View.VISIBLE);
            im_delete_ads.setVisibility(View.VISIBLE);
        } else {
            iv_send_gonggao.setVisibility(View.GONE);
            im_delete_ads.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty hides the ad box and clears its image. Otherwise the box is shown, the image
     * is loaded from the URL, and a new click listener replaces the old one so onClickAds receives
     * the latest URL.
     */
    public void setAdsImg(final String adsImg) {
        if (TextUtils.isEmpty(adsImg)) {
            ad_img.setImageResource(0);
            rl_ad_img.setVisibility(View.GONE);
        } else {
            rl_ad_img.setVisibility(View.VISIBLE);
            GlideUtils.loadNetImgToView(adsImg, ad_img);
            rl_ad_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time, so one set after the ad was shown still
                    // receives the click.
                    if (utilsClickCallback != null) {
                        utilsClickCallback.onClickAds(adsImg);
                    }
                }
            });
        }
    }

    public void init(Context context) {
        this.context = context;
        // Inflated with no parent and then added, so the layout becomes a child of this view and
        // the findViewById calls below search it.
        View contentView = inflate(context, R.layout.view_room_content, null);
        this.addView(contentView);
        giftItemView = findViewById(R.id.gift_item_first);
        liveSvgaView = findViewById(R.id.svga_view);
        rv_chat_list = contentView.findViewById(R.id.rv_chat_list);
        rv_chat_list.setLayoutManager(new LinearLayoutManager(context));

        moreUtilsIv = findViewById(R.id.live_more_utils_iv);
        moreUtilsSc = findViewById(R.id.live_more_utils_root_sc);
        mirrorIv = findViewById(R.id.live_more_utils_mirror_iv);
        lightIv = findViewById(R.id.live_more_utils_light_iv);
        voiceIv = findViewById(R.id.live_more_utils_voice_iv);


        findViewById(R.id.live_more_utils_mirror_ll).setOnClickListener(this);
        findViewById(R.id.live_more_utils_camera_ll).setOnClickListener(this);
        findViewById(R.id.live_more_utils_music_ll).setOnClickListener(this);
        findViewById(R.id.live_more_utils_voice_ll).setOnClickListener(this);
        findViewById(R.id.live_more_utils_light_ll).setOnClickListener(this);
        beautyLl = findViewById(R.id.live_more_utils_beauty_ll);
        beautyLl.setOnClickListener(this);
        moreUtilsIv.setOnClickListener(this);


        room_user_enter_view = findViewById(R.id.room_user_enter_view);
        // Both queues start running here and keep going until onDestroy stops them.
        liveSvgaView.startSvgaHandel();
        giftItemView.startHandel();

        //广告等
        iv_send_gonggao = findViewById(R.id.iv_send_gonggao);
        iv_send_red_packet = findViewById(R.id.iv_send_red_packet);
        iv_send_gonggao.setOnClickListener(this);
        iv_send_red_packet.setOnClickListener(this);
        ad_img = findViewById(R.id.ad_img);
        rl_ad_img = findViewById(R.id.rl_ad_img);
        im_delete_ads = findViewById(R.id.im_delete_ads);
        im_delete_ads.setOnClickListener(this);
    }

    /**
     * Builds a new adapter over the same msgList on each call, so messages already received stay
     * visible if the creator id is set again.
     */
    public void setCreaterId(String creatid) {
        Log.e("testmsg", "new" + msgList);
        chatListAdapter = new CuckooRoomChatListAdapter(context, msgList, creatid);
        rv_chat_list.setAdapter(chatListAdapter);
        chatListAdapter.setMSGClickListener(this);
    }

    public void addGift(CustomLiveGiftMsg giftMsg) {
        giftItemView.addGift(giftMsg);
    }

    public void addCustomMsg(ICustomMsg iCustomMsg) {
        // Only types 0, 1, 99 and 72 enter the chat list. This method ignores any other type.
        if (iCustomMsg.getType() == 0 || iCustomMsg.getType() == 1 || iCustomMsg.getType() == 99 || iCustomMsg.getType() == 72) {
            msgList.add(iCustomMsg);
            Log.e("testmsg", "" + msgList.size());
            chatListAdapter.notifyDataSetChanged();
            // Scrolls to the last index, for example position 9 after the tenth message, so the
            // newest line stays in view.
            rv_chat_list.scrollToPosition(chatListAdapter.getItemCount() - 1);
        }

    }

    /**
     * Relies on the adapter from setCreaterId, since it notifies that adapter after emptying the
     * list.
     */
    public void clearMsgList() {
        msgList.clear();
        chatListAdapter.notifyDataSetChanged();
    }

    public void addSvgaMsg(ICustomMsg iCustomMsg) {
        liveSvgaView.addSvgaGiftMsg(iCustomMsg);
    }

    public void addUserEnterMsg(CustomLiveMsg customLiveMsg) {
        room_user_enter_view.addMsgViewerJoin(customLiveMsg);
    }


    /**
     * Stops the gift and SVGA handlers started in init, then empties the chat list, which also
     * needs the adapter to exist.
     */
    public void onDestroy() {
        if (giftItemView != null) {
            giftItemView.stopHandel();
        }

        if (liveSvgaView != null) {
            liveSvgaView.stopSvgaHandel();
        }
        clearMsgList();
        Log.e("testmsg", "destory");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_more_utils_mirror_ll:
                clickSwitchMirror();
                break;
            case R.id.live_more_utils_camera_ll:
                // Switching camera also hides the tool panel.
                utilsClickCallback.onClickCamera();
                moreUtilsSc.setVisibility(View.INVISIBLE);
                break;
            case R.id.live_more_utils_music_ll:
                utilsClickCallback.onClickMusic();
                break;
            case R.id.live_more_utils_voice_ll:
                clickSwitchVoice();
                break;
            case R.id.live_more_utils_light_ll:
                clickSwitchLight();
                break;
            case R.id.live_more_utils_iv:
                // The arrow rotates about its centre, for example pivot (24, 24) for a 48 by 48
                // icon. It turns to 180 degrees when the panel hides and to 360, which looks the
                // same as unrotated, when it shows.
                if (moreUtilsSc.getVisibility() == View.VISIBLE) {
                    moreUtilsSc.setVisibility(View.INVISIBLE);
                    moreUtilsIv.setPivotX(moreUtilsIv.getWidth() / 2);
                    moreUtilsIv.setPivotY(moreUtilsIv.getHeight() / 2);
                    moreUtilsIv.setRotation(180);
                } else {
                    moreUtilsSc.setVisibility(View.VISIBLE);
                    moreUtilsIv.setPivotX(moreUtilsIv.getWidth() / 2);
                    moreUtilsIv.setPivotY(moreUtilsIv.getHeight() / 2);
                    moreUtilsIv.setRotation(360);
                }
                break;
            case R.id.live_more_utils_beauty_ll:
                utilsClickCallback.onClickBeauty();
                break;
            case R.id.iv_send_gonggao:
                utilsClickCallback.onClickSendGonggao();
                break;
            case R.id.iv_send_red_packet:
                utilsClickCallback.onClickSendRedPacket();
                break;
            case R.id.im_delete_ads:
                utilsClickCallback.onClickDeleteAds();

            default:
                break;
        }
    }

    /*
     * 镜像转换
     * */
    private void clickSwitchMirror() {
        // Flips first, so both the icon and the callback get the new state.
        isOpenMirror = !isOpenMirror;
        if (isOpenMirror) {
            mirrorIv.setImageResource(R.mipmap.live_more_utils_mirroe_select_icon);
        } else {
            mirrorIv.setImageResource(R.mipmap.live_more_utils_mirroe_unselect_icon);
        }
        if (utilsClickCallback != null) {
            utilsClickCallback.onClickMirror(isOpenMirror);
        }
    }

    /*
     * 语音开启关闭
     * */
    private void clickSwitchVoice() {
        // Voice starts on, so the first tap turns it off and reports false.
        isOpenVoice = !isOpenVoice;
        if (isOpenVoice) {
            voiceIv.setImageResource(R.mipmap.live_more_utils_voice_select_icon);
        } else {
            voiceIv.setImageResource(R.mipmap.live_more_utils_voice_unselect_icon);
        }
        if (utilsClickCallback != null) {
            utilsClickCallback.onClickVoice(isOpenVoice);
        }
    }

    /*
     * 闪光灯转换
     * */
    private void clickSwitchLight() {
        // With the front camera in use, a toast says the flash cannot be turned on, and the flag,
        // icon and callback stay unchanged.
        if (!isBackCamera) {
            ToastUtil.showShortToast("前摄像头使用状态下无法开启闪光灯");
            return;
        }
        isOpenLight = !isOpenLight;
        if (isOpenLight) {
            lightIv.setImageResource(R.mipmap.live_more_utils_light_select_icon);
        } else {
            lightIv.setImageResource(R.mipmap.live_more_utils_light_unselect_icon);
        }

        if (utilsClickCallback != null) {
            utilsClickCallback.onClickLight(isOpenLight);
        }

    }

    /**
     * Switching to the front camera forces the light off and resets its icon without calling
     * onClickLight. Switching to the back camera only lets the toggle work again.
     */
    public void setIsBackCamera(boolean isBackCamera) {
        this.isBackCamera = isBackCamera;
        if (!isBackCamera) {
            isOpenLight = false;
            lightIv.setImageResource(R.mipmap.live_more_utils_light_unselect_icon);
        }
    }

    /**
     * Receives the tool-panel and ad actions. The methods with a boolean get the state after the
     * toggle.
     */
    public interface UtilsClickCallback {
        void onClickBeauty();

        void onClickMirror(boolean isOpen);

        void onClickCamera();

        void onClickMusic();

        void onClickVoice(boolean isOpen);

        void onClickLight(boolean isOpen);

        void onClickSendGonggao();

        void onClickDeleteAds();

        void onClickSendRedPacket();

        void onClickAds(String adsImg);
    }

    /**
     * Host listener for tool and ad actions. The toggle methods and the ad click skip it when it
     * is null.
     */
    UtilsClickCallback utilsClickCallback;

    public void setUtilsClickCallback(UtilsClickCallback utilsClickCallback) {
        this.utilsClickCallback = utilsClickCallback;
    }


    public interface MsgClickCallback {
        void onClickMsgNickName(String nickName);
    }

    /**
     * Receives nickname taps forwarded from the chat adapter.
     */
    MsgClickCallback msgClickCallback;

    public void setMsgClickCallback(MsgClickCallback msgClickCallback) {
        this.msgClickCallback = msgClickCallback;
    }

    /**
     * The chat adapter calls this when a nickname is tapped. The tap is passed on only if a
     * MsgClickCallback has been set.
     */
    @Override
    public void onNicknameClickListener(String nickname) {
        if (msgClickCallback != null) {
            msgClickCallback.onClickMsgNickName(nickname);
        }
    }
}
