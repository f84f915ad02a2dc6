/*
 * Binds the goods list screen. The tab segment, pager and keyword field are stored on the
 * activity. The back arrow, add-good control and search button each get a debounced listener that
 * calls the activity's onViewClicked with the clicked view. Those three views are not fields on
 * the activity, so they are held here only so unbind can remove their listeners.
 */
package com.torvavex.douyin.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class ShopGoodActivity_ViewBinding<T extends ShopGoodActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View ivTopBackClickedView;

  private View addGoodClickedView;

  private View tvSearchClickedView;

  public ShopGoodActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The tab segment is found under the id tablayout and the pager under viewpager; a layout
    // lacking either makes the required lookup throw.
    target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'etKeyWord'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_good, "method 'onViewClicked'");
    addGoodClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls the three activity fields, then removes and drops each listener. It must not run twice,
   * since the stored views are null afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mainTabSegment = null;
    target.mviewpager = null;
    target.etKeyWord = null;

    ivTopBackClickedView.setOnClickListener(null);
    ivTopBackClickedView = null;
    addGoodClickedView.setOnClickListener(null);
    addGoodClickedView = null;
    tvSearchClickedView.setOnClickListener(null);
    tvSearchClickedView = null;
  }
}
