/*
 * Shows the current-settings screen with the shared top bar hidden; its only behavior is closing
 * when the back icon is clicked.
 */
package com.torvavex.douyin.ui;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

/**
 * 设置-当前设置
 */
public class CuckooCurrentSettingActivity extends CuckooBaseActivity {

    View bg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_current_setting;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * Only the back icon is handled; any other id does nothing beyond the base onClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            default:

        }
    }
}
