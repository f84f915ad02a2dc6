package com.torvavex.douyin.ui;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CuckooHomePageFragment;

/**
 * Another user's page: hosts CuckooHomePageFragment, which shows CuckooApplication.getTouserid().
 */
public class CuckooHomePageActivity extends CuckooBaseActivity {

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new CuckooHomePageFragment()).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_page;
    }
}
