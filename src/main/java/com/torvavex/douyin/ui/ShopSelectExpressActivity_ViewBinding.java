/*
 * Binds the courier text and the tracking-number field of the ship-order screen. It sends taps on
 * the back icon, the courier row and the OK button to the activity's onViewClicked, which switches
 * on the view id. Each clickable view is kept in its own field so unbind can detach its listener.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class ShopSelectExpressActivity_ViewBinding<T extends ShopSelectExpressActivity> extends CuckooBaseActivity_ViewBinding<T> {

  public ShopSelectExpressActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.tvTra = Utils.findRequiredViewAsType(source,R.id.tv_tra , "field 'tvTra'" , TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source,R.id.edit_address , "field 'editAddress'" , EditText.class);

    // One local is reused for each clickable view; each one is copied into its own field before
    // the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source,R.id.iv_top_back , "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept so unbind can clear this listener after the local has moved on.
    ivTopBackView = view;
    view = Utils.findRequiredView(source,R.id.ll_tra , "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llTraView = view;
    view = Utils.findRequiredView(source,R.id.btn_ok , "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    btnOkView = view;
  }

  @Override
  public void unbind() {
    ShopSelectExpressActivity target = (ShopSelectExpressActivity) this.target;

    super.unbind();
    target.tvTra = null;
    target.editAddress = null;

    // Listeners are detached before the references are dropped, so none of the three views keeps
    // the anonymous listeners that capture the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    llTraView.setOnClickListener(null);
    llTraView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }

  private View ivTopBackView;

  private View llTraView;

  private View btnOkView;
}
