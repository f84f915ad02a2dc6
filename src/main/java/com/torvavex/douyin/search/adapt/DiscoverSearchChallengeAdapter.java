/*
 * Binds challenge items into item_discover_challenge_search rows. Each row gets the item's title,
 * its content, and a third text made of the peoples string followed by the content.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.DiscoverChallengeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchChallengeAdapter extends BaseQuickAdapter<DiscoverChallengeBean, BaseViewHolder> {
    /**
     * Kept only to look up the peoples string resource in convert.
     */
    private Context context;
    public DiscoverSearchChallengeAdapter(Context context, List<DiscoverChallengeBean> list) {
        super(R.layout.item_discover_challenge_search, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DiscoverChallengeBean item) {

        helper.setText(R.id.challenge_name,item.getC_title());
        helper.setText(R.id.challenge_content,item.getC_content());
        helper.setText(R.id.challenge_num,context.getString(R.string.peoples)+item.getC_content());
    }
}
