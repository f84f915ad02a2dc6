/*
 * Lists a live room's members page by page in a bottom dialog and lets the viewer manage one: set
 * or remove admin, mute for the session or permanently, lift a mute, or remove them from the room.
 * getRoomMember loads the page held in page; onRefresh resets it to 1, and onLoadMoreRequested
 * advances it while the paging figures from the last response allow more. Tapping a row's manage
 * icon builds a menu whose labels depend on the member's flags and on whether the viewer created
 * the room. Successful admin and mute calls update the member in place and refresh the adapter.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveManagerUserListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BottomMenuModel;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.model.CuckooLiveUserListModel;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooLiveUserManagerListDialogFragment extends CuckooBaseDialogFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Used only for the layout manager and the adapter; set by the constructor.
     */
    private Context context;

    RecyclerView rvList;
    SwipeRefreshLayout dataListSwipe;
    EditText search_view;
    ImageView searchIv;

    private List<CuckooUserListInfoBean> userListBean = new ArrayList<>();
    private LiveManagerUserListAdapter liveUserListAdapter;

    /**
     * Page asked for by the next getRoomMember call; starts at 1.
     */
    private int page = 1;
    /**
     * Room id sent with every member, admin, mute and removal request.
     */
    private String lid;
    /**
     * Room creator's user id; compared with the viewer's uid to decide whether admin options
     * appear, and passed to the adapter.
     */
    private String createrId;

    public CuckooLiveUserManagerListDialogFragment(Context context,String lid,String createrId) {
        this.context = context;
        this.lid = lid;
        this.createrId = createrId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_manager_list_dialog;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        rvList.setLayoutManager(new LinearLayoutManager(context));
        liveUserListAdapter = new LiveManagerUserListAdapter(context, userListBean,createrId);
        rvList.setAdapter(liveUserListAdapter);
        dataListSwipe.setOnRefreshListener(this);
        liveUserListAdapter.setOnItemClickListener(this);
        liveUserListAdapter.setOnItemChildClickListener(this);
        // Load more is tied to rvList and switched off while the loaded rows do not fill the
        // screen, so a short first page does not trigger paging.
        liveUserListAdapter.setOnLoadMoreListener(this, rvList);
        liveUserListAdapter.disableLoadMoreIfNotFullPage();
        // The adapter shows this layout whenever the list is empty, so no separate empty view is
        // toggled here.
        liveUserListAdapter.setEmptyView(R.layout.null_view);
        getRoomMember();
        setSearchListener();
    }
    private void setSearchListener() {
        search_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
    }

    private void getRoomMember() {
        CuckooApiUtils.requestMemberList(CuckooModelUtils.getUserInfoModel().getToken(), lid, page, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // getResult serves only as a gate here; the full body is parsed again below with
                // fastjson into the list model.
                String listData = new CuckooApiResultUtils<String>().getResult(response.body());

                if (listData != null) {
                    CuckooLiveUserListModel bean = JSON.parseObject(response.body(), CuckooLiveUserListModel.class);
                    CuckooLiveUserListModel.DataBeanX data =bean.getData();
                    List<CuckooUserListInfoBean> list = new ArrayList<>();

                    dataListSwipe.setRefreshing(false);

                    // These stored paging figures feed onLoadMoreRequested.
                    total = data.getTotal();
                    per_page = data.getPer_page();
                    current_page = data.getCurrent_page();

                    //第一页且返回空列表时保持空列表
                    if (data.getCurrent_page()!=1||!data.getData().toString().equals("[]")){
                        list = data.getData();
                    }
                    dataListSwipe.setRefreshing(false);
                    // Page 1 (first load or refresh) replaces the list; later pages append to it.
                    if (page == 1) {
                        userListBean.clear();
                    }

                    // An empty page tells the adapter there is nothing more to load; otherwise
                    // load more is re-armed for the next scroll.
                    if (list.size() == 0) {
                        liveUserListAdapter.loadMoreEnd();
                    } else {
                        liveUserListAdapter.loadMoreComplete();
                    }
                    userListBean.addAll(list);
                    liveUserListAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure, shows a long toast saying the audience list could not be fetched,
                // followed by the exception text.
                ToastUtils.showLong("获取观众列表失败 error:" + response.getException().toString());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response clear the list before adding rows.
        page = 1;
        getRoomMember();
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops once the loaded pages cover the total. Example: per_page 20, current_page 2 and
        // total 35 give 40 > 35, so loading ends. With total 40, 40 > 40 is false, so page 3 is
        // requested; it comes back empty, which also ends loading.
        if(per_page*current_page>total){
            liveUserListAdapter.loadMoreEnd();
        } else {
            page++;
            getRoomMember();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes userListBean directly, which matches the rows because the adapter was
        // built on this list.
        CuckooUserListInfoBean userListInfoBean =userListBean.get(position);
        switch (view.getId()) {
            case R.id.ic_user_manager:
                showMoreMenu(userListInfoBean);
                break;
            default:
                break;
        }
    }

    private void showMoreMenu(CuckooUserListInfoBean userListInfoBean) {
        List<BottomMenuModel> items = new ArrayList<>();
        // Only the room creator sees the admin toggle; its label follows is_admin, where 1 means
        // the member is already an admin.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(createrId)){
            if (userListInfoBean.getIs_admin()==1){
                items.add(new BottomMenuModel("取消管理员", getContext().getResources().getColor(R.color.color_333333)));
            }else {
                items.add(new BottomMenuModel("设为管理员", getContext().getResources().getColor(R.color.color_333333)));
            }
        }

        // The session-mute label flips to "lift" whenever is_bidden is 1, whatever the mute type.
        items.add(new BottomMenuModel(userListInfoBean.getIs_bidden() ==1
                ? "解除本场禁言" : "本场禁言",
                getContext().getResources().getColor(R.color.color_333333)));

        // The permanent label flips only for a permanent mute (banned_type 2). Example: a member
        // with is_bidden 1 and banned_type 1 is offered lifting the session mute plus a permanent
        // mute.
        items.add(new BottomMenuModel(userListInfoBean.getIs_bidden() ==1 &&userListInfoBean.getBanned_type() == 2
                ? "解除永久禁言" : "永久禁言",
                getContext().getResources().getColor(R.color.color_333333)));

        items.add(new BottomMenuModel("踢出房间",
                getContext().getResources().getColor(R.color.menu_red)));

        UiHelper.showBottomColorMenuListDialog(getContext(), items, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialogInterface, int which) {
                BottomMenuModel model = items.get(which);
                // Dispatch matches on the label text, so each case string must equal the label
                // built above. The two numbers passed to onBannedListener are the mute type (1
                // session, 2 permanent) and the action (1 mute, 2 lift).
                switch (model.getName()) {
                    case "取消管理员":
                        onCancelAdminListener(userListInfoBean);
                        break;
                    case "设为管理员":
                        onSetAdminListener(userListInfoBean);
                        break;
                    case "本场禁言":
                        onBannedListener(userListInfoBean,1,1);
                        break;
                    case "永久禁言":
                        onBannedListener(userListInfoBean,2,1);
                        break;
                    case "解除本场禁言":
                        onBannedListener(userListInfoBean,1,2);
                        break;
                    case "解除永久禁言":
                        onBannedListener(userListInfoBean,2,2);
                        break;
                    case "踢出房间":
                        onGoOutListener(userListInfoBean.getUid());
                    default:
                        break;

                }
            }
        }).build().show();
    }

    /**
     * 设置管理员
     */
    public void onSetAdminListener(CuckooUserListInfoBean userListInfoBean){
        // Setting and cancelling go through the same setAdminStatus call with the same arguments;
        // only the flag written on success differs.
        CuckooApiUtils.setAdminStatus(userListInfoBean.getUid(), lid, CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("callback",response.body());
                Boolean result = new CuckooApiResultUtils<Boolean[]>().getSimpleCheckResult(response.body());
                // A successful check updates the member's flag in place, so the row and the next
                // menu reflect it without a reload.
                if (result){
                    userListInfoBean.setIs_admin(1);
                    liveUserListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 取消管理员
     */
    public void onCancelAdminListener(CuckooUserListInfoBean userListInfoBean){
        CuckooApiUtils.setAdminStatus(userListInfoBean.getUid(), lid, CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("callback",response.body());
                Boolean result = new CuckooApiResultUtils<Boolean[]>().getSimpleCheckResult(response.body());
                if (result){
                    userListInfoBean.setIs_admin(0);
                    liveUserListAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 踢出房间
     */
    public void onGoOutListener(String uid){
        // Sends uid, room id, token and 60; the member list is not changed after the response.
        CuckooApiUtils.setGoOutStatus(uid, lid,CuckooModelUtils.getUserInfoModel().getToken(),60,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("callback",response.body());
                new CuckooApiResultUtils<Boolean[]>().getSimpleCheckResult(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 禁言或解除禁言
     */
    public void onBannedListener(CuckooUserListInfoBean userListInfoBean,int banned_type,int actionType){
        // Appending "" turns the uid into a string before sending.
        CuckooApiUtils.setBannedStatus(userListInfoBean.getUid()+"", lid,CuckooModelUtils.getUserInfoModel().getToken(),banned_type,actionType,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("callback",response.body());
                Boolean result = new CuckooApiResultUtils<Boolean[]>().getSimpleCheckResult(response.body());
                if (result){
                    // Mirrors the request locally: action 1 sets is_bidden to 1 and any other
                    // action sets it to 0. banned_type records the type sent, so lifting a mute
                    // also overwrites the stored type.
                    userListInfoBean.setIs_bidden(actionType==1?1:0);
                    userListInfoBean.setBanned_type(banned_type);
                    liveUserListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog to the bottom, stretches it over the whole window and gives it a
        // transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));

        // Guarded because EventBus rejects a second registration; undone in onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty handler whose annotation gives EventBus the subscriber method it needs for register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                // Back closes an open search box first and otherwise dismisses; unlike the pusher
                // dialog, no reload follows.
                if (search_view.getVisibility()==View.VISIBLE){
                    searchIv.setVisibility(View.VISIBLE);
                    search_view.setVisibility(View.GONE);
                }else {
                    dismiss();
                }
                break;
            case R.id.iv_top_search:
                searchIv.setVisibility(View.GONE);
                search_view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
