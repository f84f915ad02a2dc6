package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MusicType;
import com.torvavex.douyin.utils.CuckooStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐类型的适配器，用作选择每一个音乐类型
 */
public class MusicTypeAdapter extends RecyclerView.Adapter<MusicTypeAdapter.ViewHolder> {
    private Context context;
    private List<MusicType.DataBean> datas = new ArrayList<>();
    private OnItemListener onItemClickListener;
    /**
     * Compared with 7 to decide whether the trailing cell offers "more".
     */
    private int size;

    public MusicTypeAdapter(Context context, List<MusicType.DataBean> list, int size) {
        this.context = context;
        this.datas = list;
        this.size = size;
    }

    /**
     * 此处是为Item增加了点击事件，在recyclerview里面是需要我们自己手动去添加的
     */
    public void setOnItemListener(OnItemListener listener) {
        onItemClickListener = listener;

    }


    public List<MusicType.DataBean> getDatas() {
        return datas;
    }

    /**
     * Replaces the reference; the old list, e.g. the collapsed seven, is kept as it was.
     */
    public void setDatas(List<MusicType.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MusicTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MusicTypeAdapter.ViewHolder holder, final int position) {
        // The position equal to datas.size() is the extra trailing cell and has no data item. With
        // exactly 7 items it reads "more" unless size is also 7; with all of more than 7 it reads
        // "shouqi". Otherwise it is blank.
        if (position == datas.size()) {
            if (datas.size() == 7 && size != 7) {
                holder.name.setText(R.string.more);
            } else if (datas.size() > 7) {
                holder.name.setText(R.string.shouqi);
            } else {
                holder.name.setText("");
            }
        } else {
            holder.name.setText(datas.get(position).getMt_title());
        }
        // Clicks are routed by the text the cell shows. The "more" and "shouqi" labels fire their
        // own callbacks, and any other text reports the item at this position; the blank cell does
        // nothing. setOnItemListener must be called before the first tap.
        holder.name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //在此处判断只是为了配合音乐分类页面中标签需要展开或者收起的显示
                if (holder.name.getText().equals(CuckooStringUtils.getResString(R.string.more))) {
                    onItemClickListener.onMoreClick();
                } else if (holder.name.getText().equals(CuckooStringUtils.getResString(R.string.shouqi))) {
                    onItemClickListener.onShouQiClick();
                } else if (position < datas.size()) {
                    onItemClickListener.onClick(position, datas.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One extra cell beyond the data for the trailing slot, so even an empty list shows a
        // single cell.
        return datas.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.music_type_name);
        }
    }

    public interface OnItemListener {
        void onClick(int position, MusicType.DataBean dataBean);

        void onMoreClick();

        void onShouQiClick();
    }


}
