package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

/**
 * Terms for opening a shop, shown before the first application. OK goes on to the application
 * form.
 */
public class OpenShopTextActivity extends CuckooBaseActivity {

    /**
     * Set by OpenShopTextActivity_ViewBinding.
     */
    WebView web;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OpenShopTextActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_shop_text;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        String url = CuckooApplication.getInitBean().getShop_apply_url();
        if (url != null) {
            web.loadUrl(url);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_ok:
                // Status -1: no application yet, so the form opens empty and editable.
                AddShopInfoActivity.start(this, -1);
                finish();
                break;
        }
    }
}
