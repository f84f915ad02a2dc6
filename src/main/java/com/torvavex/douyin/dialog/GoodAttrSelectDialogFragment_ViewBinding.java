/*
 * Generated ButterKnife binding for the spec-select dialog. The constructor looks up six display
 * fields in the inflated view and attaches debounced click listeners to five controls, each of
 * which forwards to target.onViewClicked. It keeps its own references to those clickable views so
 * that unbind can detach the listeners and null both the target's fields and its own. Because
 * unbind clears target at the end, a second call throws.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodAttrSelectDialogFragment_ViewBinding<T extends GoodAttrSelectDialogFragment> implements Unbinder {
  protected T target;

  private View view2131296583;

  private View view2131298313;

  private View view2131298350;

  private View view2131298173;

  private View view2131298333;

  public GoodAttrSelectDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or has the wrong type; the quoted text
    // names the field in that error.
    target.imGood = Utils.findRequiredViewAsType(source, R.id.im_good, "field 'imGood'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", TagFlowLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296583 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onViewClicked'");
    view2131298350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "method 'onViewClicked'");
    view2131298333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null on the last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imGood = null;
    target.tvPrice = null;
    target.tvBlance = null;
    target.tvAttr = null;
    target.recycleView = null;
    target.tvNum = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the dialog, reachable.
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131298350.setOnClickListener(null);
    view2131298350 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131298333.setOnClickListener(null);
    view2131298333 = null;

    this.target = null;
  }
}
