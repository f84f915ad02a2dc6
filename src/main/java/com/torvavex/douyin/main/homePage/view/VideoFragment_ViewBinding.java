/*
 * Connects the views of a VideoFragment layout to the fragment's fields, sends clicks on six of
 * them to the fragment's handlers, and undoes all of this in unbind. The constructor finds each
 * view in source by id and stores it in the target's field. For each clickable view it also keeps
 * the view in a private field so that its listener can be removed later. unbind may run only once
 * after construction: it nulls every field it set, removes the six listeners, then clears target,
 * so a second call fails.
 */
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

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
    /**
     * Held only so that unbind can reach the fragment's fields. It becomes null after unbind,
     * which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of the six view fields here keeps one clickable view so that unbind can remove its
     * listener. They are separate from the fragment's own fields.
     */
    private View view2131296977;

    private View view2131297282;

    private View view2131297827;

    private View view2131297287;

    private View view2131297964;

    private View view2131297961;

    /**
     * Lookups run in order against source. findRequiredViewAsType throws if an id is missing from
     * the layout or the view has a different type, and the quoted text names the field that
     * failed. A layout that drops any of these ids therefore fails here, not later through a null
     * field.
     */
    public VideoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.iv_video_thumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'iv_video_thumb'", ImageView.class);
        target.ivVideoPause = Utils.findRequiredViewAsType(source, R.id.iv_video_pause, "field 'ivVideoPause'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", ScreenLoveLayout.class);
        target.tvDislike = Utils.findRequiredViewAsType(source, R.id.reco_dislike, "field 'tvDislike'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.reco_like_num, "field 'tvLikeNum'", TextView.class);
        target.ivTalks = Utils.findRequiredViewAsType(source, R.id.reco_talks, "field 'ivTalks'", ImageView.class);
        target.tvTalksNum = Utils.findRequiredViewAsType(source, R.id.reco_talks_num, "field 'tvTalksNum'", TextView.class);
        target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.reco_send_num, "field 'tvSendNum'", TextView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.reco_send, "field 'ivSend'", ImageView.class);
        // For a clickable view, lookup and cast are split: the untyped view is kept in
        // view2131296977 for unbind, then cast for the fragment's field.
        view2131296977 = Utils.findRequiredView(source, R.id.iv_author_avatar, "field 'iv_author_avatar' and method 'onClick'");
        target.iv_author_avatar = Utils.castView(view2131296977, R.id.iv_author_avatar, "field 'iv_author_avatar'", CircleImageView.class);
        // DebouncingOnClickListener ignores repeat clicks that arrive before it has re-enabled
        // itself after the last one. Several views share target.onClick, so that handler must tell
        // them apart by the view passed in.
        view2131296977.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.videoOwnerNickName = Utils.findRequiredViewAsType(source, R.id.video_owner_nick_name, "field 'videoOwnerNickName'", TextView.class);
        target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
        target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'tvMusicName'", TextView.class);
        view2131297282 = Utils.findRequiredView(source, R.id.ll_follow_author, "field 'll_follow_author' and method 'onClick'");
        target.ll_follow_author = Utils.castView(view2131297282, R.id.ll_follow_author, "field 'll_follow_author'", LinearLayout.class);
        view2131297282.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.iv_music_thumb = Utils.findRequiredViewAsType(source, R.id.iv_music_thumb, "field 'iv_music_thumb'", CircleImageView.class);
        target.iv_music_back = Utils.findRequiredViewAsType(source, R.id.iv_music_back, "field 'iv_music_back'", CircleImageView.class);
        // Unlike the other clickable views, this one calls toSameMusic, which takes no argument.
        view2131297827 = Utils.findRequiredView(source, R.id.rl_music_pic, "field 'rlMusicPic' and method 'toSameMusic'");
        target.rlMusicPic = Utils.castView(view2131297827, R.id.rl_music_pic, "field 'rlMusicPic'", RelativeLayout.class);
        view2131297827.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSameMusic();
            }
        });
        view2131297287 = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onClick'");
        target.llGood = Utils.castView(view2131297287, R.id.ll_good, "field 'llGood'", LinearLayout.class);
        view2131297287.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
        view2131297964 = Utils.findRequiredView(source, R.id.shop_hint, "field 'shop_hint' and method 'onClick'");
        // shop_hint is stored as a plain View, so no cast step is needed.
        target.shop_hint = view2131297964;
        view2131297964.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_shop_content = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'tv_shop_content'", TextView.class);
        target.iv_shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'iv_shop_img'", ImageView.class);
        target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
        target.musicLl = Utils.findRequiredViewAsType(source, R.id.ll_music, "field 'musicLl'", LinearLayout.class);
        // shop_close has no field on the fragment. It is looked up only to attach a click handler,
        // and the reference is kept only so that unbind can remove it.
        view2131297961 = Utils.findRequiredView(source, R.id.shop_close, "method 'onClick'");
        view2131297961.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first, and both the check and the nulling below work on
        // it. Once target is cleared, a second unbind throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor filled is nulled, so the fragment holds none of these views
        // after unbind.
        target.iv_video_thumb = null;
        target.ivVideoPause = null;
        target.rlBack = null;
        target.tvDislike = null;
        target.tvLikeNum = null;
        target.ivTalks = null;
        target.tvTalksNum = null;
        target.tvSendNum = null;
        target.ivSend = null;
        target.iv_author_avatar = null;
        target.videoOwnerNickName = null;
        target.videoTitle = null;
        target.tvMusicName = null;
        target.ll_follow_author = null;
        target.pbProgress = null;
        target.iv_music_thumb = null;
        target.iv_music_back = null;
        target.rlMusicPic = null;
        target.llGood = null;
        target.tvGood = null;
        target.shop_title = null;
        target.shop_hint = null;
        target.tv_shop_content = null;
        target.iv_shop_img = null;
        target.txCloudVideoView = null;
        target.musicLl = null;

        // Each anonymous listener captures target, so each one is removed from its view before the
        // stored view reference is dropped.
        view2131296977.setOnClickListener(null);
        view2131296977 = null;
        view2131297282.setOnClickListener(null);
        view2131297282 = null;
        view2131297827.setOnClickListener(null);
        view2131297827 = null;
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131297964.setOnClickListener(null);
        view2131297964 = null;
        view2131297961.setOnClickListener(null);
        view2131297961 = null;

        // target is cleared last, which marks this binding as spent. Any later unbind hits the
        // check above.
        this.target = null;
    }
}
