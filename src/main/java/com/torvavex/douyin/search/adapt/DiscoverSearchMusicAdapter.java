/*
 * Fills item_discover_music_search rows with a music entry's singer image, name, nickname and use
 * count.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.DiscoverMusicBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchMusicAdapter extends BaseQuickAdapter<DiscoverMusicBean, BaseViewHolder> {
    private Context context;
    public DiscoverSearchMusicAdapter(Context context, List<DiscoverMusicBean> list) {
        super(R.layout.item_discover_music_search, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverMusicBean item) {

        // The singer image loads only for a non-null, non-empty URL; otherwise the image view is
        // left as it is.
        if(null!=item.getM_singerimg()&&!item.getM_singerimg().equals("")){
            CuckooUtils.loadNetImgToView(item.getM_singerimg(), (ImageView) helper.getView(R.id.music_img));

        }
        helper.setText(R.id.music_name,item.getM_name());
        helper.setText(R.id.music_nickname,item.getNickname());
        // Appending to an empty string passes a String, so setText shows the number instead of
        // treating it as a string resource id.
        helper.setText(R.id.music_use_num,item.getM_usenum()+"");
    }
}
