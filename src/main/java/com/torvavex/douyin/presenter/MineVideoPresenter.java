package com.torvavex.douyin.presenter;

/**
 * Presenter slot of the wallet record lists (transfer, withdrawal, consumption). Those lists load
 * their pages themselves, so it has nothing to do yet.
 */
public class MineVideoPresenter {
}
