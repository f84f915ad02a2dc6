/*
 * Offers a two-item dialog of album and camera and forwards the choice to a SelectImgListener.
 * selcectImg builds and shows the dialog, and its callback maps the tapped position to one
 * listener method, so the item order in the builder must match the switch cases.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.R;
import com.mob.tools.utils.Strings;

public class SelectImgUtils {
    private Context context;
    private SelectImgListener selectImgListener;

    public SelectImgUtils(Context context, SelectImgListener selectImgListener) {
        this.context = context;
        this.selectImgListener = selectImgListener;
    }

    public void selcectImg() {
        new MaterialDialog.Builder(context)
                .items(Strings.getString(R.string.album), Strings.getString(R.string.take_a_picture))
                .itemsCallback(
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 is the album item and 1 the camera item; with no
                                // listener set, a tap does nothing further.
                                switch (position) {
                                    case 0:
                                        //相册
                                        if (selectImgListener == null) return;
                                        selectImgListener.onSelectPhotoListener();
                                        break;
                                    case 1:
                                        //拍照
                                        if (selectImgListener == null) return;
                                        selectImgListener.onSelectCameraListener();
                                        break;
                                }
                            }
                        })
                .show();
    }


    /**
     * Implemented by the caller; one method runs per item tapped while a listener is set.
     */
    public interface SelectImgListener {
        public void onSelectPhotoListener();

        public void onSelectCameraListener();
    }
}
