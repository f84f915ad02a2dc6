package com.torvavex.douyin.ui;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CuckooVipFragment;

/**
 * The VIP page, opened from the membership label on my page: hosts CuckooVipFragment.
 */
public class CuckooVipActivity extends CuckooBaseActivity {

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.vip));
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new CuckooVipFragment()).commit();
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
