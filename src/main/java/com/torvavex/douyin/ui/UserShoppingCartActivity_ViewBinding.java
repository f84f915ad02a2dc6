/*
 * Binds the shopping cart screen's views and click handlers into a UserShoppingCartActivity when
 * ButterKnife creates this binding, and undoes that work in unbind. The constructor looks up each
 * required view in the source view, casts it to its widget type and stores it in the activity's
 * field. Seven views also get a debouncing click listener that forwards to the activity's single
 * onViewClicked method, so that method has to tell the buttons apart by view id. The clickable
 * views are also kept here so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UserShoppingCartActivity_ViewBinding<T extends UserShoppingCartActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each of the seven View fields holds a view that had a listener attached, so unbind can remove
   * that listener later.
   */
  private View tvTitlebarRightView;

  private View ivSelectAllView;

  private View llSelectAllView;

  private View btnOrderView;

  private View btnDeleteView;

  private View tvGoSelectView;

  private View ivTopBackView;

  public UserShoppingCartActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails at bind time if the layout lacks this id; the description string
    // names the field and method and is used only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    tvTitlebarRightView = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind removes it; repeated rapid clicks are filtered by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step and are not kept in this
    // binding.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onViewClicked'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rlTotalPrice'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
    target.tvNoContant = Utils.findRequiredViewAsType(source, R.id.tv_no_contant, "field 'tvNoContant'", TextView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_select, "field 'tvGoSelect' and method 'onViewClicked'");
    target.tvGoSelect = Utils.castView(view, R.id.tv_go_select, "field 'tvGoSelect'", TextView.class);
    tvGoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has a listener but no activity field, so only the local reference is stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The typed target is captured in a local before super.unbind() runs, and the field clearing
    // below goes through that local.
    UserShoppingCartActivity target = (UserShoppingCartActivity) this.target;
    super.unbind();

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its layout.
    target.tvTitlebarRight = null;
    target.elvShoppingCar = null;
    target.ivSelectAll = null;
    target.llSelectAll = null;
    target.btnOrder = null;
    target.btnDelete = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.ivNoContant = null;
    target.tvNoContant = null;
    target.rlNoContant = null;
    target.tvGoSelect = null;

    // Each listener is removed before its view reference is dropped, because the view field is
    // needed to reach the listener.
    tvTitlebarRightView.setOnClickListener(null);
    tvTitlebarRightView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    tvGoSelectView.setOnClickListener(null);
    tvGoSelectView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
