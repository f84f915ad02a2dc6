package com.torvavex.douyin.base;

import android.os.Bundle;

/**
 * Base of the MVP screens: a CuckooBaseActivity whose presenter comes from initPresenter, created
 * and attached before the views are set up and detached on destroy.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends CuckooBaseActivity {

    protected T mBasePresenter;

    public abstract T initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBasePresenter = initPresenter();
        mBasePresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBasePresenter.detachView();
    }
}
