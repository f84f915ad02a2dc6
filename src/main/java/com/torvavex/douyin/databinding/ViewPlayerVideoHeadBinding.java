/*
 * Exposes 22 views of the view_player_video_head layout as final fields, including a VideoView and
 * a CircleImageView. It also exposes three bindable inputs: a Video, a View and a click listener.
 * The concrete subclass implements the three setters and decides which views each input refreshes;
 * the getters here only return what those setters stored. Static inflate and bind factories create
 * instances through DataBindingUtil with R.layout.view_player_video_head, using the default
 * component unless one is passed.
 */
package com.torvavex.douyin.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.dueeeke.videoplayer.player.VideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewPlayerVideoHeadBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView shopCartImg;

  @NonNull
  public final View shopClose;

  @NonNull
  public final TextView shopContent;

  @NonNull
  public final RelativeLayout shopHint;

  @NonNull
  public final ImageView shopImg;

  @NonNull
  public final TextView shopPriceTv;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final TextView toAdsDeatailTv;

  @NonNull
  public final TextView tvCommonNum;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPlayerNumTime;

  @NonNull
  public final TextView videoPalyerAttributeStateTv;

  @NonNull
  public final ImageView videoPalyerAvatarBacIv;

  @NonNull
  public final CircleImageView videoPalyerAvatarIv;

  @NonNull
  public final ImageView videoPalyerBackIv;

  @NonNull
  public final ImageView videoPalyerLikesIv;

  @NonNull
  public final ImageView videoPalyerShareIv;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout videoViewRl;

  /**
   * Holds the last Video given to setVideo, which may be null. It is read by getVideo and by the
   * subclass on each rebind.
   */
  @Bindable
  protected Video mVideo;

  /**
   * Assigned by setView. In the subclass that setter only stores the value, so changing it
   * schedules no rebind.
   */
  @Bindable
  protected View mView;

  /**
   * The subclass attaches this listener to several views; a new value is attached on the next
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Every view is passed positionally, so this order must match the subclass's casts. The subclass
   * passes 1 for _localFieldCount, one slot used to observe the Video.
   */
  protected ViewPlayerVideoHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView shopCartImg, View shopClose, TextView shopContent,
      RelativeLayout shopHint, ImageView shopImg, TextView shopPriceTv, TextView shopTitle,
      TextView toAdsDeatailTv, TextView tvCommonNum, TextView tvFollowName, TextView tvMusicName,
      TextView tvMusicTitle, TextView tvPlayerNumTime, TextView videoPalyerAttributeStateTv,
      ImageView videoPalyerAvatarBacIv, CircleImageView videoPalyerAvatarIv,
      ImageView videoPalyerBackIv, ImageView videoPalyerLikesIv, ImageView videoPalyerShareIv,
      VideoView videoView, RelativeLayout videoViewRl) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.shopCartImg = shopCartImg;
    this.shopClose = shopClose;
    this.shopContent = shopContent;
    this.shopHint = shopHint;
    this.shopImg = shopImg;
    this.shopPriceTv = shopPriceTv;
    this.shopTitle = shopTitle;
    this.toAdsDeatailTv = toAdsDeatailTv;
    this.tvCommonNum = tvCommonNum;
    this.tvFollowName = tvFollowName;
    this.tvMusicName = tvMusicName;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPlayerNumTime = tvPlayerNumTime;
    this.videoPalyerAttributeStateTv = videoPalyerAttributeStateTv;
    this.videoPalyerAvatarBacIv = videoPalyerAvatarBacIv;
    this.videoPalyerAvatarIv = videoPalyerAvatarIv;
    this.videoPalyerBackIv = videoPalyerBackIv;
    this.videoPalyerLikesIv = videoPalyerLikesIv;
    this.videoPalyerShareIv = videoPalyerShareIv;
    this.videoView = videoView;
    this.videoViewRl = videoViewRl;
  }

  /**
   * The implementation also marks the views that depend on the Video as dirty and requests a
   * rebind, so they update on the next binding pass.
   */
  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * The implementation marks only the listener bit, so setting it re-attaches listeners without
   * re-reading the Video.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ViewPlayerVideoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerVideoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent, or the cast throws ClassCastException.
    return DataBindingUtil.<ViewPlayerVideoHeadBinding>inflate(inflater, R.layout.view_player_video_head, root, attachToRoot, (android.databinding.DataBindingComponent) component);
  }

  @NonNull
  public static ViewPlayerVideoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerVideoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a
    // container.
    return DataBindingUtil.<ViewPlayerVideoHeadBinding>inflate(inflater, R.layout.view_player_video_head, null, false, (android.databinding.DataBindingComponent) component);
  }

  public static ViewPlayerVideoHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerVideoHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_player_video_head.
    return (ViewPlayerVideoHeadBinding)bind((android.databinding.DataBindingComponent) component, view, R.layout.view_player_video_head);
  }
}
