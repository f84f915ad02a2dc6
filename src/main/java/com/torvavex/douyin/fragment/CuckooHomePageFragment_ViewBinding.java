/*
 * Connects CuckooHomePageFragment's annotated fields and its onClick method to the views in its
 * layout, and later removes that connection. The constructor finds each view by resource ID and
 * assigns it to the matching field of target. For the seven click targets, it keeps the view and
 * attaches a listener that forwards the click to target.onClick. unbind nulls every field it
 * assigned, detaches each stored listener and clears target, so a second call fails.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooHomePageFragment_ViewBinding<T extends CuckooHomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one click-target view so that unbind can remove its listener; the
   * button and message views are also assigned to target fields.
   */
  private View view2131296443;

  private View view2131297950;

  private View view2131297279;

  private View view2131297281;

  private View view2131297301;

  private View view2131296841;

  private View view2131296348;

  @UiThread
  public CuckooHomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the ID is missing from the layout or the
    // view has another type; the quoted text names the field in that message.
    target.userHeadPic = Utils.findRequiredViewAsType(source, R.id.user_head_pic, "field 'userHeadPic'", CircleImageView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fnsNum = Utils.findRequiredViewAsType(source, R.id.fns_num, "field 'fnsNum'", TextView.class);
    target.userConstellation = Utils.findRequiredViewAsType(source, R.id.user_constellation, "field 'userConstellation'", TextView.class);
    // The view is fetched once and used twice: it is cast into the field, and it also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'onClick'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", TextView.class);
    view2131296443 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks, so a double tap sends one follow or unfollow request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", CustomTabLayout.class);
    target.rlTopMenu = Utils.findRequiredViewAsType(source, R.id.rl_top_menu, "field 'rlTopMenu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendmessage, "field 'btnSendMessage' and method 'onClick'");
    target.btnSendMessage = Utils.castView(view, R.id.sendmessage, "field 'btnSendMessage'", TextView.class);
    view2131297950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineBgLayout = Utils.findRequiredViewAsType(source, R.id.mine_bg_layout, "field 'mineBgLayout'", LinearLayout.class);
    target.userDouyinName = Utils.findRequiredViewAsType(source, R.id.user_douyin_name, "field 'userDouyinName'", TextView.class);
    target.userbirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday, "field 'userbirthday'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.ll_user_sex = Utils.findRequiredViewAsType(source, R.id.ll_user_sex, "field 'll_user_sex'", LinearLayout.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvPraise'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    // These containers only receive clicks, so no target field is assigned and only the stored
    // view keeps a reference.
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_share_iv, "method 'onClick'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296348 = view;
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
    // target is cleared last, so it marks whether unbind has already run; a second call throws
    // instead of calling methods on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.userHeadPic = null;
    target.userSignature = null;
    target.userAddress = null;
    target.likeNum = null;
    target.followNum = null;
    target.fnsNum = null;
    target.userConstellation = null;
    target.btn_follow = null;
    target.iv_bg = null;
    target.tabs = null;
    target.rlTopMenu = null;
    target.btnSendMessage = null;
    target.mineBgLayout = null;
    target.userDouyinName = null;
    target.userbirthday = null;
    target.userSex = null;
    target.ll_user_sex = null;
    target.tvPraise = null;
    target.tvFollow = null;
    target.tvFans = null;

    // Removing each listener drops the views' references back to target, then the stored view is
    // released.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;

    this.target = null;
  }
}
