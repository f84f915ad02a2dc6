package com.torvavex.douyin.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.DiscoverUserBean;
import com.torvavex.douyin.search.adapt.DiscoverSearchUserAdapter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Users matching the keyword. A row opens the user's home page, and its button follows or
 * unfollows the user in place.
 */
public class DiscoverUserSearchFragment extends CuckooBaseListFragment<DiscoverUserBean> {
    private String key;

    public static DiscoverUserSearchFragment newInstance(String key) {
        DiscoverUserSearchFragment fragment = new DiscoverUserSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        requestGetData(false);
    }

    @Override
    public void init() {
        key = getArguments().getString("key");
    }

    /**
     * Searches again from the first page.
     */
    public void setKeyWord(String key) {
        this.key = key;
        page = 1;
        requestGetData(false);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new DiscoverSearchUserAdapter(getContext(), dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * The result holds the rows under "data".
     */
    @Override
    protected void requestGetData(boolean isShowLoading) {
        CuckooApiUtils.requestDiscoverUser(String.valueOf(page), key, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null && isAdded()) {
                    onLoadDataResult(JSON.parseObject(result).getJSONArray("data").toJavaList(DiscoverUserBean.class));
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IntentUtils.toJumpHomePageActivity(getActivity(), dataList.get(position).getUid());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final DiscoverUserBean item = dataList.get(position);
        switch (view.getId()) {
            case R.id.user_circleimageview:
                IntentUtils.toJumpHomePageActivity(getActivity(), item.getUid());
                break;
            case R.id.tv_follow:
                // 2 and 3 mean followed, as the adapter shows them. The row changes only once the
                // server confirms.
                int isFollow = CuckooStringUtils.toInt(item.getIs_follow());
                String token = CuckooModelUtils.getUserInfoModel().getToken();
                StringCallback callback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                            item.setIs_follow(isFollow == 2 || isFollow == 3 ? "1" : "2");
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    }
                };
                if (isFollow == 2 || isFollow == 3) {
                    CuckooApiUtils.cancelFollowUser(item.getUid(), token, callback);
                } else {
                    CuckooApiUtils.requestFollowUser(item.getUid(), token, callback);
                }
                break;
        }
    }
}
