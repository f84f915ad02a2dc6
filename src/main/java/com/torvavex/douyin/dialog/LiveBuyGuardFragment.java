/*
 * Bottom-sheet dialog for buying or renewing a guard subscription for a live host. initView sets
 * up a horizontal list of guard types and a vertical list of the selected type's privileges, shows
 * the user's coin balance and starts requestGetData. That request fills the lists and selects the
 * first type; tapping a type in onItemClick swaps the selection and its privileges. The buy
 * button, bound through the view-binding class to onViewClicked, asks for confirmation and calls
 * the purchase API; on success it announces the purchase to the live group chat, stores the new
 * coin balance, posts a BuyGuardEvent and closes. Both lists share the types and privileges lists
 * with their adapters, so those lists are edited in place and followed by adapter updates.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGuardTypeAdapter;
import com.torvavex.douyin.adapter.LiveGuardTypePrivilegeAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.LiveBuyGuardBean;
import com.torvavex.douyin.bean.LiveBuyGuardDataBean;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.BuyGuardEvent;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.model.CustomMsgBuyGuard;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBuyGuardFragment extends CuckooBaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These views are assigned by LiveBuyGuardFragment_ViewBinding, which needs package access to
     * set them.
     */
    RecyclerView rvGuardType;
    RelativeLayout rlGuardType;
    RecyclerView rvGuardPrivilege;
    TextView tvCoin;
    TextView tv_buy_guard;


    private Context context;
    private LiveGuardTypeAdapter liveGuardTypeAdapter;
    private LiveGuardTypePrivilegeAdapter liveGuardTypePrivilegeAdapter;
    private List<LiveBuyGuardDataBean.DataBean> types = new ArrayList<>();
    private List<LiveBuyGuardDataBean.DataBean.PrivilegeBean> privileges = new ArrayList<>();
    /**
     * lid and touid identify the live session and host for the purchase call, groupId is the chat
     * group that receives the purchase notice, and isAdmin is copied onto that notice's sender.
     */
    private String lid, touid, groupId, isAdmin;
    /**
     * Whether the viewer already guards this host; it only changes wording, "续费" (renew) versus
     * "开通" (open), not the request sent.
     */
    private boolean isGuard;
    /**
     * Currently chosen guard type; it stays null until data arrives, and onViewClicked returns
     * early while it is null.
     */
    private LiveBuyGuardDataBean.DataBean selectGuard;

    public LiveBuyGuardFragment(Context context, String lid, String touid, String groupId, String isAdmin, boolean isGuard) {
        this.context = context;
        this.lid = lid;
        this.touid = touid;
        this.groupId = groupId;
        this.isAdmin = isAdmin;
        this.isGuard = isGuard;
    }

    @Override
    public void initView(View rootView) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rvGuardType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        liveGuardTypeAdapter = new LiveGuardTypeAdapter(types, context, rlGuardType);
        rvGuardType.setAdapter(liveGuardTypeAdapter);
        liveGuardTypeAdapter.setOnItemClickListener(this);

        tvCoin.setText(CuckooModelUtils.getUserInfoModel().getCoin() + "");

        rvGuardPrivilege.setLayoutManager(new LinearLayoutManager(context));
        liveGuardTypePrivilegeAdapter = new LiveGuardTypePrivilegeAdapter(privileges, context);
        rvGuardPrivilege.setAdapter(liveGuardTypePrivilegeAdapter);

        // The button reads as renew for an existing guard and as open-now otherwise.
        tv_buy_guard.setText(isGuard ? "续费" : "立即开通");

        requestGetData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // rejects; onStop unregisters so each visible period has one registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void requestGetData() {

        CuckooApiUtils.getBuyGuardData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", response.body() + "");

                String result = new CuckooApiResultUtils<String>().getResult(response.body());

                // A null result means the response did not pass the API result check, and the
                // lists are left unchanged.
                if (result != null) {
                    LiveBuyGuardDataBean bean = LiveBuyGuardDataBean.objectFromData(response.body());
                    types.clear();
                    types.addAll(bean.getData());
                    // The first type becomes the default selection, so the buy button works
                    // without a tap, and its privileges are shown at once.
                    liveGuardTypeAdapter.setSelect(0);

                    selectGuard = types.get(0);

                    privileges.clear();
                    privileges.addAll(types.get(0).getPrivilege());
                    liveGuardTypePrivilegeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void onViewClicked() {
        if (selectGuard == null) {
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(getContext());

        // The prompt quotes the selected type's coin price and name, and uses 续费 or 开通 according
        // to isGuard; onClickLeft is empty, so cancelling sends no request.
        dialog.setTitle("提示").setTitleTextSizeSp(20).showTitle().setContent("您将花费" + selectGuard.getGuard_coin() + "金币,为主播" + (isGuard ? "续费" : "开通") + selectGuard.getGuard_name() + "守护？").setRightButtonTextColor(getResources().getColor(R.color.main_color)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                CuckooApiUtils.buyGuard(selectGuard.getGuard_id(), touid, lid, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("lyresbody", response.body() + "");
                        String result = new CuckooApiResultUtils<String>().getResult(response.body());
                        if (result != null) {
                            LiveBuyGuardBean bean = LiveBuyGuardBean.objectFromData(response.body());

                            // After a successful purchase the group chat is told, with the sender
                            // marked by isAdmin; the null callback means the send result is not
                            // checked.
                            CustomMsgBuyGuard customMsgBuyGuard = new CustomMsgBuyGuard();
                            customMsgBuyGuard.getSender().setIs_admin(isAdmin);
                            IMMessageMgr.sendMsgGroup(groupId, customMsgBuyGuard, null);

                            // The returned balance replaces the cached user's coin and is saved,
                            // so later reads of the user model, like the one in initView, show the
                            // deducted amount.
                            UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();
                            userInfoModel.setCoin(bean.getData().getCoin());
                            SaveData.getInstance().saveData(userInfoModel);

                            tvCoin.setText(bean.getData().getCoin() + "");
                            // Other EventBus subscribers learn of the purchase through this event;
                            // dismiss follows, so the dialog closes only after a successful
                            // purchase.
                            BuyGuardEvent buyGuardEvent = new BuyGuardEvent();
                            EventBus.getDefault().post(buyGuardEvent);

                            dismiss();
                        }
                    }
                });

            }


            @Override
            public void onClickLeft() {

            }
        }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_buy_guard_dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The selection, the highlight and the privileges all come from the same index i, so the
        // three stay in step.
        selectGuard = types.get(i);
        liveGuardTypeAdapter.setSelect(i);
        privileges.clear();
        privileges.addAll(types.get(i).getPrivilege());
        liveGuardTypePrivilegeAdapter.notifyDataSetChanged();
    }

}
