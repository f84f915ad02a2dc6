/*
 * Binds the dialog's layout views to the fragment's fields and routes clicks from five of them to
 * onViewClicked. The constructor must run against the inflated layout before initView reads the
 * fields, and each lookup fails at once if a view is missing or has another type. unbind undoes
 * all of it: it clears the fields and click listeners, and it can be called only once.
 */
package com.torvavex.douyin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooUserInfoDialogFragment_ViewBinding<T extends CuckooUserInfoDialogFragment> implements Unbinder {
  /**
   * The fragment being bound; cleared at the end of unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The five view fields keep the views that have click listeners, so unbind can detach those
   * listeners after the fragment's fields are nulled.
   */
  private View view2131296793;

  private View view2131296840;

  private View view2131297228;

  private View view2131296838;

  private View view2131296333;

  public CuckooUserInfoDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts each view; the quoted field name is used in the
    // error message when the view is absent or of the wrong type.
    target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'userHeadImage'", CircleImageView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    target.userFollowNum = Utils.findRequiredViewAsType(source, R.id.user_follow_num, "field 'userFollowNum'", TextView.class);
    target.userFansNum = Utils.findRequiredViewAsType(source, R.id.user_fans_num, "field 'userFansNum'", TextView.class);
    target.userZanNum = Utils.findRequiredViewAsType(source, R.id.user_zan_num, "field 'userZanNum'", TextView.class);
    target.tvAddFollow = Utils.findRequiredViewAsType(source, R.id.tv_add_follow, "field 'tvAddFollow'", TextView.class);
    // Clickable views are found and cast in two steps so the same View object can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onViewClicked'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", RelativeLayout.class);
    view2131296793 = view;
    // DebouncingOnClickListener passes each tap to doClick but drops rapid repeat taps, so a quick
    // double tap does not, for example, send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_layout, "field 'homePageLayout' and method 'onViewClicked'");
    target.homePageLayout = Utils.castView(view, R.id.home_page_layout, "field 'homePageLayout'", RelativeLayout.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.user_constellation, "field 'constellationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_second_recept_tv, "field 'live_second_recept_tv' and method 'onViewClicked'");
    target.live_second_recept_tv = Utils.castView(view, R.id.live_second_recept_tv, "field 'live_second_recept_tv'", ImageView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_chat_layout, "field 'home_page_chat_layout' and method 'onViewClicked'");
    target.home_page_chat_layout = Utils.castView(view, R.id.home_page_chat_layout, "field 'home_page_chat_layout'", RelativeLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_his_layout, "field 'at_his_layout' and method 'onViewClicked'");
    target.at_his_layout = Utils.castView(view, R.id.at_his_layout, "field 'at_his_layout'", RelativeLayout.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree, so any later use of
    // these fields in the fragment meets null.
    target.userHeadImage = null;
    target.userSex = null;
    target.userAddress = null;
    target.userSign = null;
    target.userFollowNum = null;
    target.userFansNum = null;
    target.userZanNum = null;
    target.tvAddFollow = null;
    target.followLayout = null;
    target.homePageLayout = null;
    target.userNickname = null;
    target.constellationTv = null;
    target.live_second_recept_tv = null;
    target.home_page_chat_layout = null;
    target.at_his_layout = null;

    // Removing the listeners stops a late click from reaching onViewClicked after unbinding.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    // Cleared last, so that a later unbind call hits the check at the top.
    this.target = null;
  }
}
