/*
 * Binds the views of the shop-information screen to fields of AddShopInfoActivity and sends taps
 * on nine of those views to the activity's single onViewClicked handler, which must tell them
 * apart by view id. The constructor looks up every view under the given source view and throws if
 * a required one is absent, so the layout and the field set must stay in step. Each view that gets
 * a listener is also kept in a field of this class, so unbind can later null the seventeen
 * activity fields and detach every listener it attached.
 */
package com.torvavex.douyin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class AddShopInfoActivity_ViewBinding<T extends AddShopInfoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Holds the clickable view so unbind can remove its listener; each field in this group follows
   * the same pattern, one per listener attached in the constructor.
   */
  private View view2131296868;

  private View view2131296988;

  private View view2131296987;

  private View view2131298205;

  private View view2131298204;

  private View view2131296462;

  private View view2131297110;

  private View view2131297368;

  private View view2131297263;

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public AddShopInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType looks the id up under source and casts it to the given class; a
    // missing view or a wrong type makes it throw, with the quoted description in the message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    View view;
    // The description names both the field and the method because this one view feeds a field and
    // a click handler; the view is fetched untyped first and then cast, so the same reference can
    // be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.im_avater, "field 'imAvater' and method 'onViewClicked'");
    target.imAvater = Utils.castView(view, R.id.im_avater, "field 'imAvater'", ImageView.class);
    view2131296868 = view;
    // Butter Knife's debouncing listener ignores further taps until the current click has been
    // handled and re-enabled on the main thread, so a fast double tap yields one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIdCardName = Utils.findRequiredViewAsType(source, R.id.edit_id_card_name, "field 'editIdCardName'", EditText.class);
    target.editIdCardNum = Utils.findRequiredViewAsType(source, R.id.edit_id_card_num, "field 'editIdCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_img_positive, "field 'ivCardImgPositive' and method 'onViewClicked'");
    target.ivCardImgPositive = Utils.castView(view, R.id.iv_card_img_positive, "field 'ivCardImgPositive'", ImageView.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text label next to each card image has its own listener, so tapping either the image or
    // its label reaches onViewClicked, each with its own view id.
    view = Utils.findRequiredView(source, R.id.tv_card_img_positive, "field 'tvCardImgPositive' and method 'onViewClicked'");
    target.tvCardImgPositive = Utils.castView(view, R.id.tv_card_img_positive, "field 'tvCardImgPositive'", TextView.class);
    view2131298205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_img_obverse, "field 'ivCardImgObverse' and method 'onViewClicked'");
    target.ivCardImgObverse = Utils.castView(view, R.id.iv_card_img_obverse, "field 'ivCardImgObverse'", ImageView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_img_obverse, "field 'tvCardImgObverse' and method 'onViewClicked'");
    target.tvCardImgObverse = Utils.castView(view, R.id.tv_card_img_obverse, "field 'tvCardImgObverse'", TextView.class);
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editShop = Utils.findRequiredViewAsType(source, R.id.edit_shop, "field 'editShop'", EditText.class);
    target.redactRecycler = Utils.findRequiredViewAsType(source, R.id.redact_recycler, "field 'redactRecycler'", RecyclerView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.go_right_cat = Utils.findRequiredView(source, R.id.go_right_cat, "field 'go_right_cat'");
    target.go_right_address = Utils.findRequiredView(source, R.id.go_right_address, "field 'go_right_address'");
    // The back arrow and the type and city rows get only a listener and no activity field; their
    // views are referenced only by this class's fields.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once: a second call would dereference the view fields already set to null
   * below.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the clearing below does not depend
    // on this.target after that call.
    T target = this.target;
    super.unbind();

    target.tvType = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.editAddress = null;
    target.imAvater = null;
    target.editIdCardName = null;
    target.editIdCardNum = null;
    target.ivCardImgPositive = null;
    target.tvCardImgPositive = null;
    target.ivCardImgObverse = null;
    target.tvCardImgObverse = null;
    target.editShop = null;
    target.redactRecycler = null;
    target.tv_notice = null;
    target.btnOk = null;
    target.go_right_cat = null;
    target.go_right_address = null;

    // Each listener is detached before its reference is dropped, since the listener captures
    // target and would otherwise keep the activity reachable from the view.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
  }
}
