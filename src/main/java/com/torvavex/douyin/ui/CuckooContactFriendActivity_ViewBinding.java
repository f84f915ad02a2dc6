/*
 * Connects CuckooContactFriendActivity's fields to the views in its layout and routes clicks on
 * the back icon to the activity's onClick. The constructor looks up each required view by id and
 * checks its type. unbind reverses this by clearing the fields and detaching the click listener.
 */
package com.torvavex.douyin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooContactFriendActivity_ViewBinding<T extends CuckooContactFriendActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivTopBackView;

  public CuckooContactFriendActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Finds the back icon, casts it to ImageView, and keeps the same view in view for the listener
    // below.
    target.ivTopBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'"), R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until its reset runs on the next main-thread
    // pass, then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contactListRv = Utils.findRequiredViewAsType(source, R.id.contact_friend_list_rv, "field 'contactListRv'", RecyclerView.class);
    target.contactListRl = Utils.findRequiredViewAsType(source, R.id.contact_friend_list_rl, "field 'contactListRl'", RelativeLayout.class);
    target.loadingPbRl = Utils.findRequiredViewAsType(source, R.id.contact_friend_loading_rl, "field 'loadingPbRl'", RelativeLayout.class);
    target.loadingPb = Utils.findRequiredViewAsType(source, R.id.contact_friend_loading_pb, "field 'loadingPb'", ProgressBar.class);
    target.friendSelectNumTv = Utils.findRequiredViewAsType(source, R.id.contact_friend_list_num_tv, "field 'friendSelectNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CuckooContactFriendActivity target = (CuckooContactFriendActivity) this.target;

    // The base binding is released first, then this class's fields are nulled so the activity
    // holds no views after unbind.
    super.unbind();
    target.ivTopBack = null;
    target.contactListRv = null;
    target.contactListRl = null;
    target.loadingPbRl = null;
    target.loadingPb = null;
    target.friendSelectNumTv = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;

  }
}
