package com.torvavex.douyin.ui;

import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;

/**
 * The music found for the "key" extra, as a CuckooTypeMusicActivity list: same rows, paging,
 * listening, collecting and result.
 */
public class CuckooSearchMusicActivity extends CuckooTypeMusicActivity {

    @Override
    protected void requestMusic(int page, StringCallback callback) {
        CuckooApiUtils.requestDiscoverMusic(String.valueOf(page), getIntent().getStringExtra("key"),
                CuckooModelUtils.getUserInfoModel().getToken(), callback);
    }
}
