/*
 * Shows an image whose URL comes from the application's init data, loaded by Glide into ivGetcoin,
 * with the shared top bar hidden and the back icon closing the screen.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.bumptech.glide.Glide;

public class CuckooGetCoinActivity extends CuckooBaseActivity {

    ImageView ivGetcoin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_coin;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The back icon is found directly, since this class keeps no field for it.
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(this).load(CuckooApplication.getInitBean().getWin_virtual_coin_img()).into(ivGetcoin);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views after the base onCreate has finished.
        ButterKnife.bind(this);
    }
}
