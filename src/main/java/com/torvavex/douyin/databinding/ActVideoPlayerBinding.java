/*
 * Gives typed access to the five views with ids in the act_video_player layout, either by
 * inflating that layout or by binding a view hierarchy already inflated from it. Every static
 * factory ends in DataBindingUtil with R.layout.act_video_player. A concrete subclass supplies the
 * view objects through the protected constructor, which stores each one once in a final field.
 */
package com.torvavex.douyin.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;

public abstract class ActVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentAt;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final RelativeLayout commentInputLayout;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final RelativeLayout videoPlayerFatherRl;

  /**
   * Subclasses must pass the views in exactly this parameter order, because the fields are final
   * and assigned positionally. _localFieldCount goes to ViewDataBinding as the number of
   * observable slots the subclass will watch.
   */
  protected ActVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentAt, EditText commentInput, RelativeLayout commentInputLayout,
      RecyclerView rvContentList, RelativeLayout videoPlayerFatherRl) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.commentAt = commentAt;
    this.commentInput = commentInput;
    this.commentInputLayout = commentInputLayout;
    this.rvContentList = rvContentList;
    this.videoPlayerFatherRl = videoPlayerFatherRl;
  }

  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated layout is added to root as
    // well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent; any other object fails this cast with
    // ClassCastException.
    return DataBindingUtil.<ActVideoPlayerBinding>inflate(inflater, R.layout.act_video_player, root, attachToRoot, (android.databinding.DataBindingComponent) component);
  }

  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout_* attributes are not
    // resolved against a container.
    return DataBindingUtil.<ActVideoPlayerBinding>inflate(inflater, R.layout.act_video_player, null, false, (android.databinding.DataBindingComponent) component);
  }

  public static ActVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from act_video_player; the cast assumes
    // that layout id yields this type.
    return (ActVideoPlayerBinding)bind((android.databinding.DataBindingComponent) component, view, R.layout.act_video_player);
  }
}
