/*
 * Shows a paged list of the users that one uid follows, or of that uid's fans, and lets the viewer
 * follow or unfollow each row. newInstance stores the uid and the list type in the arguments, init
 * reads them back, and initView sends the first request. requestGetData picks an endpoint from the
 * type and passes the parsed rows to the base list fragment through onLoadDataResult. A follow or
 * unfollow tap calls the server and, on success, changes the row's is_follow value, posts a
 * FollowNumChangeEvent on the default EventBus and redraws the list.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.UserFollowAndFansAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.FoolowAndFansListBean;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.FollowNumChangeEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFollowAndFansFragment extends CuckooBaseListFragment<FoolowAndFansListBean.DataBean> {

    /**
     * Arguments key for the list type. newInstance writes it and init reads it.
     */
    public static final String INDEX_VIDEO_TYPE = "INDEX_VIDEO_TYPE";
    /**
     * The two list types. Any other value matches no case in requestGetData's switch, so no
     * request is sent.
     */
    public static final int INDEX_FOLLOW = 0;
    public static final int INDEX_FANS = 1;
    private String uid;
    private int type;
    /**
     * Assigned in getBaseQuickAdapter over the shared dataList, and kept so that the follow
     * callbacks can redraw the rows.
     */
    private UserFollowAndFansAdapter adapter;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter wraps dataList itself, so the later set and add calls on that list show up
        // after a notify call.
        adapter = new UserFollowAndFansAdapter(getActivity(), dataList);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * 创建对象的方法
     */
    public static UserFollowAndFansFragment newInstance(String uid, int type) {
        UserFollowAndFansFragment fragment = new UserFollowAndFansFragment();
        Bundle args = new Bundle();
        // The uid goes under the literal key "uid" and the type under INDEX_VIDEO_TYPE. init has
        // to read back these same two keys.
        args.putString("uid", uid);
        args.putInt(INDEX_VIDEO_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in one fragment's life, and EventBus throws if the same
        // subscriber is registered twice. The check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than onStop, so events still arrive while the
        // fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // First load, with isShowing false.
        requestGetData(false);
    }

    @Override
    public void init() {
        super.init();
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getString("uid");
            // If the key is missing, the type falls back to INDEX_FOLLOW.
            type = getArguments().getInt(INDEX_VIDEO_TYPE, INDEX_FOLLOW);
        }
    }

    @Override
    protected void requestGetData(final boolean isShowing) {
        super.requestGetData(isShowing);
        // No request goes out without a uid or a logged-in user model, because the token comes
        // from that model.
        if (!TextUtils.isEmpty(uid) && CuckooModelUtils.getUserInfoModel() != null) {
            final StringCallback callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    Log.e("requestGetData", body);
                    CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                    String result = cuckooApiResultUtils.getResult(body);
                    // A null result means the body did not yield data. The isAdded check drops
                    // replies that arrive after the fragment has left its activity.
                    if (result != null && isAdded()) {
                        FoolowAndFansListBean bean = FoolowAndFansListBean.objectFromData(result);
                        onLoadDataResult(bean.getData());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showLongToast(response.message());
                }
            };
            switch (type) {
                case INDEX_FOLLOW:
                    // The page number is kept by the base class and sent as a string. The
                    // following endpoint and the fans endpoint take the same arguments in the same
                    // order.
                    CuckooApiUtils.requestUserFollowByUid(String.valueOf(page), uid, CuckooModelUtils.getUserInfoModel().getToken(), callback);
                    break;
                case INDEX_FANS:
                    CuckooApiUtils.requestUserMsgFans(String.valueOf(page), uid, CuckooModelUtils.getUserInfoModel().getToken(), callback);
                    break;
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataList, the same list the adapter draws.
        jumpUserPage(dataList.get(position).getUid());
    }

    private void jumpUserPage(String id) {
        // The application-wide target user id is set before the profile page opens.
        CuckooApplication.setTouserid(id);
        IntentUtils.toJumpHomePageActivity(getActivity(), id);
    }

    /**
     * 关注
     */
    private void clickFollow(String uid, final int pos) {

        // The row object and its position are captured at tap time. The reply updates that object
        // and writes it back at the same index.
        final FoolowAndFansListBean.DataBean item = dataList.get(pos);

        // There is no onError override, so a failed follow leaves the row unchanged.
        CuckooApiUtils.requestFollowUser(uid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                if (cuckooApiResultUtils.getSimpleCheckResult(response.body())) {

                    // 2 marks the row as followed. onItemChildClick treats 2 or 3 as followed.
                    item.setIs_follow(2);
                    dataList.set(pos,item);
                    FollowNumChangeEvent event = new FollowNumChangeEvent();
                    event.setPlus(true);
                    EventBus.getDefault().post(event);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 取关
     */
    private void cancelFollow(String uid, final int pos) {

        final FoolowAndFansListBean.DataBean item = dataList.get(pos);

        CuckooApiUtils.cancelFollowUser(uid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                if (cuckooApiResultUtils.getSimpleCheckResult(response.body())) {
                    // 1 marks the row as not followed, so the next tap on this row follows again.
                    item.setIs_follow(1);
                    dataList.set(pos,item);
                    FollowNumChangeEvent event = new FollowNumChangeEvent();
                    event.setPlus(false);
                    EventBus.getDefault().post(event);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // Example: is_follow 3 leads to cancelFollow, and on success the row becomes 1.
                // The next tap then calls clickFollow, which sets it to 2.
                if (dataList.get(position).getIs_follow() == 2 || dataList.get(position).getIs_follow() == 3) {
                    cancelFollow(dataList.get(position).getUid(), position);
                } else {
                    clickFollow(dataList.get(position).getUid(), position);
                }
                break;
            // Tapping the avatar opens the same profile page as tapping the row.
            case R.id.user_circleimageview:
                jumpUserPage(dataList.get(position).getUid());
                break;
        }
    }

}
