/*
 * Binds the notification activity's background view and nine Switch fields by ID, and routes
 * back-button clicks to the activity's onClick through a debouncing listener. The unbind method
 * sets every bound field to null and removes the click listener.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooNotificationActivity_ViewBinding<T extends CuckooNotificationActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View topBackView;

  public CuckooNotificationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // bg is looked up as a plain View, so any view type with this ID is accepted.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    // Each switch must exist in the layout with this ID and be a Switch, otherwise binding throws
    // and the quoted text names the field in the error.
    target.thumbsSth = Utils.findRequiredViewAsType(source, R.id.account_security_zan_switch, "field 'thumbsSth'", Switch.class);
    target.commentSth = Utils.findRequiredViewAsType(source, R.id.account_security_comment_switch, "field 'commentSth'", Switch.class);
    target.fllowSth = Utils.findRequiredViewAsType(source, R.id.account_security_fllow_switch, "field 'fllowSth'", Switch.class);
    target.atSth = Utils.findRequiredViewAsType(source, R.id.account_security_at_switch, "field 'atSth'", Switch.class);
    target.chatSth = Utils.findRequiredViewAsType(source, R.id.account_security_chat_switch, "field 'chatSth'", Switch.class);
    target.followLiveStartSth = Utils.findRequiredViewAsType(source, R.id.account_security_fllow_live_start_switch, "field 'followLiveStartSth'", Switch.class);
    target.followVideoSendtSth = Utils.findRequiredViewAsType(source, R.id.account_security_fllow_video_send_switch, "field 'followVideoSendtSth'", Switch.class);
    target.recommendYouLikeSth = Utils.findRequiredViewAsType(source, R.id.account_security_recommend_you_like_switch, "field 'recommendYouLikeSth'", Switch.class);
    target.recommendYouInterestedSth = Utils.findRequiredViewAsType(source, R.id.account_security_recommend_you_interested_switch, "field 'recommendYouInterestedSth'", Switch.class);
    View view;
    // The back button is found only to attach the click handler; only the reference to it is kept,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    topBackView = view;
    // Repeated taps arriving close together are ignored, so finish() is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so the fields below can still be cleared on it.
    CuckooNotificationActivity target = (CuckooNotificationActivity) this.target;

    super.unbind();

    target.bg = null;
    target.thumbsSth = null;
    target.commentSth = null;
    target.fllowSth = null;
    target.atSth = null;
    target.chatSth = null;
    target.followLiveStartSth = null;
    target.followVideoSendtSth = null;
    target.recommendYouLikeSth = null;
    target.recommendYouInterestedSth = null;

    // Detaching the listener releases the anonymous listener's reference to the activity before
    // the view reference is dropped.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
