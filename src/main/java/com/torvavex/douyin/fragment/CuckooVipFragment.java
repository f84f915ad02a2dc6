/*
 * Loads the user's VIP status and purchase details from the server and shows them in a list whose
 * header holds a banner, the price, the expiry date and buy buttons. requestVipMainData runs from
 * initData and again on every onResume. Each successful reply inflates a new header, rebuilds the
 * CuckooVipAdapter from the VIP rules and sets it on the list. The response is stored in vipBean
 * so that banner clicks can look up slideshow links. The ButterKnife binding created in
 * onCreateView fills the three view fields, and onDestroyView releases it.
 */
package com.torvavex.douyin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVipAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.VipMainBean;
import com.torvavex.douyin.ui.CuckooVipBuyActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.SmoothScrollLayout;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CuckooVipFragment extends CuckooBaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by the ButterKnife binding and set back to null when onDestroyView unbinds, so an
     * asynchronous callback must check it before use.
     */
    RecyclerView mRvContentList;
    private List<VipMainBean.VipRulesBean> list = new ArrayList<>();
    private CuckooVipAdapter cuckooVipAdapter;
    /**
     * Holds the most recent parsed response; the banner click listener reads the slideshow from
     * here rather than from its own copy.
     */
    private VipMainBean vipBean;
    private View headView;
    /**
     * Slideshow image URLs shared with whichever banner is current; each successful request clears
     * and refills it in slideshow order.
     */
    private List<String> list_path = new ArrayList<>();
    /**
     * Fixed masked strings handed to smoothScrollLayout for display; they never change at run
     * time.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Reassigned every time a response arrives, so onDestroy stops only the banner created last.
     */
    Banner banner;
    SmoothScrollLayout smoothScrollLayout;
    LinearLayout llGetCoin;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initData() {
        requestVipMainData();
    }

    @Override
    public void initView(View view) {
        // Clearing first keeps the list from doubling if initView runs again on the same instance.
        datas.clear();

        datas.add("188****2346");
        datas.add("178****8345");
        datas.add("138****6854");
        datas.add("188****2089");
        datas.add("139****0385");
        datas.add("158****4125");
        datas.add("178****2845");
        datas.add("183****0385");
        datas.add("188****2346");
        datas.add("178****8345");
        datas.add("138****4356");
        datas.add("178****2847");
        datas.add("139****0385");
        datas.add("158****4125");
        datas.add("188****2445");
        datas.add("139****0385");
        datas.add("158****2346");
        datas.add("147****8345");
        datas.add("138****4345");
        datas.add("188****2298");
        datas.add("139****0385");
        datas.add("187****4625");
        datas.add("178****2844");
        datas.add("139****0375");
        // Dereferences llGetCoin, so the ButterKnife binding in onCreateView must already have
        // filled it; the click opens a web page whose URL comes from the application's init data.
        llGetCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooWebViewActivity.openH5Activity(getActivity(), true, getString(R.string.get_coin),
                        CuckooApplication.getInitBean().getWin_virtual_coin_img());
            }
        });
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_vip_task, null);
        banner = headView.findViewById(R.id.banner);
        TextView btn_buy = headView.findViewById(R.id.tv_buy);
        RelativeLayout rl_buy = headView.findViewById(R.id.rl_buy);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        // list_path is still empty at this point; the images arrive with the first successful
        // request.
        banner.setImages(list_path);
        smoothScrollLayout.setData(datas);
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CuckooVipBuyActivity.class);
                startActivity(intent);
            }
        });
        rl_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CuckooVipBuyActivity.class);
                startActivity(intent);
            }
        });
        // Only the layout manager is set here; requestVipMainData sets the adapter once data
        // arrives.
        mRvContentList.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops auto-play only on the banner held in the field, which is the last one assigned.
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, for example after returning from CuckooVipBuyActivity, so
        // that VIP status and expiry stay current.
        requestVipMainData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    private void requestBonusTableData() {
    }

    /**
     * 请求VIP文案
     */
    private void requestVipMainData() {
        // Calls getToken on the user model with no null check, so a user model must exist before
        // this fragment requests data.
        String token = CuckooModelUtils.getUserInfoModel().getToken();
        CuckooApiUtils.requestVipData(token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = cuckooApiResultUtils.getResult(response.body());
                // If getResult returns null, nothing in the UI is updated.
                if (result != null) {
                    VipMainBean vipBean = VipMainBean.objectFromData(result);
                    CuckooVipFragment.this.vipBean = vipBean;
                    list_path.clear();
                    // Each slide contributes its picture URL, so the positions in list_path match
                    // the indexes into getSlideshow used by the click listener.
                    if(vipBean.getSlideshow().size()>0){
                        for (int i = 0; i < vipBean.getSlideshow().size(); i++) {
                            list_path.add(vipBean.getSlideshow().get(i).getPlug_ad_pic());
                        }
                    }
                    // A new header is inflated for each response, and its views are looked up from
                    // that new header.
                    headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_vip_task, null);
                    banner = headView.findViewById(R.id.banner);
                    TextView tv_vip_time = headView.findViewById(R.id.tv_vip_time);
                    TextView btn_buy = headView.findViewById(R.id.tv_buy);
                    TextView tv_vip_price = headView.findViewById(R.id.tv_vip_price);
                    RelativeLayout rl_buy = headView.findViewById(R.id.rl_buy);
                    tv_vip_price.setText(vipBean.getVip_money());
                    // is_vip must not be null, or equals throws; only the exact string "1" counts
                    // as VIP and shows the expiry date, otherwise the buy button is shown.
                    if (vipBean.getIs_vip().equals("1")) {
                        tv_vip_time.setVisibility(View.VISIBLE);
                        // vip_time is in seconds and Date expects milliseconds; for example, 86400
                        // times 1000L gives 86,400,000 ms. The L suffix keeps the product a long
                        // instead of letting it overflow int.
                        tv_vip_time.setText(getString(R.string.expiration_date) + TimeUtils.date2String(new Date(vipBean.getVip_time() * 1000L)));
                        // Saves the raw seconds value as a string, not the formatted date.
                        SharedPerferenceUtil.saveVipTime(String.valueOf(CuckooVipFragment.this.vipBean.getVip_time()));
                    } else {
                        btn_buy.setVisibility(View.VISIBLE);
                    }
                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(context).load((String) path).into(imageView);
                        }
                    });
                    banner.setImages(list_path);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            // The index i is used directly on the slideshow list; a slide with an
                            // empty URL shows a toast instead of opening a page.
                            if (TextUtils.isEmpty(CuckooVipFragment.this.vipBean.getSlideshow().get(i).getPlug_ad_url())) {
                                ToastUtil.showShortToast(getString(R.string.banner_img_path_empty));
                            } else {
                                CuckooWebViewActivity.openH5Activity(getContext(), true, getString(R.string.detail),
                                        CuckooVipFragment.this.vipBean.getSlideshow().get(i).getPlug_ad_url());
                            }
                        }
                    });
                    btn_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CuckooVipBuyActivity.class);
                            startActivity(intent);
                        }
                    });
                    rl_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CuckooVipBuyActivity.class);
                            startActivity(intent);
                        }
                    });
                    list.clear();
                    // is_vip must be a numeric string here because parseInt throws
                    // NumberFormatException otherwise; the adapter receives the rule list from the
                    // response itself.
                    cuckooVipAdapter = new CuckooVipAdapter(vipBean.getVip_rules(), Integer.parseInt(vipBean.getIs_vip()), getActivity());
                    cuckooVipAdapter.addHeaderView(headView);
                    // The reply can arrive after onDestroyView has unbound the list and set it to
                    // null; the check skips setting the adapter in that case.
                    if (mRvContentList != null) {
                        mRvContentList.setAdapter(cuckooVipAdapter);
                    }
                    // Started only after the images and click listener are set, so auto-play
                    // begins with the final data.
                    banner.start();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before any code that touches the bound fields; keeps the Unbinder so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; a second call would throw.
        unbinder.unbind();
    }
}
