/*
 * Hosts a live-list fragment, created with getInstance(3), inside frameLayout. It hides the base
 * top bar and uses its own back arrow to finish.
 */
package com.torvavex.douyin.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CuckooIndexLiveListFragment;

public class LiveHistoryListActivity extends CuckooBaseActivity {
    ImageView ivTopBack;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_history;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 获取fragment管理器
        FragmentManager fm = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction ft = fm.beginTransaction();
        // 替换Fragment
        ft.replace(R.id.frameLayout, CuckooIndexLiveListFragment.getInstance(3));
        // 提交
        ft.commit();
        // Runs the committed replace at once, so the fragment is attached before initView returns
        // rather than on a later main-thread pass.
        fm.executePendingTransactions();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    public boolean immersive() {
        return false;
    }
}
