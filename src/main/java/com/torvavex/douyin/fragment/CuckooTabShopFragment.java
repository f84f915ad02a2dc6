/*
 * Runs the shop tab. On every resume it fetches the shop page info, copies the shop state and
 * marketing type into the saved user model, and fills the header with avatar, name, status and
 * three amounts. Clicks that depend on shop state do not act on cached data: onViewClicked passes
 * the clicked view id to requestShopFragmentData, which fetches again and then branches on that
 * id. Certification checks go through a separate request before opening the live setup or the
 * real-name screens. Other rows open fixed screens, or web pages whose addresses come from the
 * application's init data.
 */
package com.torvavex.douyin.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.IsCertificationBean;
import com.torvavex.douyin.bean.ShopPageInfoBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.ui.AddShopInfoActivity;
import com.torvavex.douyin.ui.CuckooAuthActivity;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;
import com.torvavex.douyin.ui.CuckooMyCollectionActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.LiveHistoryListActivity;
import com.torvavex.douyin.ui.OpenShopTextActivity;
import com.torvavex.douyin.ui.ShopGoodActivity;
import com.torvavex.douyin.ui.ShopInfoEditActivity;
import com.torvavex.douyin.ui.ShopOrderActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooTabShopFragment extends CuckooBaseFragment {

    /**
     * These header views are written by setView only, after a successful fetch made with action 0.
     */
    CircleImageView ivHead;
    TextView tvName;
    TextView tvStatus;
    TextView tvIncome;
    TextView tvBlance;
    TextView tvTicket;

    /**
     * Holds the latest parsed shop info, replaced on each successful fetch and read by setView and
     * the create-live branch.
     */
    private ShopPageInfoBean shopPageInfoBean;

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Action 0 means refresh the header only. Android resource ids are never 0, so this value
        // cannot collide with a click id.
        requestShopFragmentData(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_tab_shop;
    }

    /**
     * 用来判断当前点击的哪个操作 并拿到最新数据
     */
    private void requestShopFragmentData(int actionType) {

        // actionType is either 0 or the id of the clicked row. The branch runs inside the callback
        // so each check sees the server's current shop state rather than a value cached when the
        // tab was last shown.
        CuckooApiUtils.gerShopPageInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    shopPageInfoBean = JSON.parseObject(result, ShopPageInfoBean.class);
                    if (shopPageInfoBean != null) {
                        UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();
                        // The user model is updated and saved before branching, so the getIs_shop
                        // calls below read the values just returned.
                        userInfoModel.setIs_shop(shopPageInfoBean.getIs_shop());
                        userInfoModel.setMarketing_type(shopPageInfoBean.getMarketing_type());
                        SaveData.getInstance().saveData(userInfoModel);


                        // The return statements below leave the whole callback, not just the
                        // switch.
                        switch (actionType) {
                            case 0:
                                setView();
                                break;
                            case R.id.ll_apply_shop:
                                // State -1 opens the introductory page. States 0, 1 and 2 open the
                                // add-shop screen with that same state as its mode. Any other
                                // value does nothing.
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == -1) {
                                    OpenShopTextActivity.start(getContext());
                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 0) {
                                    AddShopInfoActivity.start(getActivity(), 0);

                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1) {
                                    AddShopInfoActivity.start(getActivity(), 1);
                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 2) {
                                    AddShopInfoActivity.start(getActivity(), 2);
                                }

                                break;
                            case R.id.ll_good_manager:
                                // Goods, orders and shop info all need state exactly 1; otherwise
                                // a short toast is shown and the callback returns.
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1) {
                                    ToastUtil.showShortToast("还未拥有商铺");
                                    return;
                                }
                                ShopGoodActivity.start(getContext());
                                break;
                            case R.id.ll_order_manager:
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1) {
                                    ToastUtil.showShortToast("还未拥有商铺");
                                    return;
                                }
                                ShopOrderActivity.start(getContext());

                                break;
                            case R.id.ll_create_live:
                                // Only a positive marketing type leads on to the certification
                                // check. Zero or a negative value opens no screen and shows no
                                // message.
                                if (shopPageInfoBean.getMarketing_type() > 0)
                                    createLive();
                                break;
                            case R.id.ll_shop_info:
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1) {
                                    ToastUtil.showShortToast("还未拥有商铺");
                                    return;
                                }
                                ShopInfoEditActivity.start(getContext());
                                break;
                        }

                    }
                }
            }

        });
    }

    private void setView() {
        GlideUtils.loadHeadImgToView(shopPageInfoBean.getHeadpic(), ivHead);
        tvName.setText(shopPageInfoBean.getNickname());
        tvStatus.setText(shopPageInfoBean.getMarketing_type_name());
        // Amounts are divided by 100 for display. For example, 12345 becomes 123.45 and shows as
        // ¥123.45, while 0 or a negative value shows ¥0.00.
        tvIncome.setText("¥" + ((shopPageInfoBean.getMoney_await() > 0) ? String.format("%.2f", (shopPageInfoBean.getMoney_await() / 100.)) : "0.00"));
        tvBlance.setText("¥" + ((shopPageInfoBean.getMoney() > 0) ? String.format("%.2f", (shopPageInfoBean.getMoney() / 100.)) : "0.00"));
        // The income value is shown as it arrives, with no scaling or currency sign.
        tvTicket.setText(shopPageInfoBean.getIncome() + "");
    }

    /**
     * Dispatches row clicks by view id. Shop-gated rows refetch shop info first, ll_auth runs the
     * certification check, and the rest open a screen or a titled web page at once.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_apply_shop:
                requestShopFragmentData(R.id.ll_apply_shop);

                break;
            case R.id.ll_create_live:
                requestShopFragmentData(R.id.ll_create_live);
                break;
            case R.id.ll_shop_info:
                requestShopFragmentData(R.id.ll_shop_info);
                break;
            case R.id.ll_good_manager:
                requestShopFragmentData(R.id.ll_good_manager);
                break;
            case R.id.ll_order_manager:
                requestShopFragmentData(R.id.ll_order_manager);
                break;
            case R.id.ll_auth:
                get_is_certification();
                break;
            case R.id.ll_my_live:
                Intent intent = new Intent(getContext(), LiveHistoryListActivity.class);
                // Starts the activity through the context rather than through the fragment, unlike
                // the neighbouring rows.
                getContext().startActivity(intent);
                break;
            case R.id.ll_shop_collection:

                startActivity(new Intent(getContext(), CuckooMyCollectionActivity.class));
                break;
            case R.id.ll_yun_cang:

                // Web page addresses are read from the application's init data at click time, so
                // the init bean and its vue_url must already be loaded.
                CuckooWebViewActivity.openH5Activity(getContext(), true, "云仓", CuckooApplication.getInitBean().getVue_url().getGiving_url());

                break;
            case R.id.ll_client:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "我的客户", CuckooApplication.getInitBean().getVue_url().getCustomer_url());
                break;
            case R.id.ll_references:

                CuckooWebViewActivity.openH5Activity(getContext(), true, "我的推荐人", CuckooApplication.getInitBean().getVue_url().getSuperior_url());
                break;
            case R.id.ll_promotion_name:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "推广名片", CuckooApplication.getInitBean().getVue_url().getRecommend_url());
                break;
            case R.id.rl_blance:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "余额", CuckooApplication.getInitBean().getVue_url().getEarnings_url());
                break;
            case R.id.rl_ticket:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "金票", CuckooApplication.getInitBean().getVue_url().getMyearnings_url());
                break;
            case R.id.rl_income:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "待收益", CuckooApplication.getInitBean().getVue_url().getWaiting_earning_url());
                break;
        }
    }

    /**
     * Opens the live push setup only when the certification state is 1; any other state shows a
     * short toast instead.
     */
    private void createLive() {
        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    Log.d("lydata", result.toString());
                    IsCertificationBean isCertificationBean = JSON.parseObject(result, IsCertificationBean.class);

                    //1为已经通过实名认证
                    if (isCertificationBean.getState() == 1) {
                        Intent intent = new Intent(getContext(), CuckooLivePushSettingActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShortToast("通过实名认证后方可直播");
                    }


                }

            }
        });
    }

    /**
     * Maps certification state to an action. States 1 and 3 only show a toast, 0 opens the
     * certification screen, and 2 asks for confirmation before opening it. Any other value does
     * nothing.
     */
    private void get_is_certification() {


        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    Log.d("lydata", result.toString());
                    IsCertificationBean isCertificationBean = JSON.parseObject(result, IsCertificationBean.class);

                    //1为已经通过实名认证
                    if (isCertificationBean.getState() == 1) {
                        ToastUtil.showShortToast("已实名认证");
                    } else if (isCertificationBean.getState() == 3) {
                        ToastUtil.showShortToast(getString(R.string.state_apply));
                    } else if (isCertificationBean.getState() == 0) {
                        Intent intent = new Intent(getContext(), CuckooAuthActivity.class);
                        startActivity(intent);
                    } else if (isCertificationBean.getState() == 2) {
                        // Only the right button reopens certification; the left button's callback
                        // is empty.
                        new ConfirmDialog(getContext()).setContent(getString(R.string.real_auth_is_not_pass)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {

                                Intent intent = new Intent(getContext(), CuckooAuthActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        }).show();
                    }


                }

            }
        });

    }


}
