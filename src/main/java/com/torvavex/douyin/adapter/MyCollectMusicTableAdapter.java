/*
 * Binds each collected music row and lets the user record with the track, or fetch it first. On
 * every bind, and again on every tap, FileUtil checks whether "<m_id>.mp3" exists under
 * "bugudouyin/". The button reads "use" when the file exists and "download" when it does not. The
 * confirm view and the select button share the same behaviour. When the file exists, they launch
 * TCVideoRecordNewActivity with the bgm_path and music="1" extras. Otherwise they start a download
 * through RecordPageModel, and a successful download relabels the button.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.main.record.model.RecordPageModel;
import com.torvavex.douyin.main.record.presenter.DownloadFilePre;
import com.torvavex.douyin.utils.FileUtil;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity;

import java.util.List;

/**
 * 音乐的适配器
 */
public class MyCollectMusicTableAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    private Context context;
    private int select;
    private int type;
    private RecordPageModel model;
    /**
     * This field is shared by all rows and overwritten by every bind and every tap, so it only
     * holds the result of the most recent check.
     */
    private boolean isFileExist;

    public int getSelect() {
        return select;
    }

    /**
     * Storing a new selection redraws every visible row through notifyDataSetChanged.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MyCollectMusicTableAdapter(Context context, List<Music> items) {
        super(R.layout.item_music_list, items);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        // Each bind creates a fresh RecordPageModel and stores it in the field. The click handlers
        // read the field when tapped, so they use the model from the latest bind.
        model = new RecordPageModel();
        if (!StringUtils.isEmptyOrNull(item.getM_singerimg())) {
            Glide.with(CuckooApplication.getAppContext()).load(item.getM_singerimg())
                    .into((ImageView) helper.getView(R.id.music_img));

        }
        helper.setText(R.id.music_name, item.getM_name());
        helper.setText(R.id.m_singer, item.getM_singer());
        helper.setText(R.id.m_duration, item.getM_duration());
        //检查本地是否有此音乐文件，如果有直接使用，如果没有就下载
        FileUtil fileUtil = new FileUtil();
         // The path is the folder plus the numeric id, so id 42 is looked up as
         // "bugudouyin/42.mp3". At bind time this check only chooses the button label.
         isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
        if (isFileExist) {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
        } else {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.download);
        }
        helper.getView(R.id.tv_confirm_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file is checked again on tap, because a download may have finished after
                // this row was bound.
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    //文件存在的话直接开始拍摄
                    Intent intent = new Intent(context, TCVideoRecordNewActivity.class);
                    // FileUtil's path for the track goes to the recorder as bgm_path, with music
                    // set to "1". The activity is started through the base adapter's mContext.
                    String bgm_path = fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3");
                    intent.putExtra("bgm_path", bgm_path);
                    intent.putExtra("music", "1");
                    mContext.startActivity(intent);
                } else {
                    //文件不存在，先下载，下载成功才可以使用文件
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        // The model gets the track URL and the id as a string. On success it logs
                        // the result and switches the button to "use" without waiting for a
                        // rebind.
                        @Override
                        public void onDownloadFileSuccess(String string) {
                            LogUtils.d(string);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileFailed(String errorMsg) {
                            // On failure the label stays "download", and a toast shows the
                            // localized failure text followed by the error message.
                            ToastUtil.showShortToast(context.getString(R.string.download_failed) + errorMsg);
                            LogUtils.d(errorMsg);
                        }

                        // Progress updates are ignored, so the row shows nothing until the
                        // download succeeds or fails.
                        @Override
                        public void onDownloadFileProgress(Progress progress) {

                        }
                    });

                }

            }
        });

        // This button repeats the confirm view's flow: check the file again, then either record
        // with it or download it.
        helper.getView(R.id.music_select_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");

                if (isFileExist) {
                    Intent intent = new Intent(context, TCVideoRecordNewActivity.class);
                    String bgm_path = fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3");
                    intent.putExtra("music", "1");
                    intent.putExtra("bgm_path", bgm_path);
                    mContext.startActivity(intent);
                } else {
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        @Override
                        public void onDownloadFileSuccess(String string) {
                            LogUtils.d(string);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileFailed(String errorMsg) {
                            ToastUtil.showShortToast(context.getString(R.string.download_failed) + errorMsg);
                            LogUtils.d(errorMsg);


                        }

                        @Override
                        public void onDownloadFileProgress(Progress progress) {

                        }
                    });
                }
            }
        });
    }

}
