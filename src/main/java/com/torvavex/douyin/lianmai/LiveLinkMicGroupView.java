package com.torvavex.douyin.lianmai;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.torvavex.douyin.lianmai.data.DataLinkMicInfoModel;
import com.torvavex.douyin.lianmai.utils.AppRuntimeWorker;
import com.torvavex.douyin.utils.CuckooModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The link-mic guests' windows, stacked at the right edge. setLinkMicInfo brings the windows in
 * line with the room's line-up: the signed-in guest pushes its camera, other guests are played.
 */
public class LiveLinkMicGroupView extends BaseAppView {

    private final List<LiveLinkMicView> views = new ArrayList<>();
    private LiveLinkMicGroupViewCallback callback;

    public interface LiveLinkMicGroupViewCallback {
        /**
         * The signed-in guest's push started.
         */
        void onPushStart(LiveLinkMicView view);

        void onPlayDisconnect(String userId);

        void onPlayRecvFirstFrame(String userId);

        void onClickView(LiveLinkMicView view);
    }

    public LiveLinkMicGroupView(Context context) {
        this(context, null);
    }

    public LiveLinkMicGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.BOTTOM | Gravity.END);
        int width = dp(100);
        int height = dp(150);
        for (int i = 0; i < AppRuntimeWorker.getMaxLinkMicCount(); i++) {
            LiveLinkMicView view = new LiveLinkMicView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.topMargin = dp(5);
            column.addView(view, params);
            views.add(view);
        }
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLiveLinkMicGroupViewCallback(LiveLinkMicGroupViewCallback callback) {
        this.callback = callback;
        for (LiveLinkMicView view : views) {
            view.setCallback(callback);
        }
    }

    public void setLinkMicInfo(DataLinkMicInfoModel info) {
        List<String> inLine = new ArrayList<>();
        for (DataLinkMicInfoModel.LinkMicItemModel item : info.getList_lianmai()) {
            inLine.add(item.getUser_id());
        }
        for (LiveLinkMicView view : views) {
            if (view.getUserId() != null && !inLine.contains(view.getUserId())) {
                view.stop();
            }
        }
        String localUid = CuckooModelUtils.getUserInfoModel().getUid();
        for (DataLinkMicInfoModel.LinkMicItemModel item : info.getList_lianmai()) {
            if (getAllUser().contains(item.getUser_id())) {
                continue;
            }
            LiveLinkMicView free = freeView();
            if (free == null) {
                break;
            }
            if (item.getUser_id().equals(localUid)) {
                free.startPush(item.getUser_id(), item.getPush_rtmp2());
            } else {
                free.startPlay(item.getUser_id(), item.getPlay_rtmp2_acc());
            }
        }
    }

    private LiveLinkMicView freeView() {
        for (LiveLinkMicView view : views) {
            if (view.getUserId() == null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The guests shown now.
     */
    public List<String> getAllUser() {
        List<String> users = new ArrayList<>();
        for (LiveLinkMicView view : views) {
            if (view.getUserId() != null) {
                users.add(view.getUserId());
            }
        }
        return users;
    }

    public void resetAllView() {
        for (LiveLinkMicView view : views) {
            view.stop();
        }
    }

    public void onPause() {
        for (LiveLinkMicView view : views) {
            view.onPause();
        }
    }

    public void onResume() {
        for (LiveLinkMicView view : views) {
            view.onResume();
        }
    }

    public void onDestroy() {
        resetAllView();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
