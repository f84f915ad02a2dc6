/*
 * Binds PushShortVideoActivity's views with ButterKnife. The constructor finds each view in source
 * by id and stores eight of them in the activity's fields. It also attaches a debouncing click
 * listener to seven views, and all seven forward to the activity's single onClick(View). unbind
 * reverses this by nulling those fields and detaching each listener. The constructor must run
 * before unbind, and unbind must run only once, since it leaves its own view fields null.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.SwitchButton;

public class PushShortVideoActivity_ViewBinding<T extends PushShortVideoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each of these seven fields holds one clickable view from the constructor until unbind detaches
   * its listener and drops it.
   */
  private View view2131297254;

  private View view2131297255;

  private View view2131297110;

  private View view2131297257;

  private View view2131297642;

  private View view2131297639;

  private View view2131297256;

  public PushShortVideoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the layout lacks the
    // id or the view has another type, so a layout change shows up at bind time.
    target.mIvVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'", ImageView.class);
    target.selectTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'selectTypeTv'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // A view that is both a field and a click target is fetched untyped first. The same View can
    // then be cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_push, "field 'mBtnPush' and method 'onClick'");
    target.mBtnPush = Utils.castView(view, R.id.ll_btn_push, "field 'mBtnPush'", TextView.class);
    view2131297254 = view;
    // Every listener forwards to target.onClick with the clicked view, so the activity tells the
    // seven views apart by that argument. The debouncing base drops repeat clicks that arrive
    // before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'locationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_select_god, "field 'll_btn_select_god' and method 'onClick'");
    target.ll_btn_select_god = Utils.castView(view, R.id.ll_btn_select_god, "field 'll_btn_select_god'", RelativeLayout.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_god = Utils.findRequiredViewAsType(source, R.id.tv_select_god, "field 'tv_select_god'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    // The back icon and the three views after it are bound for clicks only and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_video_tag_tv, "method 'onClick'");
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_video_friend_tv, "method 'onClick'");
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_select_type, "method 'onClick'");
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_select_location, "method 'onClick'");
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clearing below works on the same
    // activity whatever the base class does with its own state.
    T target = this.target;
    super.unbind();

    target.mIvVideoThumb = null;
    target.selectTypeTv = null;
    target.mEtTitle = null;
    target.mBtnPush = null;
    target.locationTv = null;
    target.ll_btn_select_god = null;
    target.tv_select_god = null;
    target.switchButton = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
  }
}
