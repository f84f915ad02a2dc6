/*
 * Keeps the video head views in step with a Video and a click listener, using one bit mask of
 * pending work. setVideo, setClickListener and property notifications from the registered Video
 * each OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * mask under the object lock, reads only the Video properties whose bits are set, and updates only
 * the views that depend on them. Text is set through TextViewBindingAdapter, images and the like
 * icon through DataBingUtils, and visibilities come from DataBingUtils checks. Bit 0x2000 stands
 * for everything; the constructor sets it through invalidateAll, so the first pass fills every
 * view.
 */
package com.torvavex.douyin.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.DataBingUtils;

public class ViewPlayerVideoHeadBindingImpl extends ViewPlayerVideoHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views that have an id and are never set in executeBindings appear here, at indexes
        // 19 to 22. The root at 0 and indexes 1 to 18 are found by mapBindings from the views'
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 19);
        sViewsWithIds.put(R.id.video_palyer_back_iv, 20);
        sViewsWithIds.put(R.id.shop_title, 21);
        sViewsWithIds.put(R.id.bottom_line, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPlayerVideoHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, indexes 0 to 22: the root plus the 22 views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewPlayerVideoHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot; setVideo registers the Video in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.dueeeke.videoplayer.player.VideoView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags mapBindings read are cleared on the root and on every view bound below.
        // videoView, the back icon, shopTitle and bottomLine are found by id instead and keep
        // their tags.
        this.mboundView0.setTag(null);
        this.shopCartImg.setTag(null);
        this.shopClose.setTag(null);
        this.shopContent.setTag(null);
        this.shopHint.setTag(null);
        this.shopImg.setTag(null);
        this.shopPriceTv.setTag(null);
        this.toAdsDeatailTv.setTag(null);
        this.tvCommonNum.setTag(null);
        this.tvFollowName.setTag(null);
        this.tvMusicName.setTag(null);
        this.tvMusicTitle.setTag(null);
        this.tvPlayerNumTime.setTag(null);
        this.videoPalyerAttributeStateTv.setTag(null);
        this.videoPalyerAvatarBacIv.setTag(null);
        this.videoPalyerAvatarIv.setTag(null);
        this.videoPalyerLikesIv.setTag(null);
        this.videoPalyerShareIv.setTag(null);
        this.videoViewRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x2000, so the next pass
                // recomputes every text, image and visibility and re-attaches every listener.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setter or invalidateAll until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 6 = video, 13 = clickListener, 7 = view
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 6, 13 and 7 are handled; any other id changes nothing and returns false.
        if (6 == variableId) {
            setVideo((Video) variable);
        }
        else if (13 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        // Moves the observer in slot 0 from the previous Video to this one. Property notifications
        // from the new object then reach onFieldChange, and notifications from the old one no
        // longer do.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            // 0x1 is in every mask except the listener mask 0x2002, so a new Video refreshes all
            // its dependent views but leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 6 changed; requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 matches only the 0x2002 mask, and 0x3ff9 lacks it. So only the
            // setOnClickListener calls run, and no Video property is read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
        // reads mView.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, and it holds the Video; any other slot returns false, meaning
        // nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.torvavex.douyin.main.homePage.bean.Video) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that read the changed Video property as dirty
    private boolean onChangeVideo(Video Video, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1, which re-reads every property.
        // Each other id sets one bit found only in the masks of the views that use that property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // An unknown fieldId leaves the mask unchanged and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, and all tests below use the copy. A
            // setter running during this pass therefore leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoGoodsTitle = null;
        int videoIsFollow = 0;
        java.lang.String videoGoodsIcon = null;
        java.lang.String videoFollowNumZan = null;
        java.lang.String videoNicknameVideoTitle = null;
        java.lang.String videoTitle = null;
        // mVideo and mClickListener are read once into locals, and every view below is set from
        // these snapshots.
        com.torvavex.douyin.main.homePage.bean.Video video = mVideo;
        java.lang.String videoMusicName = null;
        boolean videoIsGoods = false;
        java.lang.String videoGoodsPrice = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String videoNickname = null;
        int videoIsAds = 0;
        java.lang.String videoViewedPlayVideoAddtime = null;
        boolean videoIsAdsShown = false;
        int videoIsAdsShownVISIBLEINVISIBLE = 0;
        int videoCommentCount = 0;
        java.lang.String videoCommentCountText = null;
        boolean videoIsFollowIs1 = false;
        java.lang.String videoFollowStateText = null;
        int videoIsGoodsVISIBLEINVISIBLE = 0;
        int videoGid = 0;
        java.lang.String videoViewed = null;
        boolean videoIsLiveIs1 = false;
        int videoIsLiveIs1GONEVISIBLE = 0;
        java.lang.String videoHeadpic = null;
        java.lang.String videoAddtime = null;
        int videoIsLikes = 0;

        // 0x3ff9 holds every bit that leads to a Video read, but not 0x2, so a listener-only
        // change skips this whole block.
        if ((dirtyFlags & 0x3ff9L) != 0) {

            // Live state picks VISIBLE or GONE for videoPalyerAvatarBacIv. GONE frees the view's
            // space, unlike the INVISIBLE used for the goods and ad views, which keep theirs.
            if ((dirtyFlags & 0x2009L) != 0) {

                    // read DataBingUtils.isOne(video.is_live) == 1
                    videoIsLiveIs1 = DataBingUtils.isOne(video != null ? video.getIs_live() : null) == 1;
                if((dirtyFlags & 0x2009L) != 0) {
                    if(videoIsLiveIs1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read is_live == 1 ? View.VISIBLE : View.GONE
                    videoIsLiveIs1GONEVISIBLE = ((videoIsLiveIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    // A null video leaves is_follow at 0, so the comparison is false and the
                    // second label is chosen.
                    if (video != null) {
                        // read video.is_follow
                        videoIsFollow = video.getIs_follow();
                    }

                // read video.is_follow == 1
                videoIsFollowIs1 = ((videoIsFollow) == (1));
                if((dirtyFlags & 0x2011L) != 0) {
                    if(videoIsFollowIs1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read video.is_follow == 1 ? "已关注" : "关注"
                    videoFollowStateText = ((videoIsFollowIs1) ? ("已关注") : ("关注"));
            }
            if ((dirtyFlags & 0x2001L) != 0) {

                    // With a null video all six strings stay null, so the joined title becomes
                    // "null:null" and the text and image setters receive null.
                    if (video != null) {
                        // read video.nickname
                        videoNickname = video.getNickname();
                        // read video.goods_icon
                        videoGoodsIcon = video.getGoods_icon();
                        // read video.goods_title
                        videoGoodsTitle = video.getGoods_title();
                        // read video.goods_price
                        videoGoodsPrice = video.getGoods_price();
                        // read video.headpic
                        videoHeadpic = video.getHeadpic();
                        // read video.title
                        videoTitle = video.getTitle();
                    }

                    // read (video.nickname + ":") + video.title
                    videoNicknameVideoTitle = videoNickname + ":" + videoTitle;
            }
            // String concatenation turns a null follow_num, or a null video, into the text "null"
            // followed by the suffix.
            if ((dirtyFlags & 0x2801L) != 0) {

                    // read video.follow_num + "赞"
                    videoFollowNumZan = (video != null ? video.getFollow_num() : null) + "赞";
            }
            if ((dirtyFlags & 0x20c1L) != 0) {

                    // Both values default to 0 with a null video. is_ads read here is reused by
                    // the ad check below.
                    if (video != null) {
                        // read video.gid
                        videoGid = video.getGid();
                        // read video.is_ads
                        videoIsAds = video.getIs_ads();
                    }

                    // read DataBingUtils.isShowGood(video.gid, video.is_ads)
                    videoIsGoods = DataBingUtils.isShowGood(videoGid, videoIsAds);
                if((dirtyFlags & 0x20c1L) != 0) {
                    if(videoIsGoods) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read DataBingUtils.isShowGood(video.gid, video.is_ads) ? View.VISIBLE : View.INVISIBLE
                    videoIsGoodsVISIBLEINVISIBLE = ((videoIsGoods) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // Nested here because it reuses videoIsAds from above. The bits of 0x2081 are a
                // subset of those of 0x20c1, so this test cannot pass while the outer one fails.
                if ((dirtyFlags & 0x2081L) != 0) {

                        // read DataBingUtils.isShowAd(video.is_ads)
                        videoIsAdsShown = DataBingUtils.isShowAd(videoIsAds);
                    if((dirtyFlags & 0x2081L) != 0) {
                        if(videoIsAdsShown) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }

                        // read DataBingUtils.isShowAd(video.is_ads) ? View.VISIBLE : View.INVISIBLE
                        videoIsAdsShownVISIBLEINVISIBLE = ((videoIsAdsShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (video != null) {
                        // read video.music_name
                        videoMusicName = video.getMusic_name();
                    }
            }
            // Either bit 0x100 or 0x200 re-reads both values, because one text joins viewed, the
            // suffix and addtime; with a null video it becomes "null", the suffix, then "null".
            if ((dirtyFlags & 0x2301L) != 0) {

                    if (video != null) {
                        // read video.addtime
                        videoAddtime = video.getAddtime();
                        // read video.viewed
                        videoViewed = video.getViewed();
                    }

                    // read (video.viewed + "播放") + video.addtime
                    videoViewedPlayVideoAddtime = videoViewed + "播放" + videoAddtime;
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (video != null) {
                        // read video.is_likes
                        videoIsLikes = video.getIs_likes();
                    }
            }
            // comment_count is an int defaulting to 0, so a null video shows 0 with the suffix
            // rather than "null".
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (video != null) {
                        // read video.comment_count
                        videoCommentCount = video.getComment_count();
                    }

                    // read video.comment_count + "评论"
                    videoCommentCountText = videoCommentCount + "评论";
            }
        }
        // Views are written under the same masks as the reads above, so no view is ever set from a
        // local this pass left at its default.
        if ((dirtyFlags & 0x2001L) != 0) {
            TextViewBindingAdapter.setText(this.shopContent, videoGoodsTitle);
            // The goods icon uses loadRoundImage and the avatar uses loadImage; both receive the
            // string as read, null included.
            DataBingUtils.loadRoundImage(this.shopImg, videoGoodsIcon);
            TextViewBindingAdapter.setText(this.shopPriceTv, videoGoodsPrice);
            TextViewBindingAdapter.setText(this.tvMusicTitle, videoNicknameVideoTitle);
            DataBingUtils.loadImage(this.videoPalyerAvatarIv, videoHeadpic);
        }
        if ((dirtyFlags & 0x20c1L) != 0) {
            this.shopCartImg.setVisibility(videoIsGoodsVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            this.toAdsDeatailTv.setVisibility(videoIsAdsShownVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommonNum, videoCommentCountText);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.tvMusicName, videoMusicName);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollowName, videoFollowNumZan);
        }
        if ((dirtyFlags & 0x2301L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlayerNumTime, videoViewedPlayVideoAddtime);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            TextViewBindingAdapter.setText(this.videoPalyerAttributeStateTv, videoFollowStateText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            this.videoPalyerAvatarBacIv.setVisibility(videoIsLiveIs1GONEVISIBLE);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            DataBingUtils.isLikeImg(this.videoPalyerLikesIv, videoIsLikes);
        }
        // The one listener, or null, goes to all eight views, so telling them apart is left to the
        // listener, for example by the clicked view's id.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.shopCartImg.setOnClickListener(clickListener);
            this.shopClose.setOnClickListener(clickListener);
            this.shopHint.setOnClickListener(clickListener);
            this.toAdsDeatailTv.setOnClickListener(clickListener);
            this.videoPalyerAvatarIv.setOnClickListener(clickListener);
            this.videoPalyerLikesIv.setOnClickListener(clickListener);
            this.videoPalyerShareIv.setOnClickListener(clickListener);
            this.videoViewRl.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
