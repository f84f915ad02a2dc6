/*
 * Shows one product's detail page and keeps it in step with the server. The product id, live room
 * id, sharing ids and an optional play URL come from the launching Intent. The product is fetched
 * again on every resume, and the parsed response fills the picture banner, price, stock and
 * shipping text, HTML detail, shop card, recommended-goods grid and detail-image list. Scroll
 * position drives two things: a top bar that fades in over the header height, and which tab
 * underline is shown. When a play URL is passed, a floating live window follows the activity
 * lifecycle after overlay permission is checked. Buying opens an attribute dialog whose callback
 * starts order submission.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ShopInfoImgAdapter;
import com.torvavex.douyin.adapter.ShopRecommendGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.GoodAttrSelectDialogFragment;
import com.torvavex.douyin.dialog.GoodShareDialogFragment;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.FloatPermissionManager;
import com.torvavex.douyin.utils.GlideImageLoader;
import com.torvavex.douyin.utils.LiveTopWindowUtils;
import com.torvavex.douyin.utils.ScreenUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.ObservableScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registers itself as the scroll listener of the ObservableScrollView and as the item click
 * listener of the recommended-goods grid, so both callbacks land in this activity.
 */
public class GoodInfoActivity extends CuckooBaseActivity implements ObservableScrollView.OnObservableScrollViewListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.homePageWallpaper)
    Banner homePageWallpaper;
    @BindView(R.id.tabGoodLine)
    View tabGoodLine;
    @BindView(R.id.tabGoodDetailLine)
    View tabGoodDetailLine;
    @BindView(R.id.tv_banner_now_pos)
    TextView tvBannerNowPos;
    @BindView(R.id.tv_total_buy)
    TextView tvTotalBuy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sel_num)
    TextView tvSelNum;
    @BindView(R.id.tv_expressPrice)
    TextView tvExpressPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.imShopLogo)
    ImageView imShopLogo;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.shopRecomendGoodRecycler)
    RecyclerView shopRecomendGoodRecycler;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.llGood)
    LinearLayout llGood;
    @BindView(R.id.tvTabGood)
    TextView tvTabGood;
    @BindView(R.id.tvTabGoodDetail)
    TextView tvTabGoodDetail;
    @BindView(R.id.lvHeader)
    RelativeLayout lvHeader;
    @BindView(R.id.rlBar)
    RelativeLayout rlBar;
    @BindView(R.id.tvBannerTotal)
    TextView tvBannerTotal;
    @BindView(R.id.llGoodDetailTop)
    LinearLayout llGoodDetailTop;
    @BindView(R.id.tv_detail_text)
    TextView tv_detail_text;
    @BindView(R.id.goodInfoRecycler)
    RecyclerView goodInfoRecycler;
    @BindView(R.id.tvAttr)
    TextView tvAttr;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.rl_attr)
    RelativeLayout rlAttr;
    @BindView(R.id.tv_add_shopping_car)
    TextView tvAddShoppingCar;
    @BindView(R.id.tv_buy_right_now)
    TextView tvBuyRightNow;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.float_share)
    ImageView floatShare;
    @BindView(R.id.float_back_white)
    ImageView floatBackWhite;
    @BindView(R.id.float_share_white)
    ImageView floatShareWhite;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.upLayoutFloat)
    RelativeLayout upLayoutFloat;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    /**
     * Banner image URLs, rebuilt from the comma-separated images field on each load; the banner is
     * given this same list in initSet and again in setView.
     */
    private ArrayList<String> rollPath = new ArrayList<>();
    //大图信息
    private ArrayList<String> imgLoader = new ArrayList<>();
    //    商品列表信息
    private ArrayList<GetGoodInfoBean.DataBean.RecommendGoodBean> recommendGoodBeanList = new ArrayList<>();
    private ShopInfoImgAdapter shopInfoImgAdapter;
    private ShopRecommendGoodAdapter shopRecommendGoodAdapter;
    private Intent intent;
    /**
     * Stays null until the first successful response; the click handlers dereference it, so they
     * assume a load has already completed.
     */
    private GetGoodInfoBean.DataBean goodInfo;
    private GoodAttrSelectDialogFragment goodAttrSelectDialogFragment;
    /**
     * gid is replaced by onItemClick to reload another product in place; distribution_uid is
     * blanked when the loaded product reports no distribution.
     */
    private String gid, distribution_uid, shareUid, lid;
    private boolean isStartFromShopInfo;
    private LiveTopWindowUtils liveTopWindowUtils;
    private String playUrl;
    /**
     * Counts overlay-permission prompts. The 1st, 2nd and 3rd calls show the dialog; the 4th finds
     * 4 > 3, resets to 0 and returns without prompting; the 5th prompts again.
     */
    private int requestTimes;
    private MaterialDialog dialog;
    private boolean first;
    private int x1, y1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_info;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent with dark icons and hides the base top bar, because the
        // layout's own rlBar is drawn over the header instead.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setVisibility(View.GONE);
        // mHeight is only known after layout, so the fade listener is attached here rather than
        // directly. For example, a 600 px header with a 150 px bar gives a 450 px fade distance.
        lvHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the measurement and listener registration happen once, not on
                // every later layout pass.
                lvHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = lvHeader.getHeight() - rlBar.getHeight();
                scrollView.setOnObservableScrollViewListener(GoodInfoActivity.this);
            }
        });
        gid = getIntent().getStringExtra("gid");
        lid = getIntent().getStringExtra("lid");
        playUrl = getIntent().getStringExtra("playUrl");
        isHotGood = getIntent().getBooleanExtra("isHotGood",false);
        liveTopWindowUtils = new LiveTopWindowUtils();
        // The floating window is set up only for live playback; the current permission state
        // decides between init and a prompt.
        if (!TextUtils.isEmpty(playUrl)) {
            toOpenWindow(FloatPermissionManager.isRequestFloatPermission(GoodInfoActivity.this),false);
        }
        shareUid = getIntent().getStringExtra("shareUid");
        distribution_uid = getIntent().getStringExtra("distribution_uid");
        isStartFromShopInfo = getIntent().getBooleanExtra("isStartFromShopInfo", false);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Uses the same threshold as the detail-tab jump in onViewClicked, so the detail
                // underline appears where that jump lands. For example, a grid bottom of 1200 on a
                // 1920 px screen gives 1200 + 920 = 2120.
                if (scrollY >= shopRecomendGoodRecycler.getBottom() + (ScreenUtil.getScreenHeight(GoodInfoActivity.this) / 2 - 40)) {
                    tabGoodLine.setVisibility(View.INVISIBLE);
                    tabGoodDetailLine.setVisibility(View.VISIBLE);
                } else {
                    tabGoodLine.setVisibility(View.VISIBLE);
                    tabGoodDetailLine.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void initSet() {
//        设置大轮播图
        homePageWallpaper.setImageLoader(new GlideImageLoader());
        // rollPath is still empty here; setView fills it and restarts the banner once data
        // arrives.
        homePageWallpaper.setImages(rollPath);
        //设置banner样式和指示器位置
        homePageWallpaper.setBannerStyle(0);
        homePageWallpaper.setIndicatorGravity(5);
        //设置点击事件
        homePageWallpaper.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        homePageWallpaper.start();
//      设置商品具体信息的图片
        shopInfoImgAdapter = new ShopInfoImgAdapter(this, imgLoader);
        goodInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodInfoRecycler.setAdapter(shopInfoImgAdapter);
//        设置该商户推荐
        shopRecommendGoodAdapter = new ShopRecommendGoodAdapter(this, recommendGoodBeanList);
        shopRecommendGoodAdapter.setOnItemClickListener(this);
        // Recommended goods are laid out three per row.
        shopRecomendGoodRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        shopRecomendGoodRecycler.setAdapter(shopRecommendGoodAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the product each time the activity returns to the foreground, including the
        // first start after initView and initSet, so favourite and stock state come from the
        // server.
        requestGoodInfo();
        if (!TextUtils.isEmpty(playUrl)) {//如果是直播播放，显示小窗继续播放
            liveTopWindowUtils.showWindow();
            liveTopWindowUtils.onResume();
        } else {//普通播放
            // Without a play URL the window was never initialised here, so it is only kept hidden.
            liveTopWindowUtils.hideWindow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(playUrl)) {//如果是直播播放，暂停并隐藏小窗
            liveTopWindowUtils.onPause();
            liveTopWindowUtils.hideWindow();
        }
    }

    @Override
    protected void onDestroy() {
        if (!TextUtils.isEmpty(playUrl)) {
            // Torn down before super.onDestroy so the window does not outlive the activity.
            liveTopWindowUtils.destoryWindow();
        }
        super.onDestroy();
    }

    private void requestGoodInfo() {
        // The wait dialog is hidden in both onSuccess and onError.
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getGoodsInfo(CuckooModelUtils.getUserInfoModel().getToken(), gid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null from getResult means the response was rejected, and the page closes.
                // Otherwise the same body is parsed again with Gson into the full bean.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    GetGoodInfoBean getGoodInfoBean = new Gson().fromJson(response.body(), GetGoodInfoBean.class);
                    goodInfo = getGoodInfoBean.getData();
                    if (goodInfo != null) {
                        if (goodInfo.getIs_distribution() == 0) {//无分销权限，不赋值
                            distribution_uid = "";
                        }
                        tvBlance.setText("库存:" + goodInfo.getStock_total());
                        // Scrolls to the top so a product loaded from the recommended grid starts
                        // at its banner.
                        scrollView.scrollTo(0, 0);
                        setView();
                    }
                    // Checked even after setView has run: a missing data object or empty gid shows
                    // a load-error toast and closes the page.
                    if (goodInfo == null || TextUtils.isEmpty(goodInfo.getGid())) {
                        ToastUtil.showShortToast("获取商品资料信息出错");
                        finish();
                    }
                } else {
                    finish();
                }
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * Fade distance in pixels (header height minus bar height), set by the layout listener in
     * initView; it stays 0 until then.
     */
    private int mHeight;

    @Override
    public void onObservableScrollViewListener(int x, int y, int oldx, int oldy) {
        // At the top, the bar is fully transparent, the dark icon set is shown and the tab row is
        // hidden.
        if (y <= 0) {//透明
            rlBar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            floatShare.setVisibility(View.VISIBLE);
            floatBack.setVisibility(View.VISIBLE);
            floatShareWhite.setVisibility(View.GONE);
            floatBackWhite.setVisibility(View.GONE);
            llGood.setVisibility(View.GONE);
        } else if (y > 0 && y < mHeight) { //滑动时 渐变
            // The alpha grows linearly with scroll. With mHeight 450 and y 225, scale is 0.5 and
            // alpha is 127.5, which casts to 127. That alpha is used for the bar colour and both
            // tab texts.
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);
            rlBar.setBackgroundColor(Color.argb((int) alpha, 244, 102, 40));
            floatShare.setVisibility(View.VISIBLE);
            floatBack.setVisibility(View.VISIBLE);
            floatShareWhite.setVisibility(View.GONE);
            floatBackWhite.setVisibility(View.GONE);
            tvTabGood.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            tvTabGoodDetail.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            llGood.setVisibility(View.VISIBLE);
        } else {
//            不透明
            rlBar.setBackgroundColor(Color.argb((int) 255, 244, 102, 40));
            floatShare.setVisibility(View.GONE);
            floatBack.setVisibility(View.GONE);
            floatShareWhite.setVisibility(View.VISIBLE);
            floatBackWhite.setVisibility(View.VISIBLE);
            tvTabGood.setTextColor(Color.WHITE);
            tvTabGoodDetail.setTextColor(Color.WHITE);
            llGood.setVisibility(View.VISIBLE);
        }
    }

    private void setView() {
        // Cleared first so reloading another product replaces the images instead of appending to
        // them.
        rollPath.clear();
        if (!TextUtils.isEmpty(goodInfo.getImages())) {
            String imgString[] = goodInfo.getImages().split(",");
            for (int i = 0; i < imgString.length; i++) {
                rollPath.add(imgString[i]);
            }
        }
        // With no images the total label keeps whatever text it had before.
        if (rollPath.size() > 0) {
            tvBannerTotal.setText("/" + rollPath.size());
        }
        homePageWallpaper.setImages(rollPath);
        homePageWallpaper.start();
        // The listener is replaced on every load. The page index is 0-based, hence the +1 for
        // display.
        homePageWallpaper.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tvBannerNowPos.setText(String.valueOf(i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tvTotalBuy.setText(goodInfo.getTotal_sales() + "人已买");
        // The price is divided by 100 as a double and shown with two decimals, e.g. 1999 becomes
        // ¥19.99. Zero or negative shows 0.00.
        tvPrice.setText("¥" + (goodInfo.getPrice() > 0 ? String.format("%.2f", goodInfo.getPrice() / 100.) : "0.00"));
        tvSelNum.setText("销量:" + goodInfo.getMonth_sales());
        tvTitle.setText(goodInfo.getTitle());
        if (TextUtils.isEmpty(goodInfo.getInfo())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(goodInfo.getInfo());//副标题/宣传语
        }
        // A free_shipping of 0 means no fee. Any other value is shown as the fee in yuan, e.g. 8.5
        // gives "运费:8.5元".
        if (goodInfo.getFree_shipping() == 0) {
            tvExpressPrice.setText("免运费");
        } else {
            tvExpressPrice.setText("运费:" + goodInfo.getFree_shipping() + "元");
        }
        if (!TextUtils.isEmpty(goodInfo.getDetail())) {
            // The detail is rendered as HTML. When it is empty, the previous text is left in
            // place.
            tv_detail_text.setText(Html.fromHtml(goodInfo.getDetail()));
        }
//        店铺信息封装
        UiHelper.loadImg(imShopLogo, goodInfo.getShop_info().getLogo());
        tvShopName.setText(goodInfo.getShop_info().getTitle());
        setCollection();
        recommendGoodBeanList.clear();
        // Refills the shared list the grid adapter was built with, then notifies it.
        recommendGoodBeanList.addAll(goodInfo.getShop_goods_list());
        shopRecommendGoodAdapter.notifyDataSetChanged();
        imgLoader.clear();
        // Detail images use the same comma split as the banner and go into the list the detail
        // adapter holds.
        if (!TextUtils.isEmpty(goodInfo.getInfo_images())) {
            String imgString[] = goodInfo.getInfo_images().split(",");
            for (String s : imgString) {
                imgLoader.add(s);
            }
        }
        shopInfoImgAdapter.notifyDataSetChanged();
    }

    private void setCollection() {
        // Only the value 1 counts as favourited; any other value shows the unfavourited icon and
        // text.
        if (1 == goodInfo.getIs_favorite()) {
            iv_collection.setImageResource(R.mipmap.product_detail_collection_icon);
            tv_collection.setText("已收藏");
        } else {
            iv_collection.setImageResource(R.mipmap.product_detail_uncollection_icon);
            tv_collection.setText("收藏");
        }
    }

    /**
     * Set only by the first start overload. When true, the order screen opens on top and this page
     * stays; otherwise this page finishes after launching it.
     */
    private boolean isHotGood;

    /**
     * ButterKnife routes clicks on all listed ids to this method.
     */
    @OnClick({R.id.rl_attr, R.id.float_back, R.id.float_share, R.id.float_back_white, R.id.float_share_white, R.id.tv_add_shopping_car,
            R.id.tv_buy_right_now, R.id.shop_cart_info_ll, R.id.shop_info_ll, R.id.ll_shop, R.id.ll_tab_good, R.id.ll_tab_good_detail,
            R.id.product_collection_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.float_back:
            case R.id.float_back_white:
                finish();
                break;
            case R.id.float_share:
            case R.id.float_share_white:
                showShareDialog();
                break;
            case R.id.shop_info_ll:
            case R.id.ll_shop:
                // When the page was opened from a shop page, finishing returns there instead of
                // stacking another shop page.
                if (isStartFromShopInfo) {
                    finish();
                } else {
                    intent = new Intent(this, CuckooShopActivity.class);//店铺主页
                    intent.putExtra("sid", "" + goodInfo.getSid());
                    startActivity(intent);
                }
                break;
            case R.id.ll_tab_good://点击宝贝
                tabGoodLine.setVisibility(View.VISIBLE);
                tabGoodDetailLine.setVisibility(View.INVISIBLE);
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_tab_good_detail://点击详情
                tabGoodLine.setVisibility(View.INVISIBLE);
                tabGoodDetailLine.setVisibility(View.VISIBLE);
                // Same formula as the scroll listener, so the underline set here stays consistent
                // after the smooth scroll ends.
                int yAxis = shopRecomendGoodRecycler.getBottom() + (ScreenUtil.getScreenHeight(this) / 2 - 40);
                scrollView.smoothScrollTo(0, yAxis);//到达详情的位置的Y轴
                break;
            case R.id.product_collection_ll:
                clickCollection();
                break;
            case R.id.shop_cart_info_ll:
                UserShoppingCartActivity.start(this);
                break;
            case R.id.rl_attr:
            case R.id.tv_add_shopping_car:
            case R.id.tv_buy_right_now:
                // The attribute row and both buy buttons open the same dialog. A new fragment is
                // built each time with the current product and the live room and sharing ids.
                goodAttrSelectDialogFragment = new GoodAttrSelectDialogFragment(this, goodInfo, lid, shareUid, distribution_uid);
                goodAttrSelectDialogFragment.show(getSupportFragmentManager(), "GoodAttrSelectDialogFragment");
                goodAttrSelectDialogFragment.setOnFragmentCall(new GoodAttrSelectDialogFragment.CallBackBuyGood() {
                    @Override
                    public void mCallback(List<ShoppingBuyGoodBean> shoppingBuyGoodBeans, boolean ifCanStartShoppingCart) {
                        goodAttrSelectDialogFragment.dismiss();
                        if (isHotGood){
                            SendOrderActivity.start(GoodInfoActivity.this, shoppingBuyGoodBeans, true, lid, shareUid, distribution_uid);
                        }else {
                            SendOrderActivity.start(GoodInfoActivity.this, shoppingBuyGoodBeans, true, lid, shareUid, distribution_uid);
                            finish();
                        }
                    }
                });
                break;
        }
    }

    private void showShareDialog() {
        // An empty token means no login, so the login screen opens instead of the share dialog.
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            ShareDialogBean shareDialogBean = new ShareDialogBean(goodInfo.getGid(),
                    goodInfo.getLink_url(), goodInfo.getTitle(), goodInfo.getIcon());
            GoodShareDialogFragment goodShareDialogFragment = new GoodShareDialogFragment(this, shareDialogBean);
            goodShareDialogFragment.show(getSupportFragmentManager(), "GoodShareDialogFragment");
        } else {
            startActivity(new Intent(this, UsePasswordLoginActivity.class));
        }
    }

    private void clickCollection() {
        // Toggles the favourite on the server. On success the local flag flips between 0 and 1 and
        // only the icon and text are redrawn, with no full reload.
        CuckooApiUtils.favoriteGood(gid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<Void>().getSimpleCheckResult(response.body())) {
                    goodInfo.setIs_favorite(goodInfo.getIs_favorite() == 1 ? 0 : 1);//如果收藏了就取消收藏，如果没收藏就收藏
                    setCollection();
                }
            }
        });
    }

    /**
     * Has no play URL, so no floating window is created. The int gid is stored as a string because
     * initView reads it with getStringExtra.
     */
    public static void start(Context context, int gid, String lid, boolean isStartFromShopInfo, String shareUid, String distribution_uid,boolean isHotGood) {
        Intent intent = new Intent(context, GoodInfoActivity.class);
        intent.putExtra("gid", String.valueOf(gid));
        intent.putExtra("lid", lid);//直播间id
        intent.putExtra("isStartFromShopInfo", isStartFromShopInfo);
        intent.putExtra("shareUid", shareUid);
        intent.putExtra("distribution_uid", distribution_uid);
        intent.putExtra("isHotGood",isHotGood);
        context.startActivity(intent);
    }

    /**
     * Carries a play URL for the floating window but sets no isHotGood extra, so initView reads it
     * as false.
     */
    public static void start(Context context, int gid, String lid, boolean isStartFromShopInfo, String shareUid, String distribution_uid, String playUrl) {
        Intent intent = new Intent(context, GoodInfoActivity.class);
        intent.putExtra("gid", String.valueOf(gid));
        intent.putExtra("lid", lid);//直播间id
        intent.putExtra("isStartFromShopInfo", isStartFromShopInfo);
        intent.putExtra("shareUid", shareUid);
        intent.putExtra("distribution_uid", distribution_uid);
        intent.putExtra("playUrl", playUrl);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Swaps in the tapped product's id and reloads the page in place; requestGoodInfo then
        // scrolls back to the top.
        gid = String.valueOf(recommendGoodBeanList.get(position).getGid());
        requestGoodInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a result for request code 17, the overlay permission is checked again.
        // toOpenWindow then either initialises the window or prompts again.
        if (requestCode == 17) {
            if (!TextUtils.isEmpty(playUrl)) {
                boolean allow = FloatPermissionManager.isRequestFloatPermission(GoodInfoActivity.this);
                toOpenWindow(allow,false);
            }
        }
    }

    private void toOpenWindow(boolean isFloatPermission, boolean isReturn) {
        if (isFloatPermission) {
            // Only initialises the window with the play URL; onResume is what shows it.
            liveTopWindowUtils.init(this,playUrl);
        } else {
            // With isReturn true, a missing permission is accepted without prompting.
            if (isReturn) {//返回
                return;
            }
            requestTimes++;
            if (requestTimes > 3) {//避免过多次请求权限
                requestTimes = 0;
                return;
            }
            // The positive button asks for the permission. Its result comes back through
            // onActivityResult, which calls this method again, so requestTimes caps the repeated
            // prompts.
            dialog = new MaterialDialog.Builder(GoodInfoActivity.this).title("提示").content("请先打开显示悬浮窗权限,否则无法小窗观看").positiveText("打开权限").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    FloatPermissionManager.requestFloatPermission(GoodInfoActivity.this);
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    ToastUtils.showLong("您取消了设置权限，无法小窗播放");
                }
            }).show();
        }
    }
}
