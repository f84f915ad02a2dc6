/*
 * Plain RecyclerView adapter that shows a row of video cover images and reports taps through the
 * ItemClickHelp callback. SearchMainListTableAdapter creates one per row with that row's video
 * list and sets the callback right away. Each tap passes the tapped view, its position and the
 * Video at that position.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchListPhotoAdapter extends RecyclerView.Adapter<SearchListPhotoAdapter.ViewHolder> {

    private Context context;
    private List<Video> dataList;
    public SearchListPhotoAdapter(Context context, List<Video> list) {
        this.context = context;
        this.dataList = list;

    }

    public ItemClickHelp getCallback() {
        return callback;
    }

    public void setCallback(ItemClickHelp callback) {
        this.callback = callback;
    }

    /**
     * Public, and also reachable through the getter and setter. The click handler in
     * onBindViewHolder calls it directly, so it must be set before any cover is tapped.
     */
    public ItemClickHelp callback;
    public  interface  ItemClickHelp{
         void onClick(View v, int position, Video videoDataBean);
    }
    public List<Video> getDataList() {
        return dataList;
    }

    /**
     * Empties the list held since construction and fills it from the argument instead of swapping
     * the reference, then redraws every row.
     */
    public void setDataList(List<Video> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mainView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_lists_pic, viewGroup, false);
        return new ViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // A non-empty image URL is loaded into the cover. An item without one gets the
        // cover_default drawable through Glide, which also replaces any image left in a recycled
        // holder.
        if (null!=dataList.get(position).getImg() && !dataList.get(position).getImg().equals("")){
            Glide.with(context)
                    .load(dataList.get(position).getImg())
                    .into(viewHolder.circleImage);
            CuckooUtils.loadNetImgToView(dataList.get(position).getImg(), viewHolder.circleImage, R.drawable.pic_public_cover);

        }else {
            Glide.with(context)
                    .load(R.drawable.cover_default)
                    .into(viewHolder.circleImage);
        }
     // The listener captures the bound position; that index into dataList is what reaches the
     // callback.
     viewHolder.circleImage.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             callback.onClick(v,position,dataList.get(position));
         }
     });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView circleImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder caches the image view found by R.id.imageview, so binding skips the
            // lookup.
            circleImage = (ImageView) itemView.findViewById(R.id.imageview);
        }

    }
}
