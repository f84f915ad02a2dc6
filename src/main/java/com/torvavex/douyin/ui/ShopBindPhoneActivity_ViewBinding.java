/*
 * Binds the phone-binding screen. The two input fields are stored on the activity. The send-code
 * text, the OK button and the top-bar back arrow each get a debounced listener that calls the
 * activity's onClick with the clicked view, which routes by id. The three clicked views are kept
 * here so unbind can remove their listeners, and unbind also nulls the activity's view fields.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class ShopBindPhoneActivity_ViewBinding<T extends ShopBindPhoneActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View sendCodeClickedView;

  private View btnOkClickedView;

  private View topBarBackClickedView;

  public ShopBindPhoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.replacePhoneNumEt = Utils.findRequiredViewAsType(source, R.id.replace_phone_num_et, "field 'replacePhoneNumEt'", EditText.class);
    target.replacePhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.replace_phone_code_et, "field 'replacePhoneCodeEt'", EditText.class);
    View view;
    // The send-code view is both a field and a click target, so it is fetched once untyped, cast
    // into replacePhoneSendCodeTv, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.replace_phone_send_code_tv, "field 'replacePhoneSendCodeTv' and method 'onClick'");
    target.replacePhoneSendCodeTv = Utils.castView(view, R.id.replace_phone_send_code_tv, "field 'replacePhoneSendCodeTv'", TextView.class);
    sendCodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_ok and the back arrow have no field on the activity, so these private fields are their
    // only references for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_back_iv, "method 'onClick'");
    topBarBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the activity's three fields, then detaches and drops each listener. Call it at most
   * once, since the stored views are nulled.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.replacePhoneNumEt = null;
    target.replacePhoneCodeEt = null;
    target.replacePhoneSendCodeTv = null;

    sendCodeClickedView.setOnClickListener(null);
    sendCodeClickedView = null;
    btnOkClickedView.setOnClickListener(null);
    btnOkClickedView = null;
    topBarBackClickedView.setOnClickListener(null);
    topBarBackClickedView = null;
  }
}
