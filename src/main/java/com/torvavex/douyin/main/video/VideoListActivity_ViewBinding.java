/*
 * Binds the activity's pager and close button from the inflated view after the base class binding
 * runs. unbind clears both fields so the activity no longer holds those views.
 */
package com.torvavex.douyin.main.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.viewpager.VerticalViewPager;

public class VideoListActivity_ViewBinding<T extends VideoListActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public VideoListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails at once if the id is missing from the layout or has another
    // view type.
    target.vvp = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'vvp'", VerticalViewPager.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.icon_titlebar_bigback, "field 'finishBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so the fields can still be cleared if the base unbind
    // resets it.
    T target = this.target;

    super.unbind();

    target.vvp = null;
    target.finishBtn = null;
  }
}
