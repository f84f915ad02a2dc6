package com.torvavex.douyin.widget.svga;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.utils.BGTimedTaskManage;
import com.torvavex.douyin.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen effects of the live room: animated gifts and guards' entrance cars. Effects are
 * queued and shown one at a time, each for SHOW_DURATION. The effect file is loaded through Glide,
 * the only image loader among the app's libraries. Glide can't decode an .svga file (such as a
 * car), so such an effect shows nothing: no registry here serves an SVGA player.
 */
public class LiveSvgaView extends FrameLayout implements BGTimedTaskManage.BGTimeTaskRunnable {
    private static final long TICK = 1000;
    private static final long SHOW_DURATION = 4000;

    private final List<ICustomMsg> msgList = new ArrayList<>();
    private final BGTimedTaskManage bgTimedTaskManage = new BGTimedTaskManage();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView effectView;
    private boolean isPlaying;

    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            effectView.setVisibility(GONE);
            effectView.setImageDrawable(null);
            isPlaying = false;
        }
    };

    public LiveSvgaView(Context context) {
        this(context, null);
    }

    public LiveSvgaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        effectView = new ImageView(context);
        effectView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        effectView.setVisibility(GONE);
        addView(effectView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes a gift message (its gif) or an enter message (its car_svga).
     */
    public void addSvgaGiftMsg(ICustomMsg msg) {
        msgList.add(msg);
    }

    public void startSvgaHandel() {
        bgTimedTaskManage.setTime(TICK);
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }

    public void stopSvgaHandel() {
        bgTimedTaskManage.stopRunnable();
        handler.removeCallbacks(finishRunnable);
        msgList.clear();
        finishRunnable.run();
    }

    @Override
    public void onRunTask() {
        if (isPlaying || msgList.isEmpty()) {
            return;
        }
        String url = effectUrl(msgList.remove(0));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        isPlaying = true;
        effectView.setVisibility(VISIBLE);
        GlideUtils.loadNetImgToView(url, effectView);
        handler.postDelayed(finishRunnable, SHOW_DURATION);
    }

    private String effectUrl(ICustomMsg msg) {
        if (msg instanceof CustomLiveGiftMsg) {
            return ((CustomLiveGiftMsg) msg).getInfo().getGif();
        }
        if (msg instanceof CustomLiveMsg) {
            return ((CustomLiveMsg) msg).getInfo().getCar_svga();
        }
        return null;
    }
}
