package com.torvavex.douyin.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding of CuckooBaseActivity, the base of the screens' bindings. The base binds no views of its
 * own; it keeps the target so that unbind can be called once.
 */
public class CuckooBaseActivity_ViewBinding<T extends CuckooBaseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CuckooBaseActivity_ViewBinding(T target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
