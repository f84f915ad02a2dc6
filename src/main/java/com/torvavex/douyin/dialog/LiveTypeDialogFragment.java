package com.torvavex.douyin.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.torvavex.douyin.bean.GetLiveTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of categories: live categories (type 0, by title) or short-video categories
 * (type 1, by type_name). A tap reports the position in the given list and closes the dialog.
 */
public class LiveTypeDialogFragment extends DialogFragment {
    private List<GetLiveTypeBean.DataBean> liveTypes = new ArrayList<>();
    private int type;
    private OnSelectListener listener;

    public LiveTypeDialogFragment() {
    }

    public LiveTypeDialogFragment(Activity activity, List<GetLiveTypeBean.DataBean> liveTypes, int type, OnSelectListener listener) {
        this.liveTypes = liveTypes;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] titles = new String[liveTypes.size()];
        for (int i = 0; i < liveTypes.size(); i++) {
            titles[i] = type == 1 ? liveTypes.get(i).getType_name() : liveTypes.get(i).getTitle();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(type == 1 ? "视频分类" : "直播分类")
                .setSingleChoiceItems(titles, -1, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelect(which);
                    }
                    dismiss();
                })
                .create();
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
