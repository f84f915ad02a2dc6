/*
 * Bottom half-screen dialog that lists a live room's guardians, with pull-to-refresh, paging and a
 * button to open or renew guard. getGuardInfo fetches the page held in page. Refresh and a
 * BuyGuardEvent reset page to 1, load-more increments it, and a failed load-more rolls it back. On
 * page 1 the top guardian goes into a header view and the rest into the list; later pages are
 * appended. The room arguments are saved in the state bundle so a recreated instance can rebuild
 * them.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGuardUserAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.LiveGuardUserListBean;
import com.torvavex.douyin.event.BuyGuardEvent;
import com.torvavex.douyin.ui.liveview.LiveGuardTableHeaderView;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGuardTableDialog extends CuckooBaseDialogFragment
        implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener
        ,BaseQuickAdapter.RequestLoadMoreListener{

    RecyclerView userListRv;
    SwipeRefreshLayout dataListSwipe;
    TextView tvGuardNum,tvOpenGuard;
    View null_view_guard;

    private Context context;
    private String lid,touid,groupId,isAdmin;
    private boolean isGuard;

    private int page = 1;

    /**
     * Top entry of the latest page 1, shown in the header rather than the list; it is null after
     * an empty page 1.
     */
    private LiveGuardUserListBean.DataBean firstUser;
    private LiveGuardTableHeaderView liveGuardTableHeaderView;

    private LiveBuyGuardFragment liveBuyGuardFragment;

    /**
     * Lets the framework recreate the dialog. Such an instance starts with null fields until
     * onCreate restores them.
     */
    public LiveGuardTableDialog() {
    }

    public LiveGuardTableDialog(Context context,String lid,String touid,String groupId,String isAdmin,boolean isGuard){
        this.context = context;
        this.lid = lid;
        this.touid = touid;
        this.groupId = groupId;
        this.isAdmin = isAdmin;
        this.isGuard = isGuard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated instance reaches this branch: lid is null because the no-argument
        // constructor ran, and the bundle holds what onSaveInstanceState wrote. context is not in
        // the bundle, so it is taken from the hosting activity.
        if (lid == null && savedInstanceState != null) {
            context = getActivity();
            lid = savedInstanceState.getString("lid");
            touid = savedInstanceState.getString("touid");
            groupId = savedInstanceState.getString("groupId");
            isAdmin = savedInstanceState.getString("isAdmin");
            isGuard = savedInstanceState.getBoolean("isGuard");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lid", lid);
        outState.putString("touid", touid);
        outState.putString("groupId", groupId);
        outState.putString("isAdmin", isAdmin);
        outState.putBoolean("isGuard", isGuard);
    }

    @Override
    public void initView(View view) {
        // 去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        userListRv.setLayoutManager(new LinearLayoutManager(context));
        liveGuardUserAdapter = new LiveGuardUserAdapter(context, userList);
        userListRv.setAdapter(liveGuardUserAdapter);

        dataListSwipe.setOnRefreshListener(this);
        liveGuardUserAdapter.setOnItemClickListener(this);
        liveGuardUserAdapter.setOnLoadMoreListener(this, userListRv);
        // Stops load-more from triggering when the first page does not fill the list's height.
        liveGuardUserAdapter.disableLoadMoreIfNotFullPage();
        // 加载守护列表
        getGuardInfo();

        // When touid is the logged-in user's uid, the button is hidden; otherwise its label
        // follows isGuard.
        if (touid.equals(CuckooModelUtils.getUserInfoModel().getUid())){
            tvOpenGuard.setVisibility(View.GONE);
        } else {
            tvOpenGuard.setVisibility(View.VISIBLE);
            setGuardText();
        }
    }

    private void setGuardText(){
        if (isGuard){
            tvOpenGuard.setText("续费守护");
        } else {
            tvOpenGuard.setText("开通守护");
        }
    }

    private void getGuardInfo(){
        CuckooApiUtils.getGuardUserList(lid, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody",""+response.body());

                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                // When getResult yields null, the failure path runs, the same as for a network
                // error.
                String data = apiResultUtils.getResult(response.body());
                if (data != null){
                    final LiveGuardUserListBean liveGuardUserListBean = LiveGuardUserListBean.objectFromData(data);
                    dataListSwipe.setRefreshing(false);
                    total = liveGuardUserListBean.getTotal();
                    per_page = liveGuardUserListBean.getPer_page();
                    current_page = liveGuardUserListBean.getCurrent_page();

                    // isGuard is refreshed from the server on every successful load. This keeps
                    // the label, and the value later passed to LiveBuyGuardFragment, in step with
                    // purchases.
                    isGuard = liveGuardUserListBean.getIs_guard() == 1;
                    setGuardText();

                    dataListSwipe.setRefreshing(false);
                    // An empty page marks the end for the adapter's load-more footer. A non-empty
                    // page only completes this load, so another can follow.
                    if (liveGuardUserListBean.getData().size() == 0) {
                        liveGuardUserAdapter.loadMoreEnd();
                    } else {
                        liveGuardUserAdapter.loadMoreComplete();
                    }

                    // On page 1 the first entry goes in the header and the rest in the list, e.g.
                    // 10 entries give 1 header and 9 rows. If page 1 comes back empty, the list,
                    // header and firstUser are cleared.
                    if (page == 1) {
                        userList.clear();
                        if (liveGuardUserListBean.getData().size() > 0) {
                            // 第一位单独显示在头部
                            for (int i = 0; i < liveGuardUserListBean.getData().size(); i++){
                                if (i == 0){
                                    firstUser = liveGuardUserListBean.getData().get(i);
                                } else {
                                    userList.add(liveGuardUserListBean.getData().get(i));
                                }
                            }
                            // Old headers are removed first, so repeated refreshes keep exactly
                            // one header.
                            liveGuardUserAdapter.removeAllHeaderView();
                            liveGuardUserAdapter.addHeaderView(new LiveGuardTableHeaderView(context,firstUser,touid));

                        } else {
                            firstUser = null;
                            liveGuardUserAdapter.removeAllHeaderView();
                        }
                    } else {
                        userList.addAll(liveGuardUserListBean.getData());
                    }

                    // The empty view depends on the server total, not the list size, so a total of
                    // 1 shows only the header and hides this view.
                    if (liveGuardUserListBean.getTotal() == 0){
                        null_view_guard.setVisibility(View.VISIBLE);
                    } else {
                        null_view_guard.setVisibility(View.GONE);
                    }

                    // The title shows the total count with the header entry included; a total of
                    // 10 puts 10 in the brackets.
                    tvGuardNum.setText("守护(" + liveGuardUserListBean.getTotal() + ")");
                    liveGuardUserAdapter.notifyDataSetChanged();

                } else {
                    onGuardInfoFailed();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onGuardInfoFailed();
            }
        });
    }

    /**
     * Shared by a null result and a network error. Stepping page back makes the next load-more ask
     * for the same page again: a failed page 3 leaves page at 2, so a retry requests 3. A failed
     * page 1 only stops the spinner and keeps the list as it was.
     */
    private void onGuardInfoFailed(){
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            liveGuardUserAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_guardian_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams window_attribute = window.getAttributes();
        //显示在底部
        window_attribute.gravity = Gravity.BOTTOM;
        // 宽为屏宽，高为半屏
        window_attribute.width = ScreenUtils.getScreenWidth();
        window_attribute.height = ScreenUtils.getScreenHeight() / 2;

        window.setAttributes(window_attribute);
        // 设置dialog背景色为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // onStart can run several times while the dialog is alive, so this check avoids
        // registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyGuardEvent(BuyGuardEvent buyGuardEvent){
        page = 1;
        getGuardInfo();
    }

    private List<LiveGuardUserListBean.DataBean> userList = new ArrayList<>();
    private LiveGuardUserAdapter liveGuardUserAdapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onViewClicked() {
        // Passes isGuard from the last successful load. The fragment is shown with the child
        // fragment manager, so it belongs to this dialog.
        liveBuyGuardFragment = new LiveBuyGuardFragment(context,lid,touid,groupId,isAdmin,isGuard);
        liveBuyGuardFragment.show(getChildFragmentManager(), "LiveBuyGuardFragment");
    }

    @Override
    public void onRefresh() {
        page = 1;
        getGuardInfo();
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends paging once the pages fetched cover the total. With per_page 10, current_page 3 and
        // total 25, 30 > 25, so paging ends. With total 30 the test fails and page 4 is requested;
        // its empty result then ends paging through loadMoreEnd.
        if (per_page * current_page > total) {
            liveGuardUserAdapter.loadMoreEnd();
        } else {
            page++;
            getGuardInfo();
        }
    }
}
