/*
 * Connects a LiveMoreOperationDilog to its layout. Four rows, set admin, report, kick and mute,
 * are each found once, cast to TextView into adminTv, reportTv, goOutTv and bannedTv, and given a
 * debounced listener calling target.onClick. The cancel row only gets the listener. The five
 * clickable views are kept privately so unbind can detach them after clearing the four fields;
 * unbind then drops the target, and a repeated call throws IllegalStateException.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveMoreOperationDilog_ViewBinding<T extends LiveMoreOperationDilog> implements Unbinder {
  protected T target;

  private View view2131297451;

  private View view2131297449;

  private View view2131297446;

  private View view2131297443;

  private View view2131297444;

  /**
   * Every row routes to the same onClick, which tells them apart by view id, so the ids bound here
   * must match its cases.
   */
  public LiveMoreOperationDilog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu_set_admin_tv, "field 'adminTv' and method 'onClick'");
    target.adminTv = Utils.castView(view, R.id.menu_set_admin_tv, "field 'adminTv'", TextView.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_report_tv, "field 'reportTv' and method 'onClick'");
    target.reportTv = Utils.castView(view, R.id.menu_report_tv, "field 'reportTv'", TextView.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_go_out_tv, "field 'goOutTv' and method 'onClick'");
    target.goOutTv = Utils.castView(view, R.id.menu_go_out_tv, "field 'goOutTv'", TextView.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_banned_tv, "field 'bannedTv' and method 'onClick'");
    target.bannedTv = Utils.castView(view, R.id.menu_banned_tv, "field 'bannedTv'", TextView.class);
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel row has no field in the dialog; its view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.menu_cancel_tv, "method 'onClick'");
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adminTv = null;
    target.reportTv = null;
    target.goOutTv = null;
    target.bannedTv = null;

    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;

    this.target = null;
  }
}
