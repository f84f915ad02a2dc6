package com.torvavex.douyin.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.event.RefreshGiftSendBtn;
import com.torvavex.douyin.event.RefreshLiveGiftCoin;
import com.torvavex.douyin.widget.LiveSendGiftView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The gift panel of a live room: a LiveSendGiftView that sends to host liveUid in room lid. It
 * follows the gift pages' selection events and reloads the balance when the coins change.
 */
public class CuckooGiftDialogFragment extends CuckooBaseDialogFragment {

    private String lid;
    private String liveUid;
    private LiveSendGiftView sendGiftView;
    private LiveSendGiftView.SendGiftViewCallback mCallback;

    public CuckooGiftDialogFragment(String lid, String liveUid) {
        this.lid = lid;
        this.liveUid = liveUid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cuckoo_gift;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        sendGiftView = view.findViewById(R.id.send_gift_view);
        sendGiftView.setLid(lid);
        sendGiftView.setLiveUid(liveUid);
        sendGiftView.setActivity(getActivity());
        sendGiftView.setCallback(mCallback);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * May be called before the panel is built; it is applied once it is.
     */
    public void setmCallback(LiveSendGiftView.SendGiftViewCallback callback) {
        this.mCallback = callback;
        if (sendGiftView != null) {
            sendGiftView.setCallback(callback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGiftEvent(CuckooSelectGiftEvent event) {
        if (sendGiftView != null) {
            sendGiftView.refreshGiftSelectStatus(event.getGiftId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGiftSendBtn(RefreshGiftSendBtn event) {
        if (sendGiftView != null) {
            sendGiftView.hintSendBtn(event.getModel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveGiftCoin(RefreshLiveGiftCoin event) {
        if (sendGiftView != null) {
            sendGiftView.getUserData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sendGiftView = null;
    }
}
