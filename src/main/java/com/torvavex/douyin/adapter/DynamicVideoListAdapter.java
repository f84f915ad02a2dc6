/*
 * Binds each video record into a row holding a player, a cover image, author details and counters,
 * and turns a tap on the row into play or pause. A state listener per player keeps the cover,
 * progress bar and play icon in step with playback. It writes the playing URL into the shared
 * nowPlay field, which a later tap reads to decide whether to release the player that
 * VideoViewManager holds before starting. The row at adapter position 0 starts playing as soon as
 * it is bound. Several child ids are registered so the host's child click listener receives their
 * taps.
 */
package com.torvavex.douyin.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.utils.TimeUtil;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.util.List;

public class DynamicVideoListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public DynamicVideoListAdapter(List<Video> data) {
        super(R.layout.dynamic_video_item, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final Video item) {
        final VideoView video = helper.getView(R.id.video_view);
        video.setUrl(item.getVideo_url());
        video.setScreenScale(5);
        video.setLooping(true);
        helper.setText(R.id.dt_music, item.getMusic_name());
        final View rbtn = helper.getView(R.id.r);
        final ImageView holder = helper.getView(R.id.dt_holder);

        // Cover, icon and progress bar are reset on every bind because the holder may have shown
        // another video; the state listener changes them again once playback moves on.
        holder.setVisibility(View.VISIBLE);
        UiHelper.loadImg(holder, item.getImg());
        rbtn.setBackgroundResource(R.mipmap.follow_start);
        final View pb = helper.getView(R.id.pb);
        pb.setVisibility(View.GONE);
        helper.getView(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (video.isPlaying()) {
                    video.pause();
                    rbtn.setBackgroundResource(R.mipmap.follow_start);
                } else {
                    // The manager's player is released only when this URL differs from the last
                    // one reported as playing. Tapping the paused current video therefore resumes
                    // it without a release, while the first tap ever always releases, since
                    // nowPlay starts null.
                    if (!TextUtils.equals(item.getVideo_url(), nowPlay)) {
                        VideoViewManager.instance().release();
                    }
                    video.start();
                    rbtn.setBackgroundResource(R.mipmap.follow_stop);
                }
            }
        });

        helper.getView(R.id.dt_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The previous bind's listener is kept in the view's tag under video_view so it can be
        // detached here. Without this, a reused player would keep an older listener that also sets
        // nowPlay to an earlier item's URL.
        Object oldListener = video.getTag(R.id.video_view);
        if (oldListener instanceof OnVideoViewStateChangeListener) {
            video.removeOnVideoViewStateChangeListener((OnVideoViewStateChangeListener) oldListener);
        }
        final OnVideoViewStateChangeListener stateListener = new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                Log.i("动态", "onPlayerStateChanged: " + playerState);


            }

            @Override
            public void onPlayStateChanged(int playState) {
                // The position is read when the callback fires, not when it was bound.
                Log.i("动态" + helper.getAdapterPosition(), "onPlayStateChanged: " + playState);
                switch (playState) {
                    case VideoView.STATE_IDLE:
                        holder.setVisibility(View.VISIBLE);
                        rbtn.setBackgroundResource(R.mipmap.follow_start);
                        break;
                    case VideoView.STATE_PLAYING:
                        pb.setVisibility(View.GONE);
                        holder.setVisibility(View.GONE);
                        rbtn.setBackgroundResource(R.mipmap.follow_stop);
                        // The only place nowPlay is set, so it tracks the last video that actually
                        // reached the playing state.
                        nowPlay = item.getVideo_url();
                        break;
                    case VideoView.STATE_PAUSED:
                        rbtn.setBackgroundResource(R.mipmap.follow_start);
                        break;
                    case VideoView.STATE_PREPARING:
                        pb.setVisibility(View.VISIBLE);
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        rbtn.setBackgroundResource(R.mipmap.follow_start);
                        break;
                    // Errors change no view.
                    case VideoView.STATE_ERROR:
                        break;

                }
            }
        };
        // Stored before being added so the next bind of this holder can find and remove it.
        video.setTag(R.id.video_view, stateListener);
        video.addOnVideoViewStateChangeListener(stateListener);


        UiHelper.loadImg((ImageView) helper.getView(R.id.dt_icon), item.getHeadpic());
        helper.setText(R.id.dt_uname, item.getNickname());
        helper.setText(R.id.dt_title, item.getTitle());
        helper.setText(R.id.dt_time, TimeUtil.getTimeFormatText(item.getAddtime()));
        // Appending "" makes the count text, so setText takes the CharSequence overload instead of
        // treating the int as a string resource id.
        helper.setText(R.id.dt_love, item.getFollow_num() + "");
        helper.setText(R.id.dt_talk, item.getComment_count() + "");
        helper.setText(R.id.dt_shared, item.getShare() + "");
        // Only is_likes equal to 1 shows the liked icon; any other value shows the unliked one.
        helper.setBackgroundRes(R.id.lv, item.getIs_likes() == 1 ? R.mipmap.icon_home_like_after : R.mipmap.icon_home_like_before);
        helper.addOnClickListener(R.id.dt_icon);
        helper.addOnClickListener(R.id.click_talk);
        helper.addOnClickListener(R.id.to_pl);
        helper.addOnClickListener(R.id.click_like);
        helper.addOnClickListener(R.id.click_share);

        // The row bound at position 0 starts automatically; every other row waits for a tap.
        if (helper.getAdapterPosition() == 0) {
            video.start();
        }
    }

    /**
     * Shared across all rows; it stays null until some player reports STATE_PLAYING.
     */
    private String nowPlay;
}
