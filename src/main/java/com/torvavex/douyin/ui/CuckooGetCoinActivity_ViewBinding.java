/*
 * Assigns the ivGetcoin image view of CuckooGetCoinActivity from the layout by id, checking that
 * it is an ImageView, and sets it back to null in unbind after the base binding is released.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooGetCoinActivity_ViewBinding<T extends CuckooGetCoinActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public CuckooGetCoinActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivGetcoin = Utils.findRequiredViewAsType(source, R.id.iv_getcoin, "field 'ivGetcoin'", ImageView.class);
  }

  @Override
  public void unbind() {
    CuckooGetCoinActivity target = (CuckooGetCoinActivity) this.target;

    super.unbind();
    target.ivGetcoin = null;
  }
}
