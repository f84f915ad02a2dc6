/*
 * Injects the photo upload screen's title, back icon, preview image and upload button into the
 * activity's fields by id and type, and nulls them all again on unbind. Each lookup fails if its
 * id is missing or has the wrong view type.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class PhotoUploadActivity_ViewBinding<T extends PhotoUploadActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public PhotoUploadActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the base unbind runs, so the four fields can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    target.title = null;
    target.ivTopBack = null;
    target.image = null;
    target.btnUpload = null;
  }
}
