/*
 * Wires the add-good screen's layout to its activity. The constructor looks up each required view
 * by id and stores it on the target's fields. It gives every clickable view a listener that
 * forwards to the target's single onViewClicked handler. The five image slots, their five delete
 * icons, the add-spec row, the back arrow and the cancel and OK buttons all share that handler, so
 * it must tell them apart by the clicked view's id. Each clickable view is also kept in a private
 * field so unbind can detach its listener, and unbind then clears everything the constructor set.
 */
package com.torvavex.douyin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.DecimalEditText;

public class ShopAddGoodActivity_ViewBinding<T extends ShopAddGoodActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each ClickedView field holds a view whose listener this binding installed; unbind reads it to
   * remove that listener, including for views that are never stored on the target.
   */
  private View im1ClickedView;

  private View im2ClickedView;

  private View im3ClickedView;

  private View im4ClickedView;

  private View im5ClickedView;

  private View ivDeleteImage1ClickedView;

  private View ivDeleteImage2ClickedView;

  private View ivDeleteImage3ClickedView;

  private View ivDeleteImage4ClickedView;

  private View ivDeleteImage5ClickedView;

  private View addSpecClickedView;

  private View ivTopBackClickedView;

  private View btnCancelClickedView;

  private View btnOkClickedView;

  /**
   * Calls super first so the base activity's views are bound before these. Any id missing from the
   * layout makes the ButterKnife lookup throw with the quoted description, so the layout must
   * contain every id used here.
   */
  public ShopAddGoodActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.catRecycler = Utils.findRequiredViewAsType(source, R.id.cat_recycler, "field 'catRecycler'", RecyclerView.class);
    target.editTraPrice = Utils.findRequiredViewAsType(source, R.id.edit_tra_price, "field 'editTraPrice'", DecimalEditText.class);
    target.redactRecycler = Utils.findRequiredViewAsType(source, R.id.redact_recycler, "field 'redactRecycler'", RecyclerView.class);
    // Reused for each clickable view: the view is looked up once, cast into the target field if
    // there is one, remembered in its private field, and given a listener.
    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the same
    // untyped view is also needed for storage and for the listener.
    view = Utils.findRequiredView(source, R.id.im_1, "field 'im1' and method 'onViewClicked'");
    target.im1 = Utils.castView(view, R.id.im_1, "field 'im1'", ImageView.class);
    im1ClickedView = view;
    // DebouncingOnClickListener suppresses a burst of repeated clicks, so one tap on an image slot
    // reaches onViewClicked once; the clicked view is passed through so the handler can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_2, "field 'im2' and method 'onViewClicked'");
    target.im2 = Utils.castView(view, R.id.im_2, "field 'im2'", ImageView.class);
    im2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_3, "field 'im3' and method 'onViewClicked'");
    target.im3 = Utils.castView(view, R.id.im_3, "field 'im3'", ImageView.class);
    im3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_4, "field 'im4' and method 'onViewClicked'");
    target.im4 = Utils.castView(view, R.id.im_4, "field 'im4'", ImageView.class);
    im4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_5, "field 'im5' and method 'onViewClicked'");
    target.im5 = Utils.castView(view, R.id.im_5, "field 'im5'", ImageView.class);
    im5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_1, "field 'iv_delete_image_1' and method 'onViewClicked'");
    target.iv_delete_image_1 = Utils.castView(view, R.id.iv_delete_image_1, "field 'iv_delete_image_1'", ImageView.class);
    ivDeleteImage1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_2, "field 'iv_delete_image_2' and method 'onViewClicked'");
    target.iv_delete_image_2 = Utils.castView(view, R.id.iv_delete_image_2, "field 'iv_delete_image_2'", ImageView.class);
    ivDeleteImage2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_3, "field 'iv_delete_image_3' and method 'onViewClicked'");
    target.iv_delete_image_3 = Utils.castView(view, R.id.iv_delete_image_3, "field 'iv_delete_image_3'", ImageView.class);
    ivDeleteImage3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_4, "field 'iv_delete_image_4' and method 'onViewClicked'");
    target.iv_delete_image_4 = Utils.castView(view, R.id.iv_delete_image_4, "field 'iv_delete_image_4'", ImageView.class);
    ivDeleteImage4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_5, "field 'iv_delete_image_5' and method 'onViewClicked'");
    target.iv_delete_image_5 = Utils.castView(view, R.id.iv_delete_image_5, "field 'iv_delete_image_5'", ImageView.class);
    ivDeleteImage5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_spec, "field 'add_spec' and method 'onViewClicked'");
    // add_spec is a LinearLayout, not an ImageView, and a click anywhere on the whole row goes to
    // the same handler.
    target.add_spec = Utils.castView(view, R.id.add_spec, "field 'add_spec'", LinearLayout.class);
    addSpecClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_bottom and editDetailText are only bound and get no listener, so they have no ClickedView
    // field.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.editDetailText = Utils.findRequiredViewAsType(source, R.id.edit_detail_text, "field 'editDetailText'", EditText.class);
    // The back arrow and the two buttons are bound only for their clicks. The target has no field
    // for them, so these ClickedView fields are their only references.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must run at most once per binding, because it nulls the stored views after removing their
   * listeners and a repeat call would dereference null.
   */
  @Override
  public void unbind() {
    // Keeps a local copy of the target so the field clearing below does not depend on what the
    // base unbind does with this.target.
    T target = this.target;
    super.unbind();

    // Nulling the target's view fields drops its references to the layout. Activity code that
    // touches these fields after unbinding sees null.
    target.title = null;
    target.editTitle = null;
    target.catRecycler = null;
    target.editTraPrice = null;
    target.redactRecycler = null;
    target.im1 = null;
    target.im2 = null;
    target.im3 = null;
    target.im4 = null;
    target.im5 = null;
    target.iv_delete_image_1 = null;
    target.iv_delete_image_2 = null;
    target.iv_delete_image_3 = null;
    target.iv_delete_image_4 = null;
    target.iv_delete_image_5 = null;
    target.add_spec = null;
    target.ll_bottom = null;
    target.editDetailText = null;

    // Removing each listener breaks the link from the view back to the target, since each
    // anonymous listener captures target.
    im1ClickedView.setOnClickListener(null);
    im1ClickedView = null;
    im2ClickedView.setOnClickListener(null);
    im2ClickedView = null;
    im3ClickedView.setOnClickListener(null);
    im3ClickedView = null;
    im4ClickedView.setOnClickListener(null);
    im4ClickedView = null;
    im5ClickedView.setOnClickListener(null);
    im5ClickedView = null;
    ivDeleteImage1ClickedView.setOnClickListener(null);
    ivDeleteImage1ClickedView = null;
    ivDeleteImage2ClickedView.setOnClickListener(null);
    ivDeleteImage2ClickedView = null;
    ivDeleteImage3ClickedView.setOnClickListener(null);
    ivDeleteImage3ClickedView = null;
    ivDeleteImage4ClickedView.setOnClickListener(null);
    ivDeleteImage4ClickedView = null;
    ivDeleteImage5ClickedView.setOnClickListener(null);
    ivDeleteImage5ClickedView = null;
    addSpecClickedView.setOnClickListener(null);
    addSpecClickedView = null;
    ivTopBackClickedView.setOnClickListener(null);
    ivTopBackClickedView = null;
    btnCancelClickedView.setOnClickListener(null);
    btnCancelClickedView = null;
    btnOkClickedView.setOnClickListener(null);
    btnOkClickedView = null;
  }
}
