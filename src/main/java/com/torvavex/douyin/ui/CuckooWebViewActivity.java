package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;

/**
 * Web page screen with a title bar. Opened with openH5Activity; pages that act for the user get
 * the logged-in user's uid and token added to their url.
 */
public class CuckooWebViewActivity extends CuckooBaseActivity {
    private WebView web;

    /**
     * isNeedToken adds "uid" and "token" of the logged-in user to url as query parameters; with
     * no user logged in the url is used as is.
     */
    public static void openH5Activity(Context context, boolean isNeedToken, String title, String url) {
        Intent intent = new Intent(context, CuckooWebViewActivity.class);
        intent.putExtra("is_need_token", isNeedToken);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_top_back).setOnClickListener(v -> onBackPressed());
        web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen.
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        if (getIntent().getBooleanExtra("is_need_token", false) && user != null) {
            url += (url.contains("?") ? "&" : "?") + "uid=" + user.getUid() + "&token=" + user.getToken();
        }
        web.loadUrl(url);
    }

    /**
     * Back goes back through the visited pages first, then closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        web.destroy();
        super.onDestroy();
    }
}
