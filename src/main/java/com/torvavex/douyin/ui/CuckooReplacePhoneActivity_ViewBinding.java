package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * Binds CuckooReplacePhoneActivity's views and sends clicks on the back arrow, the send-code text
 * and the confirm button to its onClick, which switches on the view id.
 */
public class CuckooReplacePhoneActivity_ViewBinding<T extends CuckooReplacePhoneActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View topBarBackClickedView;

  private View sendCodeClickedView;

  private View replacePhoneBtnClickedView;

  public CuckooReplacePhoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.replacePhoneTipLl = Utils.findRequiredViewAsType(source, R.id.replace_phone_tip_ll, "field 'replacePhoneTipLl'", LinearLayout.class);
    target.replacePhoneNumEt = Utils.findRequiredViewAsType(source, R.id.replace_phone_num_et, "field 'replacePhoneNumEt'", EditText.class);
    target.replacePhoneTipNumTv = Utils.findRequiredViewAsType(source, R.id.replace_phone_tip_num_tv, "field 'replacePhoneTipNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replace_phone_send_code_tv, "field 'replacePhoneSendCodeTv' and method 'onClick'");
    target.replacePhoneSendCodeTv = Utils.castView(view, R.id.replace_phone_send_code_tv, "field 'replacePhoneSendCodeTv'", TextView.class);
    sendCodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.replacePhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.replace_phone_code_et, "field 'replacePhoneCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_bar_back_iv, "method 'onClick'");
    topBarBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replace_phone_btn, "method 'onClick'");
    replacePhoneBtnClickedView = view;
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
    super.unbind();

    target.topBarTitle = null;
    target.replacePhoneTipLl = null;
    target.replacePhoneNumEt = null;
    target.replacePhoneTipNumTv = null;
    target.replacePhoneSendCodeTv = null;
    target.replacePhoneCodeEt = null;

    sendCodeClickedView.setOnClickListener(null);
    sendCodeClickedView = null;
    topBarBackClickedView.setOnClickListener(null);
    topBarBackClickedView = null;
    replacePhoneBtnClickedView.setOnClickListener(null);
    replacePhoneBtnClickedView = null;
  }
}
