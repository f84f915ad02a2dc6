/*
 * Connects views found in an inflated layout to fields of a GoodInfoActivity and routes their
 * clicks to it. The constructor looks up each view by resource id under source and stores it on
 * the target. It gives thirteen views a click listener that forwards to target.onViewClicked:
 * eight of them also get a field, and five are click-only. Those thirteen views are also kept in
 * this object's own fields so unbind can find them again. unbind reverses the constructor: after
 * the superclass undoes its part, it clears all 38 target fields, then detaches and forgets each
 * listener.
 */
package com.torvavex.douyin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Generic over T so the same binding serves GoodInfoActivity or any subtype, and passes T up to
 * the base binding, which receives the target and source before anything here runs.
 */
public class GoodInfoActivity_ViewBinding<T extends GoodInfoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each of these thirteen fields holds a view that received a listener in the constructor. unbind
   * needs them to clear those listeners, because five of the views have no field on the target.
   */
  private View floatBackClickView;
  private View floatShareClickView;
  private View rlAttrClickView;
  private View llShopClickView;
  private View tvAddShoppingCarClickView;
  private View tvBuyRightNowClickView;
  private View floatBackWhiteClickView;
  private View floatShareWhiteClickView;
  private View shopInfoLlClickView;
  private View llTabGoodClickView;
  private View shopCartInfoLlClickView;
  private View productCollectionLlClickView;
  private View llTabGoodDetailClickView;

  /**
   * target is final because every anonymous listener below captures it. source is the root view
   * that every id is searched under.
   */
  public GoodInfoActivity_ViewBinding(final T target, View source) {
    // Runs the base binding before any lookup here, so the inherited part of the target is bound
    // first.
    super(target, source);

    // Scratch variable reused for each clickable view. It holds the raw View from one lookup so
    // that the same object can be cast for the field, recorded for unbind and given its listener.
    View view;
    // findRequiredViewAsType fails with an exception when the id is absent under source or the
    // view is not of the given class, and the quoted string names the field in that message. A
    // layout missing any of these ids therefore stops the whole binding instead of leaving a null
    // field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelNum = Utils.findRequiredViewAsType(source, R.id.tv_sel_num, "field 'tvSelNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.imShopLogo = Utils.findRequiredViewAsType(source, R.id.im_shop_logo, "field 'imShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.goodInfoRecycler = Utils.findRequiredViewAsType(source, R.id.good_info_recycler, "field 'goodInfoRecycler'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    // Clickable views are found once as a plain View and then cast, so the description names both
    // the field and the click method. castView then checks the type against ImageView.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'onViewClicked'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    // Kept so unbind can remove this listener even after target.floatBack is cleared.
    floatBackClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap calls onViewClicked once. The work happens in doClick, not onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_share, "field 'floatShare' and method 'onViewClicked'");
    target.floatShare = Utils.castView(view, R.id.float_share, "field 'floatShare'", ImageView.class);
    floatShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.upLayoutFloat = Utils.findRequiredViewAsType(source, R.id.up_layout_float, "field 'upLayoutFloat'", RelativeLayout.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.homePageWallpaper = Utils.findRequiredViewAsType(source, R.id.home_page_wallpaper, "field 'homePageWallpaper'", Banner.class);
    target.tvBannerNowPos = Utils.findRequiredViewAsType(source, R.id.tv_banner_now_pos, "field 'tvBannerNowPos'", TextView.class);
    target.tvBannerTotal = Utils.findRequiredViewAsType(source, R.id.tv_banner_total, "field 'tvBannerTotal'", TextView.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", RelativeLayout.class);
    // The same lookup, cast, record and listen steps as above, with a RelativeLayout cast. Every
    // listener in this constructor calls the one method onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_attr, "field 'rlAttr' and method 'onViewClicked'");
    target.rlAttr = Utils.castView(view, R.id.rl_attr, "field 'rlAttr'", RelativeLayout.class);
    rlAttrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_car, "field 'tvAddShoppingCar' and method 'onViewClicked'");
    target.tvAddShoppingCar = Utils.castView(view, R.id.tv_add_shopping_car, "field 'tvAddShoppingCar'", TextView.class);
    tvAddShoppingCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The target tells the shared handler's calls apart by the view passed in. For example, a tap
    // here arrives as v with v.getId() == R.id.tv_buy_right_now, while a tap on
    // tv_add_shopping_car above arrives with that id instead.
    view = Utils.findRequiredView(source, R.id.tv_buy_right_now, "field 'tvBuyRightNow' and method 'onViewClicked'");
    target.tvBuyRightNow = Utils.castView(view, R.id.tv_buy_right_now, "field 'tvBuyRightNow'", TextView.class);
    tvBuyRightNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalBuy = Utils.findRequiredViewAsType(source, R.id.tv_total_buy, "field 'tvTotalBuy'", TextView.class);
    target.tvTabGood = Utils.findRequiredViewAsType(source, R.id.tv_tab_good, "field 'tvTabGood'", TextView.class);
    target.tvTabGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_tab_good_detail, "field 'tvTabGoodDetail'", TextView.class);
    target.shopRecomendGoodRecycler = Utils.findRequiredViewAsType(source, R.id.shop_recomend_good_recycler, "field 'shopRecomendGoodRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.float_back_white, "field 'floatBackWhite' and method 'onViewClicked'");
    target.floatBackWhite = Utils.castView(view, R.id.float_back_white, "field 'floatBackWhite'", ImageView.class);
    floatBackWhiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_share_white, "field 'floatShareWhite' and method 'onViewClicked'");
    target.floatShareWhite = Utils.castView(view, R.id.float_share_white, "field 'floatShareWhite'", ImageView.class);
    floatShareWhiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two line views are bound as plain View with no cast, so any view class in the layout
    // satisfies them.
    target.tabGoodLine = Utils.findRequiredView(source, R.id.tab_good_line, "field 'tabGoodLine'");
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    target.tabGoodDetailLine = Utils.findRequiredView(source, R.id.tab_good_detail_line, "field 'tabGoodDetailLine'");
    target.llGoodDetailTop = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_top, "field 'llGoodDetailTop'", LinearLayout.class);
    // The snake_case field names are used exactly as the target declares them; the description
    // strings must match for the error messages to name the right field.
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.tv_detail_text = Utils.findRequiredViewAsType(source, R.id.tv_detail_text, "field 'tv_detail_text'", TextView.class);
    // From here on, the five views only get a listener and no field on the target. The click-view
    // field is the only reference this binding keeps to each of them.
    view = Utils.findRequiredView(source, R.id.shop_info_ll, "method 'onViewClicked'");
    shopInfoLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_good, "method 'onViewClicked'");
    llTabGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cart_info_ll, "method 'onViewClicked'");
    shopCartInfoLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_collection_ll, "method 'onViewClicked'");
    productCollectionLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup, so every required id has been checked by the time the constructor
    // returns.
    view = Utils.findRequiredView(source, R.id.ll_tab_good_detail, "method 'onViewClicked'");
    llTabGoodDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor for this class's views, after the superclass has undone its own. It
   * expects to run once per binding, because it leaves the click-view fields null.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before super.unbind runs. The fields can then be cleared
    // through this copy, whatever the superclass does with its own reference.
    T target = this.target;

    super.unbind();

    // Clears each of the 38 fields the constructor set. The activity must not read these views
    // after unbind, since every one of them is null.
    target.tvPrice = null;
    target.tvSelNum = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvExpressPrice = null;
    target.tvBlance = null;
    target.tvAttr = null;
    target.imShopLogo = null;
    target.tvShopName = null;
    target.goodInfoRecycler = null;
    target.content = null;
    target.scrollView = null;
    target.floatBack = null;
    target.floatShare = null;
    target.upLayoutFloat = null;
    target.rlBar = null;
    target.bg = null;
    target.homePageWallpaper = null;
    target.tvBannerNowPos = null;
    target.tvBannerTotal = null;
    target.lvHeader = null;
    target.rlAttr = null;
    target.llShop = null;
    target.tvAddShoppingCar = null;
    target.tvBuyRightNow = null;
    target.tvTotalBuy = null;
    target.tvTabGood = null;
    target.tvTabGoodDetail = null;
    target.shopRecomendGoodRecycler = null;
    target.floatBackWhite = null;
    target.floatShareWhite = null;
    target.tabGoodLine = null;
    target.llGood = null;
    target.tabGoodDetailLine = null;
    target.llGoodDetailTop = null;
    target.iv_collection = null;
    target.tv_collection = null;
    target.tv_detail_text = null;

    // Each listener is detached before its field is dropped. Afterwards the view no longer holds
    // the anonymous listener, which captures target, so a click that arrives later calls nothing.
    floatBackClickView.setOnClickListener(null);
    floatBackClickView = null;
    floatShareClickView.setOnClickListener(null);
    floatShareClickView = null;
    rlAttrClickView.setOnClickListener(null);
    rlAttrClickView = null;
    llShopClickView.setOnClickListener(null);
    llShopClickView = null;
    tvAddShoppingCarClickView.setOnClickListener(null);
    tvAddShoppingCarClickView = null;
    tvBuyRightNowClickView.setOnClickListener(null);
    tvBuyRightNowClickView = null;
    floatBackWhiteClickView.setOnClickListener(null);
    floatBackWhiteClickView = null;
    floatShareWhiteClickView.setOnClickListener(null);
    floatShareWhiteClickView = null;
    // The five click-only views are released the same way. Their listeners are reachable only
    // through these fields.
    shopInfoLlClickView.setOnClickListener(null);
    shopInfoLlClickView = null;
    llTabGoodClickView.setOnClickListener(null);
    llTabGoodClickView = null;
    shopCartInfoLlClickView.setOnClickListener(null);
    shopCartInfoLlClickView = null;
    productCollectionLlClickView.setOnClickListener(null);
    productCollectionLlClickView = null;
    llTabGoodDetailClickView.setOnClickListener(null);
    // After this line, this binding holds no view and the target holds none of the views bound
    // here.
    llTabGoodDetailClickView = null;
  }
}
