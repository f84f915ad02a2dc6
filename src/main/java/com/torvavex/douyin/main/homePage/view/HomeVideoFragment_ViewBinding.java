package com.torvavex.douyin.main.homePage.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds HomeVideoFragment's @BindView fields from fragment_video and routes its @OnClick views to
 * onClick, and the music disc to toSameMusic. unbind clears them again.
 */
public class HomeVideoFragment_ViewBinding<T extends HomeVideoFragment> implements Unbinder {
    protected T target;

    private View viewAuthorAvatar;

    private View viewFollowAuthor;

    private View viewGood;

    private View viewShopHint;

    private View viewShopClose;

    private View viewMusicPic;

    public HomeVideoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        target.iv_video_thumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'iv_video_thumb'", ImageView.class);
        target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.ivVideoPause = Utils.findRequiredViewAsType(source, R.id.iv_video_pause, "field 'ivVideoPause'", ImageView.class);
        target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
        viewShopHint = Utils.findRequiredView(source, R.id.shop_hint, "field 'shop_hint' and method 'onClick'");
        target.shop_hint = viewShopHint;
        viewShopHint.setOnClickListener(click);
        target.iv_shop_img = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
        target.tv_shop_content = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tv_shop_content'", TextView.class);
        viewGood = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onClick'");
        target.llGood = Utils.castView(viewGood, R.id.ll_good, "field 'llGood'", LinearLayout.class);
        viewGood.setOnClickListener(click);
        viewAuthorAvatar = Utils.findRequiredView(source, R.id.iv_author_avatar, "field 'iv_author_avatar' and method 'onClick'");
        target.iv_author_avatar = Utils.castView(viewAuthorAvatar, R.id.iv_author_avatar, "field 'iv_author_avatar'", CircleImageView.class);
        viewAuthorAvatar.setOnClickListener(click);
        target.videoOwnerNickName = Utils.findRequiredViewAsType(source, R.id.video_owner_nickname, "field 'videoOwnerNickName'", TextView.class);
        viewFollowAuthor = Utils.findRequiredView(source, R.id.ll_follow_author, "field 'll_follow_author' and method 'onClick'");
        target.ll_follow_author = Utils.castView(viewFollowAuthor, R.id.ll_follow_author, "field 'll_follow_author'", LinearLayout.class);
        viewFollowAuthor.setOnClickListener(click);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
        target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_musicname, "field 'tvMusicName'", TextView.class);
        target.tvDislike = Utils.findRequiredViewAsType(source, R.id.reco_dislike, "field 'tvDislike'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.reco_dislike_num, "field 'tvLikeNum'", TextView.class);
        target.ivTalks = Utils.findRequiredViewAsType(source, R.id.reco_talks, "field 'ivTalks'", ImageView.class);
        target.tvTalksNum = Utils.findRequiredViewAsType(source, R.id.reco_talks_num, "field 'tvTalksNum'", TextView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.reco_send, "field 'ivSend'", ImageView.class);
        target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.reco_send_num, "field 'tvSendNum'", TextView.class);
        target.iv_music_thumb = Utils.findRequiredViewAsType(source, R.id.iv_music_thumb, "field 'iv_music_thumb'", CircleImageView.class);
        target.iv_music_back = Utils.findRequiredViewAsType(source, R.id.iv_music_back, "field 'iv_music_back'", CircleImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", ScreenLoveLayout.class);
        viewMusicPic = Utils.findRequiredView(source, R.id.rl_music_pic, "field 'rlMusicPic' and method 'toSameMusic'");
        target.rlMusicPic = Utils.castView(viewMusicPic, R.id.rl_music_pic, "field 'rlMusicPic'", RelativeLayout.class);
        viewMusicPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSameMusic();
            }
        });
        target.musicLl = Utils.findRequiredViewAsType(source, R.id.music_ll, "field 'musicLl'", LinearLayout.class);
        viewShopClose = Utils.findRequiredView(source, R.id.shop_close, "method 'onClick'");
        viewShopClose.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_video_thumb = null;
        target.txCloudVideoView = null;
        target.pbProgress = null;
        target.ivVideoPause = null;
        target.shop_title = null;
        target.shop_hint = null;
        target.iv_shop_img = null;
        target.tv_shop_content = null;
        target.llGood = null;
        target.iv_author_avatar = null;
        target.videoOwnerNickName = null;
        target.ll_follow_author = null;
        target.tvGood = null;
        target.videoTitle = null;
        target.tvMusicName = null;
        target.tvDislike = null;
        target.tvLikeNum = null;
        target.ivTalks = null;
        target.tvTalksNum = null;
        target.ivSend = null;
        target.tvSendNum = null;
        target.iv_music_thumb = null;
        target.iv_music_back = null;
        target.rlBack = null;
        target.rlMusicPic = null;
        target.musicLl = null;

        viewShopHint.setOnClickListener(null);
        viewShopHint = null;
        viewGood.setOnClickListener(null);
        viewGood = null;
        viewAuthorAvatar.setOnClickListener(null);
        viewAuthorAvatar = null;
        viewFollowAuthor.setOnClickListener(null);
        viewFollowAuthor = null;
        viewShopClose.setOnClickListener(null);
        viewShopClose = null;
        viewMusicPic.setOnClickListener(null);
        viewMusicPic = null;

        this.target = null;
    }
}
