/*
 * Shows a two-tab pager for picking goods to attach either to a live stream or, when isPushVideo
 * is set, to a short video. start packs the launch parameters into the intent. initView reads them
 * back, sets the title, decides whether the cart shortcut shows and builds one fragment per tab.
 * changedTab and onPageSelected keep the tab headers and the pager in step. For live goods, the
 * cart badge count is fetched again on resume and whenever a fragment reports an added item
 * through onAdd.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooViewPageAdapter;
import com.torvavex.douyin.adapter.LiveGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.torvavex.douyin.fragment.CuckooLiveAddGoodsFragment;
import com.torvavex.douyin.fragment.CuckooLiveHotAddGoodsFragment;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class LiveCartAddGoodListActivity extends CuckooBaseActivity implements ViewPager.OnPageChangeListener, CuckooLiveAddGoodsFragment.onAddGoodsLister {


    ViewPager viewPager;
    TextView tvCartNum;
    RelativeLayout rl_cart;
    TextView title;
    private LiveGoodAdapter liveGoodAdapter;
    private String lid = "";
    TextView tvOne;
    TextView viewOne;
    LinearLayout llOne;
    TextView tvTwo;
    TextView viewTwo;
    LinearLayout llTwo;
    private List<Fragment> fragmentList = new ArrayList<>();
    private CuckooViewPageAdapter mFragAdapter;
    private List<String> titleList = new ArrayList<>();
    private boolean isPushVideo;
    private String gid;
    private int type;
    private boolean isStartLive;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_cart_add_good_list;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        lid = getIntent().getStringExtra("lid");
        isPushVideo = getIntent().getBooleanExtra("isPushVideo", false);
        gid = getIntent().getStringExtra("gid");
        type = getIntent().getIntExtra("type", 0);
        if (isPushVideo) {
            title.setText("添加短视频商品");
        } else {
            title.setText("添加直播商品");
        }

        isStartLive = getIntent().getBooleanExtra("isStartLive", false);
        // && binds tighter than ||, so the cart is hidden for any short-video pick, or when a lid
        // is given and the live has not started. For example, lid "12" with isStartLive false
        // hides it, while an empty lid or isStartLive true shows it.
        if (isPushVideo || !TextUtils.isEmpty(lid) && !isStartLive){
            rl_cart.setVisibility(View.GONE);
        }else {
            rl_cart.setVisibility(View.VISIBLE);
        }
        // The list is cleared first so a repeated initView does not append duplicate tabs. Indexes
        // 0 and 1 here must match the page numbers used in changedTab and onPageSelected.
        fragmentList.clear();
        fragmentList.add( CuckooLiveAddGoodsFragment.getInstance(lid,isPushVideo,gid));
        fragmentList.add(CuckooLiveHotAddGoodsFragment.getInstance(lid,isPushVideo,type));

        mFragAdapter = new CuckooViewPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mFragAdapter);
        // ViewPager raises limits below 1 to 1, so the neighbouring tab's fragment is still
        // created alongside the visible one.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(this);
        changedTab(llOne);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    public boolean immersive() {
        return false;
    }

    /**
     * Handles clicks from the back arrow, both tab headers and the cart shortcut; the cart opens
     * the cart list for the same lid.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_one:
                changedTab(llOne);
                break;
            case R.id.ll_two:
                changedTab(llTwo);
                break;
            case R.id.rl_cart:
                LiveCartGoodListActivity.start(this, lid);
                break;
        }
    }


    /**
     * Darkens the chosen header's text and shows its underline view, dims the other header and
     * moves the pager. It is called from clicks, from page swipes and from onResume.
     */
    private void changedTab(LinearLayout tab) {
        switch (tab.getId()) {
            case R.id.ll_one:
                tvOne.setTextColor(Color.parseColor("#333333"));
                viewOne.setVisibility(View.VISIBLE);
                tvTwo.setTextColor(Color.parseColor("#777777"));
                viewTwo.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_two:
                tvOne.setTextColor(Color.parseColor("#777777"));
                viewOne.setVisibility(View.INVISIBLE);
                tvTwo.setTextColor(Color.parseColor("#333333"));
                viewTwo.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // A swipe lands here and calls changedTab, whose setCurrentItem targets the page already
        // shown, so the two methods do not keep calling each other.
        if (i == 0) {
            changedTab(llOne);
        } else if (i == 1) {
            changedTab(llTwo);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private int selectNum = 0;

    /**
     * Requests the first page of this lid's cart and reads only its total. A total of zero hides
     * the badge, and a null result leaves the badge as it was.
     */
    private void requestGetCartNum() {
        CuckooApiUtils.getLiveCartGoodsList(1, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String data = apiResultUtils.getResult(response.body());
                if (data != null) {
                    LiveGoodListBean goodListBean = LiveGoodListBean.objectFromData(data);
                    selectNum = goodListBean.getTotal();
                    if (selectNum > 0) {
                        tvCartNum.setText(String.valueOf(selectNum));
                        tvCartNum.setVisibility(View.VISIBLE);
                    } else {
                        tvCartNum.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen switches back to the first tab, and live picks refresh the
        // count, since the cart screen can remove goods.
        changedTab(llOne);
        if (!isPushVideo) {
            requestGetCartNum();
        }
    }

    @Override
    public void onAdd(GoodModel goodModel,int postion) {
      addGood(goodModel,postion);
    }
    /**
     * For live goods, refreshes the badge after a fragment adds an item; short-video picks have no
     * cart count.
     */
    private void addGood(GoodModel model, int postion) {

        if (!isPushVideo) {
            requestGetCartNum();
        }
    }


    /**
     * The extra keys must match those read in initView. lid and gid go to the first tab's
     * fragment, and type goes to the second.
     */
    public static void start(Context context, String lid, boolean isPushVideo,boolean isStartLive,String gid,int type) {
        Intent intent = new Intent(context, LiveCartAddGoodListActivity.class);
        intent.putExtra("lid", lid);
        intent.putExtra("isPushVideo", isPushVideo);
        intent.putExtra("isStartLive", isStartLive);
        intent.putExtra("gid", gid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
