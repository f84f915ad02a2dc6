/*
 * List adapter for chat messages that inflates one row layout per item and caches the row's child
 * views in a ViewHolder stored as the view's tag. Each bind fills the two avatar images: the left
 * one from the URL set through setLeftAvator, the right one from the signed-in user's head picture
 * in CuckooModelUtils.
 */
package com.torvavex.douyin.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.model.Message;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.tencent.qcloud.ui.CircleImageView;

import java.util.List;

public class ChatAdapter extends ArrayAdapter<Message> {

    /**
     * view and viewHolder are per-call scratch values kept in fields. Each getView overwrites
     * them, so they only mean something during that call.
     */
    private View view;
    private ViewHolder viewHolder;
    private int resourceId;
    private final String TAG = ChatAdapter.class.getSimpleName();
    private String leftAvator;

    public ChatAdapter(Context context, int textViewResourceId, List<Message> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;

    }


    /**
     * Ids equal positions, so with hasStableIds true an id marks a slot in the list rather than a
     * particular message.
     */
    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder as its tag, so no view lookups are
        // repeated. A new row is inflated without a parent and gets a fresh holder, which is then
        // stored as its tag.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();

        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();

            viewHolder.leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);

            viewHolder.leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);

            viewHolder.leftCircleView = (CircleImageView) view.findViewById(R.id.leftAvatar);
            viewHolder.rightCircleView = (CircleImageView) view.findViewById(R.id.rightAvatar);

            viewHolder.sending = (ProgressBar) view.findViewById(R.id.sending);
            viewHolder.error = (ImageView) view.findViewById(R.id.sendError);
            viewHolder.sender = (TextView) view.findViewById(R.id.sender);
            viewHolder.rightDesc = (TextView) view.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = (TextView) view.findViewById(R.id.systemMessage);

            view.setTag(viewHolder);
        }

        // Skips binding for a position beyond the current item count.
        if (position < getCount()) {
            Message data = getItem(position);
            // The left avatar is reloaded on every bind, so rows bound after setLeftAvator use the
            // new URL.
            CuckooUtils.loadNetImgToView(leftAvator, viewHolder.leftCircleView);

            // With a null head picture the right avatar keeps whatever image the recycled row
            // already had.
            if (CuckooModelUtils.getUserInfoModel().getHeadpic() != null) {
                CuckooUtils.loadNetImgToView(CuckooModelUtils.getUserInfoModel().getHeadpic(), viewHolder.rightCircleView);
            }
        }
        return view;
    }


    public class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;

        public CircleImageView leftCircleView;
        public CircleImageView rightCircleView;

        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView rightDesc;
        public TextView systemMessage;

    }

    public String getLeftAvator() {
        return leftAvator;
    }

    public void setLeftAvator(String leftAvator) {
        this.leftAvator = leftAvator;
    }


}
