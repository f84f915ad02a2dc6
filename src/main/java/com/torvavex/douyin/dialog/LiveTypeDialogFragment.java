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
 * Single-choice list of live categories. A tap reports the position in the given list and closes
 * the dialog.
 */
public class LiveTypeDialogFragment extends DialogFragment {
    private List<GetLiveTypeBean.DataBean> liveTypes = new ArrayList<>();
    private int checkedPosition;
    private OnSelectListener listener;

    public LiveTypeDialogFragment() {
    }

    public LiveTypeDialogFragment(Activity activity, List<GetLiveTypeBean.DataBean> liveTypes, int checkedPosition, OnSelectListener listener) {
        this.liveTypes = liveTypes;
        this.checkedPosition = checkedPosition;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] titles = new String[liveTypes.size()];
        for (int i = 0; i < liveTypes.size(); i++) {
            titles[i] = liveTypes.get(i).getTitle();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("直播分类")
                .setSingleChoiceItems(titles, checkedPosition, (dialog, which) -> {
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
