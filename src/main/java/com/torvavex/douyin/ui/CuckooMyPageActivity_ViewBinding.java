/*
 * Binds the my-page activity's FrameLayout field by its ID and sets it back to null on unbind.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooMyPageActivity_ViewBinding<T extends CuckooMyPageActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public CuckooMyPageActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout has no FrameLayout with this ID.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CuckooMyPageActivity target = (CuckooMyPageActivity) this.target;

    super.unbind();

    target.frameLayout = null;
  }
}
