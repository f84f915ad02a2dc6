/*
 * Shows the signed-in user's saved delivery addresses in a list and reloads them from the server
 * each time the screen resumes. A tapped address is sent to other screens as an EventBus event,
 * and then the screen closes. The RecyclerView adapter is given the activity's own list, so
 * requestGetData refreshes the display by clearing and refilling that same list and then notifying
 * the adapter. Edit buttons on rows, and the add button, open the add/edit address screen with
 * either the row's bean or null.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.UserExpressAddressAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.UserAddressListBean;
import com.torvavex.douyin.bean.UserExpressAddressBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.SelectAddressEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserExpressAddressListActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    RecyclerView dataListRecyclerview;
    /**
     * The adapter is given this list object itself, so it must be changed in place with clear and
     * addAll. If the field were reassigned, the adapter would keep showing the old list.
     */
    private List<UserExpressAddressBean> list = new ArrayList<>();
    private UserExpressAddressAdapter userExpressAddressAdapter;


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        userExpressAddressAdapter = new UserExpressAddressAdapter(this, list);
        dataListRecyclerview.setAdapter(userExpressAddressAdapter);
        // The layout-id form of setEmptyView below inflates into the bound RecyclerView, so
        // binding has to happen first.
        userExpressAddressAdapter.bindToRecyclerView(dataListRecyclerview);
        userExpressAddressAdapter.setOnItemClickListener(this);
        userExpressAddressAdapter.setOnItemChildClickListener(this);
        userExpressAddressAdapter.disableLoadMoreIfNotFullPage();
        // Shown whenever the list is empty, including after a successful load that returned no
        // addresses.
        userExpressAddressAdapter.setEmptyView(R.layout.null_view);
    }

    /**
     * Shows a waiting dialog, then fetches the address list using the current user's token.
     */
    private void requestGetData() {
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.requestUserAddressList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                // When getResult yields null, the list and the display are left as they were.
                if (result != null) {
                    // The whole response body is parsed again, not the extracted result string.
                    UserAddressListBean userAddressListBean = UserAddressListBean.objectFromData(response.body());
                    list.clear();
                    // This screen does not page its data, so these calls only close the adapter's
                    // load-more state, as ended or as complete.
                    if (userAddressListBean.getData().size() == 0) {
                        userExpressAddressAdapter.loadMoreEnd();
                    } else {
                        userExpressAddressAdapter.loadMoreComplete();
                    }
                    // If the server returned no entries, the list stays empty and the empty view
                    // appears.
                    list.addAll(userAddressListBean.getData());
                    userExpressAddressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so the waiting dialog is always
                // dismissed.
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData is empty, so this is the only fetch. It also runs when coming back from the
        // add/edit screen, which picks up any changes made there.
        requestGetData();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_express_address_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the edit button inside a row reacts; the row's bean is passed along for editing.
        if (view.getId() == R.id.tv_edit) {
            UserAddExpressAddressActivity.start(this,list.get(position));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.add:
                // Passing null instead of a bean opens the screen for a new address.
                UserAddExpressAddressActivity.start(this,null);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same list the adapter displays, so it matches the tapped row.
        UserExpressAddressBean userExpressAddressBean = list.get(position);
        SelectAddressEvent selectAddressEvent = new SelectAddressEvent();
        selectAddressEvent.setExpressAddressBean(userExpressAddressBean);
        // Any registered subscriber receives the chosen address; the screen then closes whether or
        // not one is listening.
        EventBus.getDefault().post(selectAddressEvent);
        finish();
    }


    @Override
    public boolean immersive() {
        return false;
    }

    /**
     * Starts the screen with no extras; the result comes back only through the posted event.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserExpressAddressListActivity.class);
        context.startActivity(intent);
    }
}
