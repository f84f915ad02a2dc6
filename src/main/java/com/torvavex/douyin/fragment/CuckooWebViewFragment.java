package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;

/**
 * A web page as a pager tab. Like CuckooWebViewActivity, isNeedToken adds the logged-in user's
 * "uid" and "token" to the url as query parameters.
 */
public class CuckooWebViewFragment extends CuckooBaseFragment {
    private WebView web;

    public static CuckooWebViewFragment newInstance(boolean isNeedToken, String url) {
        CuckooWebViewFragment fragment = new CuckooWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_need_token", isNeedToken);
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initView(View view) {
        web = view.findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // Links open inside this tab.
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        if (arguments.getBoolean("is_need_token", false) && user != null) {
            url += (url.contains("?") ? "&" : "?") + "uid=" + user.getUid() + "&token=" + user.getToken();
        }
        web.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        web.destroy();
        super.onDestroyView();
    }
}
