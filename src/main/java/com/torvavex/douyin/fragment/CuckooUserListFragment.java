/*
 * Shows the members of one live room in a dialog that fills the bottom half of the screen, with
 * pull-to-refresh, paging and a follow button on each row. initView builds the list and asks for
 * the first page. getRoomMember sends the current page with the room id and the user token, then
 * replaces or extends userListBean and redraws the adapter. onRefresh resets page to 1 and
 * onLoadMoreRequested advances it; the error path steps it back so a failed page is asked for
 * again. Tapping a row dismisses the dialog and passes that row's bean to the listener set through
 * setUserItemClickListener.
 */
package com.torvavex.douyin.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveUserListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.model.CuckooLiveUserListModel;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooUserListFragment extends CuckooBaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView userListRv;
    SwipeRefreshLayout dataListSwipe;
    TextView tv_title;

    private LiveUserListAdapter liveUserListAdapter;
    /**
     * The adapter is given this same list instance, so rows are changed here in place and then
     * notifyDataSetChanged is called.
     */
    private List<CuckooUserListInfoBean> userListBean=new ArrayList<>();
    private Context context;
    /**
     * Page number sent to the server, starting at 1: onRefresh resets it, load-more raises it and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Room id sent with every member request.
     */
    private String lid;
    UserItemClickListener userItemClickListener;

    public CuckooUserListFragment(Context context, String lid) {
        this.context=context;
        this.lid=lid;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        userListRv.setLayoutManager(new LinearLayoutManager(context));
        liveUserListAdapter = new LiveUserListAdapter(context, userListBean);
        userListRv.setAdapter(liveUserListAdapter);
        dataListSwipe.setOnRefreshListener(this);
        liveUserListAdapter.setOnItemClickListener(this);
        liveUserListAdapter.setOnItemChildClickListener(this);
        liveUserListAdapter.setOnLoadMoreListener(this, userListRv);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        liveUserListAdapter.disableLoadMoreIfNotFullPage();
        liveUserListAdapter.setEmptyView(R.layout.null_view);
        getRoomMember();
    }

    private void getRoomMember(){
        CuckooApiUtils.requestMemberList(CuckooModelUtils.getUserInfoModel().getToken(), lid, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils api = new CuckooApiResultUtils();

                // When getResult gives null the body is ignored and nothing changes, including the
                // refresh spinner.
                if(api.getResult(response.body())!=null){
                    CuckooLiveUserListModel llm= JSON.parseObject(response.body(), CuckooLiveUserListModel.class);
                    CuckooLiveUserListModel.DataBeanX db= llm.getData();
                    List<CuckooUserListInfoBean> modelList = new ArrayList<>();
                    dataListSwipe.setRefreshing(false);

                    // These paging totals are kept for onLoadMoreRequested, which uses them to
                    // decide whether another page exists.
                    total = db.getTotal();
                    per_page = db.getPer_page();
                    current_page = db.getCurrent_page();

                    // An empty first page leaves modelList as the new empty list, so the rows are
                    // cleared below and the adapter shows its empty view.
                    if(db.getCurrent_page()==1&&db.getData().toString().equals("[]")){
                        // empty first page: keep the list empty
                    }else {
                        modelList=db.getData();
                    }
                    dataListSwipe.setRefreshing(false);
                    // A first page, from the initial load or a refresh, replaces the rows; later
                    // pages are appended.
                    if (page == 1) {
                        userListBean.clear();
                    }
                    // An empty page ends load-more so the footer stops asking; otherwise the
                    // footer is released for the next request.
                    if(modelList.size()==0){
                        liveUserListAdapter.loadMoreEnd();
                    }else {
                        liveUserListAdapter.loadMoreComplete();
                    }
                    userListBean.addAll(modelList);
                    // The title shows the server total, not the number of rows loaded so far.
                    tv_title.setText("在线用户"+"("+ db.getTotal()+")");
                    liveUserListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dataListSwipe.setRefreshing(false);
                // Only a load-more failure rolls page back: if page 3 fails it returns to 2, so
                // the next load-more asks for 3 again. A failed first page keeps page 1.
                if (page > 1) {
                    page--;
                    liveUserListAdapter.loadMoreFail();
                }
                ToastUtils.showLong("获取观众列表失败" + " error:" + response.getException().toString());
            }
        });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_list_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog window sits at the bottom, spans the full screen width and takes half the
        // screen height, on a transparent window background.
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight() / 2;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            dismiss();
            // The dialog is dismissed first, then the tapped row's bean goes to the listener.
            userItemClickListener.onUserItemClickListener(userListBean.get(position));
    }

    @Override
    public void onRefresh() {
        page=1;
        getRoomMember();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, per_page 20, current_page 3 and total 50 give 60 > 50, so loading ends.
        // With total 60 the test is false and page 4 is requested; its empty result then ends
        // loading in getRoomMember.
        if(per_page*current_page>total){
            liveUserListAdapter.loadMoreEnd();
        }else {
            page++;
            getRoomMember();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            // Only the follow view inside a row is handled; other child clicks are ignored.
            case R.id.live_top_attribute_tv:
                clickFollow(position);
                break;
                default:
        }
    }

    private void clickFollow(final int pos){
            // Follows the row's user with the current token. When the reply passes the simple
            // check, the row is marked followed (is_attention 1) and the list is redrawn.
            CuckooApiUtils.requestFollowUser(userListBean.get(pos).getUid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooApiResultUtils api = new CuckooApiResultUtils();
                    if (api.getSimpleCheckResult(response.body())) {
                        userListBean.get(pos).setIs_attention(1);
                        liveUserListAdapter.notifyDataSetChanged();
                    }
                }
            });

    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface UserItemClickListener {
        void onUserItemClickListener(CuckooUserListInfoBean bean);
    }

    public void setUserItemClickListener(UserItemClickListener userItemClickListener) {
        this.userItemClickListener = userItemClickListener;
    }

}
