package com.torvavex.douyin.base;

/**
 * Base of the presenters of the MVP screens. The screen is attached while it exists and detached
 * when it is destroyed; getView is null after that.
 */
public class BasePresenter<V> {

    private V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public V getView() {
        return mView;
    }
}
