/*
 * Shows the mine page inside this activity with the top bar hidden: initView places a
 * MinePageFragment into the frameLayout container, and the other lifecycle hooks do nothing.
 */
package com.torvavex.douyin.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.main.mine.view.MinePageFragment;

public class CuckooMyPageActivity extends CuckooBaseActivity {


    FrameLayout frameLayout;
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        //往FrameLayout里面填充Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding the new instance.
        transaction.replace(R.id.frameLayout,MinePageFragment.getInstance(true));
        transaction.commit();
        // Runs the committed transaction at once instead of later, so the fragment is attached by
        // the time initView returns.
        fragmentManager.executePendingTransactions();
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
