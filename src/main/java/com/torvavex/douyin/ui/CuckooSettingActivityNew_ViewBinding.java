/*
 * Binds CuckooSettingActivityNew's views to its annotated fields and routes the twelve clickable
 * views to its onViewClicked handler. The constructor looks up each required view in the source
 * and assigns the four typed fields on the target. It then installs a debouncing click listener on
 * each clickable view and keeps a reference to that view in a private field. unbind reverses this:
 * it nulls the target's fields, removes each listener and drops the saved references.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooSettingActivityNew_ViewBinding<T extends CuckooSettingActivityNew> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each View field keeps one clickable view so that unbind can detach its listener; the fields
   * serve only that cleanup.
   */
  private View llMyEarnView;

  private View llBuyHostView;

  private View ivTopBackView;

  private View rlLiveShopView;

  private View rlChangePassView;

  private View rlHelpFeedView;

  private View rlContactUsView;

  private View rlClearClashView;

  private View rlCheckVersionView;

  private View rlOutloginView;

  private View rlOrderView;

  private View rlMyWaletView;

  public CuckooSettingActivityNew_ViewBinding(final T target, View source) {
    // The base binding runs first, then this class adds its own fields and listeners.
    super(target, source);

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout must contain both text views.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // The two linear layouts are both bound fields and click targets. Each is looked up once as a
    // plain View, cast for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_my_earn, "field 'll_my_earn' and method 'onViewClicked'");
    target.ll_my_earn = Utils.castView(view, R.id.ll_my_earn, "field 'll_my_earn'", LinearLayout.class);
    llMyEarnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_host, "field 'll_buy_host' and method 'onViewClicked'");
    target.ll_buy_host = Utils.castView(view, R.id.ll_buy_host, "field 'll_buy_host'", LinearLayout.class);
    llBuyHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks, like the back arrow, get no field on the target; only the
    // listener and the private reference are kept.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live_shop, "method 'onViewClicked'");
    rlLiveShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pass, "method 'onViewClicked'");
    rlChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_feed, "method 'onViewClicked'");
    rlHelpFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "method 'onViewClicked'");
    rlContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_clash, "method 'onViewClicked'");
    rlClearClashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'onViewClicked'");
    rlCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outlogin, "method 'onViewClicked'");
    rlOutloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_walet, "method 'onViewClicked'");
    rlMyWaletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the field clearing below can
    // still use it afterwards.
    T target = this.target;
    super.unbind();

    target.tvCache = null;
    target.tvVersion = null;
    target.ll_my_earn = null;
    target.ll_buy_host = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling back
    // into the activity after unbinding.
    llMyEarnView.setOnClickListener(null);
    llMyEarnView = null;
    llBuyHostView.setOnClickListener(null);
    llBuyHostView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    rlLiveShopView.setOnClickListener(null);
    rlLiveShopView = null;
    rlChangePassView.setOnClickListener(null);
    rlChangePassView = null;
    rlHelpFeedView.setOnClickListener(null);
    rlHelpFeedView = null;
    rlContactUsView.setOnClickListener(null);
    rlContactUsView = null;
    rlClearClashView.setOnClickListener(null);
    rlClearClashView = null;
    rlCheckVersionView.setOnClickListener(null);
    rlCheckVersionView = null;
    rlOutloginView.setOnClickListener(null);
    rlOutloginView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlMyWaletView.setOnClickListener(null);
    rlMyWaletView = null;
  }
}
