/*
 * Renders hot and history search terms as text chips, one per item, in
 * item_search_history_hot_layout.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.SearchHistoryHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAndHistorySearchAdapter extends BaseQuickAdapter<SearchHistoryHotBean.DataBeanX.SearchListBean, BaseViewHolder> {
    private Context context;
    /**
     * Chosen by whoever creates the adapter: 1 selects the outlined gray background, and any other
     * value selects the filled gray one.
     */
    private int type;

    public HotAndHistorySearchAdapter(Context context, List<SearchHistoryHotBean.DataBeanX.SearchListBean> list, int type) {
        super(R.layout.item_search_history_hot_layout, list);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryHotBean.DataBeanX.SearchListBean item) {

        // The TextView is fetched directly rather than through helper.setText, because its
        // background also has to change.
        TextView tv = helper.getView(R.id.item_search_hot_history_title_tv);
        tv.setText(""+item.getContent());
        if(type == 1){
            tv.setBackgroundResource(R.drawable.self_use_gray_line_five_corner_bac);
        }else{
            tv.setBackgroundResource(R.drawable.self_use_gray_five_corner_bac);
        }
    }
}
