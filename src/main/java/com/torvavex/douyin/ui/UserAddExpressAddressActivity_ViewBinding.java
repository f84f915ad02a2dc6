/*
 * Binds the address form's title, name, phone, region label, detail address, default switch and
 * delete row to the activity's fields. It sends taps on the delete row, back icon, save text and
 * region row to onViewClicked, which switches on the view id. Each clickable view is kept in its
 * own field so unbind can detach its listener, and unbind also nulls every bound field.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UserAddExpressAddressActivity_ViewBinding<T extends UserAddExpressAddressActivity> extends CuckooBaseActivity_ViewBinding<T> {

  public UserAddExpressAddressActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.topBarTitleTv = Utils.findRequiredViewAsType(source,R.id.top_bar_title_tv , "field 'topBarTitleTv'" , TextView.class);
    target.editName = Utils.findRequiredViewAsType(source,R.id.edit_name , "field 'editName'" , EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source,R.id.edit_tel , "field 'editTel'" , EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source,R.id.tv_city , "field 'tvCity'" , TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source,R.id.edit_address , "field 'editAddress'" , EditText.class);
    // The switch bound here becomes the activity's aSwitch, which holds the address's default
    // status.
    target.aSwitch = Utils.findRequiredViewAsType(source,R.id.private_setting_recommend_contacts_sth , "field 'aSwitch'" , Switch.class);

    View view;
    // rl_delete is both a bound field and a click target, so the view is looked up once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source,R.id.rl_delete , "field 'rl_delete' and method 'onViewClicked'");
    target.rl_delete = Utils.castView(view , R.id.rl_delete , "field 'rl_delete'" , RelativeLayout.class);
    // Saved before the local is reused for the next lookup.
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining view is bound only for clicks; the local is stored into its field right after
    // its listener is set.
    view = Utils.findRequiredView(source,R.id.top_bar_back_iv , "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    topBarBackIvView = view;
    view = Utils.findRequiredView(source,R.id.tv_save , "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvSaveView = view;
    view = Utils.findRequiredView(source,R.id.ll_city , "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llCityView = view;
  }

  @Override
  public void unbind() {
    UserAddExpressAddressActivity target = (UserAddExpressAddressActivity) this.target;

    // The base binding unbinds first, then this binding nulls its fields and detaches the four
    // click listeners it added.
    super.unbind();
    target.topBarTitleTv = null;
    target.editName = null;
    target.editTel = null;
    target.tvCity = null;
    target.editAddress = null;
    target.aSwitch = null;
    target.rl_delete = null;

    // Removing each listener drops the view's hold on the anonymous listener that captures the
    // activity.
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    topBarBackIvView.setOnClickListener(null);
    topBarBackIvView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }

  private View rlDeleteView;

  private View topBarBackIvView;

  private View tvSaveView;

  private View llCityView;
}
