package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs. onCreateView inflates getLayoutId, binds the views and then runs
 * initView; the subclasses size and place the window in onStart. A subclass with @Subscribe
 * methods that has not registered itself is registered with EventBus after initView, and
 * unregistered on destroy.
 */
public abstract class CuckooBaseDialogFragment extends DialogFragment implements View.OnClickListener {

    private Unbinder mUnbinder;

    /**
     * Paging of the subclass's list as the server last reported it: rows in all, rows per page
     * and the page just loaded. A subclass that pages its list copies them from each answer and
     * loads more while per_page * current_page is below total.
     */
    protected int total;
    protected int per_page;
    protected int current_page;

    protected abstract int getLayoutId();

    public void initView(View view) {
    }

    /**
     * Click handler for the views a subclass binds to this; the base has nothing to do.
     */
    @Override
    public void onClick(View v) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        EventBusRegister.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
