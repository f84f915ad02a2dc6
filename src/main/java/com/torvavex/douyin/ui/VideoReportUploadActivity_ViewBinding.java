/*
 * Assigns the six views of the video report screen to VideoReportUploadActivity's fields and
 * clears them in unbind. No click listeners are attached here; the activity sets its own on the
 * back arrow and submit button in initView.
 */
package com.torvavex.douyin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class VideoReportUploadActivity_ViewBinding<T extends VideoReportUploadActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each view is required, so a layout missing any of these ids fails at bind time with a message
   * naming the field.
   */
  public VideoReportUploadActivity_ViewBinding(T activity, View source) {
    super(activity, source);

    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    activity.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    activity.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", EditText.class);
    activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    activity.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    // The typed target is taken before super.unbind() runs so its fields can be cleared
    // afterwards.
    VideoReportUploadActivity target = (VideoReportUploadActivity) this.target;
    super.unbind();

    target.title = null;
    target.ivTopBack = null;
    target.tvReason = null;
    target.reportContent = null;
    target.recyclerview = null;
    target.btnSubmit = null;
  }
}
