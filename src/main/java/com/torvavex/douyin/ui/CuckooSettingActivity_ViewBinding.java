/*
 * Wires the settings screen's views to its activity. Seven views go into target fields, and
 * fifteen clickable rows or buttons each get a debounced listener that passes the clicked view to
 * target.onClick. Each clickable view is also kept in a field of this class, so unbind can take
 * its listener off and drop the reference. The constructor must run with the inflated screen as
 * source before the activity reads those fields. unbind undoes both halves, after which the
 * target's bound fields are null.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooSettingActivity_ViewBinding<T extends CuckooSettingActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each view field below holds one clickable view found in the constructor. It is not read again
   * until unbind, where its listener is removed.
   */
  private View view2131297847;

  private View view2131297835;

  private View view2131297828;

  private View view2131297834;

  private View view2131297779;

  private View view2131297849;

  private View view2131297763;

  private View view2131297754;

  private View view2131297829;

  private View view2131297822;

  private View view2131297780;

  private View view2131297843;

  private View view2131297774;

  private View view2131297845;

  /**
   * Holds the sett_login_out view for the same purpose as the numbered view fields above.
   */
  private View settLoginOutView;

  /**
   * super(target, source) runs first so the base binding does its part before this class's views.
   * Each lookup here throws if its id is absent from source, and the quoted description names the
   * missing field or method in the message.
   */
  public CuckooSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType both looks the view up and casts it to the given class, so a view of
    // another type fails here rather than later in the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'title'", TextView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // view is reused for every clickable lookup, so each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_setup_paypassword, "field 'rlSetupPaypassword' and method 'onClick'");
    // These first three rows are both stored on the target and made clickable. The raw view is
    // looked up once, then cast for the field, and the same View gets the listener.
    target.rlSetupPaypassword = Utils.castView(view, R.id.rl_setup_paypassword, "field 'rlSetupPaypassword'", RelativeLayout.class);
    view2131297847 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onClick once. Every listener here calls the same
    // target.onClick, which has to tell the rows apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outlogin, "field 'rlOutlogin' and method 'onClick'");
    target.rlOutlogin = Utils.castView(view, R.id.rl_outlogin, "field 'rlOutlogin'", RelativeLayout.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onClick'");
    target.rlMyCollection = Utils.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'", RelativeLayout.class);
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two text views get no listener, so they need no field in this class and are only
    // cleared on the target in unbind.
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'cacheSizeTv'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.setting_item_left_version_tv, "field 'version'", TextView.class);
    // From here on the rows are click-only. No target field is set, so the view is kept only in
    // this class's own field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_shop, "method 'onClick'");
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_setting, "method 'onClick'");
    view2131297849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onClick'");
    view2131297763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_surice, "method 'onClick'");
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_private, "method 'onClick'");
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_setting, "method 'onClick'");
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_current_setting, "method 'onClick'");
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rechange_money, "method 'onClick'");
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onClick'");
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rules, "method 'onClick'");
    view2131297845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sett_login_out, "method 'onClick'");
    settLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases what the constructor set up. It expects to run once: a second call would reach
   * setOnClickListener on fields already set to null.
   */
  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the fields below are still cleared on
    // that object whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();
    target.title = null;
    target.ivTopBack = null;
    target.rlSetupPaypassword = null;
    target.rlOutlogin = null;
    target.rlMyCollection = null;
    target.cacheSizeTv = null;
    target.version = null;

    // Removing each listener before dropping the field means the views no longer hold anonymous
    // listeners that capture target, so the activity is not kept reachable through them.
    view2131297847.setOnClickListener(null);
    view2131297847 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297849.setOnClickListener(null);
    view2131297849 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    settLoginOutView.setOnClickListener(null);
    settLoginOutView = null;
  }
}
