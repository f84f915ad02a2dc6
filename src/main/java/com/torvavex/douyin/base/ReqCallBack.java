package com.torvavex.douyin.base;

/**
 * Result of an OkGoUtils request: the parsed data on success, the server's message (or the
 * failure's text) otherwise.
 */
public interface ReqCallBack<T> {
    void onReqSuccess(T result);

    void onReqFailed(String errorMsg);
}
