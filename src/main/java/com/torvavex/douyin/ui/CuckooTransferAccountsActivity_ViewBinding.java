/*
 * Fills six input and text fields of CuckooTransferAccountsActivity from the inflated screen,
 * looking each one up by id and checking its type, and clears them again in unbind. No listeners
 * are set here, so the activity attaches its own click handling.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooTransferAccountsActivity_ViewBinding<T extends CuckooTransferAccountsActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * A missing id or a view of the wrong type makes the constructor throw, with the quoted field
   * named in the message.
   */
  public CuckooTransferAccountsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvTransferAccounts = Utils.findRequiredViewAsType(source, R.id.tv_transfer_accounts, "field 'tvTransferAccounts'", TextView.class);
    target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() so these fields are cleared on that same object
    // afterwards.
    T target = this.target;
    super.unbind();
    target.etNum = null;
    target.etPhoneNum = null;
    target.etPassword = null;
    target.tvTransferAccounts = null;
    target.tvUseNum = null;
    target.tvTips = null;
  }
}
