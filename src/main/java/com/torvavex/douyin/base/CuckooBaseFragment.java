package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId, binds the views and then runs
 * init, initView and initData in that order. A subclass with @Subscribe methods that has not
 * registered itself is registered with EventBus after initData, and unregistered on destroy.
 */
public abstract class CuckooBaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Paging of the subclass's list as the server last reported it: rows in all, rows per page
     * and the page just loaded. A subclass that pages its list copies them from each answer and
     * loads more while per_page * current_page is below total.
     */
    protected int total;
    protected int per_page;
    protected int current_page;

    protected abstract int getLayoutId();

    /**
     * Runs first, before the views are set up.
     */
    public void init() {
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    /**
     * Click handler for the views a subclass binds to this; the base has nothing to do.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Hook for reloading the fragment's data on request of its host; the base has nothing to load.
     */
    public void fetchData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        initView(view);
        initData();
        EventBusRegister.register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
