/*
 * Connects RequestRedrawBackActivity's view fields and click handler to its inflated layout. The
 * constructor finds each required view by id and stores it in the activity. It routes the confirm
 * button, back arrow and reason row to onViewClicked through debouncing listeners, which ignore
 * rapid repeat clicks. unbind undoes this by clearing every field and removing the three
 * listeners.
 */
package com.torvavex.douyin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class RequestRedrawBackActivity_ViewBinding<T extends RequestRedrawBackActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * These fields keep the three clickable views so that unbind can remove their listeners later.
   */
  private View view2131296462;

  private View view2131297110;

  private View view2131297331;

  /**
   * findRequiredViewAsType fails when an id is missing from the layout or the view has the wrong
   * type, so the layout must contain all of these views.
   */
  public RequestRedrawBackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.redactRecycler = Utils.findRequiredViewAsType(source, R.id.redact_recycler, "field 'redactRecycler'", RecyclerView.class);
    target.ll_tel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'll_tel'", LinearLayout.class);
    View view;
    // btn_ok is both stored as a field and given a click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and the reason row are not kept in activity fields; only their listeners are
    // set.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason, "method 'onViewClicked'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local reference to the target is taken before super.unbind() and is used for all the
    // clearing below.
    T target = this.target;
    super.unbind();

    target.title = null;
    target.imOrder = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvNum = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.tvTel = null;
    target.editContent = null;
    target.redactRecycler = null;
    target.ll_tel = null;
    target.btn_ok = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
  }
}
