/*
 * Shows the current user's favourite music as a paged list, with pull-to-refresh and load-more.
 * onCreateView binds the views with ButterKnife and keeps the Unbinder, and onDestroyView uses it
 * to clear those fields. Because of this, the request callbacks check dataListSwipe for null and
 * ignore replies that arrive after the view is gone. Every item that is fetched gets mf_status 1
 * before it is added. Whether a next page exists is judged from the number of rows loaded so far.
 */
package com.torvavex.douyin.fragment.collect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MyCollectMusicTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.bean.MusicBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyCollectMusicFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    private MyCollectMusicTableAdapter userMusicTableAdapter;
    private List<Music> list = new ArrayList<>();
    //分页请求
    private int page = 1;

    /**
     * Set in onCreateView and used in onDestroyView. unbind clears the view fields that the
     * callbacks test for null.
     */
    Unbinder unbinder;

    @Override
    public void initView(View view) {
        super.initView(view);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        userMusicTableAdapter = new MyCollectMusicTableAdapter(getActivity(), list);
        dataListRecyclerview.setAdapter(userMusicTableAdapter);
        userMusicTableAdapter.setSelect(-1);

        dataListSwipe.setOnRefreshListener(this);
        userMusicTableAdapter.setOnItemClickListener(this);
        userMusicTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        userMusicTableAdapter.disableLoadMoreIfNotFullPage();

        userMusicTableAdapter.setEmptyView(R.layout.null_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class builds the view, so the fields are ready before
        // initView uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    public void initData() {
        super.initData();
        requestGetData();
    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 网络请求
     */
    private void requestGetData() {
        CuckooApiUtils.requestMusicFavorite(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null field means the view was unbound before the reply arrived, so the reply
                // is ignored.
                if (dataListSwipe == null) {
                    return;
                }
                dataListSwipe.setRefreshing(false);
                CuckooApiResultUtils<String> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                String userResult = cuckooApiResultUtils.getResult(response.body());
                if (userResult != null) {
                    MusicBackBean userMusicBackBean = MusicBackBean.objectFromData(userResult);
                    List<Music> tempList = userMusicBackBean.getData();
                    for (int i = 0; i < tempList.size(); i++) {
                        // Each item fetched here is stamped with mf_status 1.
                        tempList.get(i).setMf_status(1);
                    }
                    // This reads the page field when the reply arrives, not the page the request
                    // was made for.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page ends load-more.
                    if (userMusicBackBean.getData().size() == 0) {
                        userMusicTableAdapter.loadMoreEnd();
                    } else {
                        userMusicTableAdapter.loadMoreComplete();
                    }
                    list.addAll(tempList);
                    userMusicTableAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (dataListSwipe != null) {
                    dataListSwipe.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A callback that arrives later sees them as null.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        //已加载条数为整页时继续请求下一页
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            userMusicTableAdapter.loadMoreEnd();
        }
    }
}
