/*
 * Assigns the dialog's four view fields by looking up fixed IDs in the given source view and
 * checking each view's type. unbind sets those fields to null and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.torvavex.douyin.lianmai.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooLiveLianmaiDialogFragment_ViewBinding<T extends CuckooLiveLianmaiDialogFragment> implements Unbinder {
  protected T target;

  public CuckooLiveLianmaiDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another class; the quoted
    // field name appears in that error.
    target.headPicIv = Utils.findRequiredViewAsType(source, R.id.lianmai_rec_headpic_civ, "field 'headPicIv'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.lianmai_rec_nickname_tv, "field 'nickNameTv'", TextView.class);
    target.regectTv = Utils.findRequiredViewAsType(source, R.id.lianmai_rec_regect_iv, "field 'regectTv'", ImageView.class);
    target.acceptTv = Utils.findRequiredViewAsType(source, R.id.lianmai_rec_accept_iv, "field 'acceptTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headPicIv = null;
    target.nickNameTv = null;
    target.regectTv = null;
    target.acceptTv = null;

    this.target = null;
  }
}
