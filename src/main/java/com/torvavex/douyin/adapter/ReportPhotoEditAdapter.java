/*
 * Lists picked report photos followed by one extra tile for adding a photo, and passes taps to an
 * ItemClickHelper set by the owner. getItemCount returns one more than the photo count.
 * onBindViewHolder treats the position equal to photos.size() as the add tile, and hides that tile
 * once four photos are present. Each listener captures the position from bind time, so the owner
 * should notify the adapter after changing the list.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ReportPhotoEditAdapter extends RecyclerView.Adapter<ReportPhotoEditAdapter.ViewHolder>{


    /**
     * Must be set before any tap, since every click handler calls it directly.
     */
    private ItemClickHelper itemClickHelper;
    private Context context;
    private ArrayList<String> photos = new ArrayList<>();

    public ReportPhotoEditAdapter(Context context,ArrayList<String> photos) {

        this.context = context;
        this.photos = photos;
    }


    public void setItemClickHelper(ItemClickHelper itemClickHelper) {
        this.itemClickHelper = itemClickHelper;
    }
    /**
     * Only swaps the reference and makes no notify call, so the caller has to refresh the list
     * itself.
     */
    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    @Override
    public ReportPhotoEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_photo,parent,false);
        ReportPhotoEditAdapter.ViewHolder viewHolder = new ReportPhotoEditAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.photodetail.setVisibility(View.VISIBLE);
        // With 2 photos there are 3 rows, and position 2 is the add tile.
        if (position==photos.size()) {
            Glide.with(context).load(R.drawable.upload_photo_icon).into(holder.photodetail);
            holder.photodelete.setVisibility(View.GONE);
            if (photos.size() == 4){
                holder.photodetail.setVisibility(View.GONE);
            }
        }else {
            holder.photodelete.setVisibility(View.VISIBLE);
            Log.d("lyphoto", photos.get(position));
            Glide.with(context).load(photos.get(position)).into(holder.photodetail);
            holder.photodelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickHelper.deltete(position);
                }
            });
        }
        // On the add tile a tap asks for a new photo. On a photo tile it reports the position
        // through deltete, the same call the delete icon makes.
        holder.photodetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position==photos.size()){
                    itemClickHelper.takephoto();
                }else {
                    itemClickHelper.deltete(position);
                }

            }
        });

        holder.photodelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickHelper.deltete(position);
            }
        });

    }



    @Override
    public int getItemCount() {
        // The extra slot is the add tile, so an empty list still shows one row.
        return photos.size()+1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView photodetail;
        public ImageView photodelete;


        public ViewHolder(View view){
            super(view);
            photodetail = itemView.findViewById(R.id.report_photo);
            photodelete = itemView.findViewById(R.id.photo_delete);
        }
    }


    /**
     * takephoto serves the add tile, and deltete receives the position of the photo to remove.
     */
    public interface ItemClickHelper{
        void takephoto();
        void deltete(int position);
    }

}
