package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Butter Knife binder for the share dialog base. The base binds no views itself; it keeps the
 * target so that the subclass bindings can bind and later clear their own fields on it.
 */
public class ShareDialogBaseFragment_ViewBinding<T extends ShareDialogBaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShareDialogBaseFragment_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    this.target = null;
  }
}
