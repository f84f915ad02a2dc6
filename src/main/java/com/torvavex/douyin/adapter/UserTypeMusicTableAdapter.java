/*
 * Binds each Music entry to an item_music_list row for the type and search music screens. Row
 * content and the download-or-use flow match UserMusicTableAdapter. Each bind checks for the
 * track's mp3 under "bugudouyin/" and labels the button use or download. Tapping the confirm label
 * or the button either returns that file's path with result code 112 and finishes the hosting
 * activity, or downloads the track through RecordPageModel and relabels the button on success. Row
 * taps pass the unshifted adapter position and the row's sound view to the MusicPlayerListener,
 * which must be set before any tap.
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
import com.torvavex.douyin.ui.CuckooSearchMusicActivity;
import com.torvavex.douyin.ui.CuckooTypeMusicActivity;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.FileUtil;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.audiorecord.view.CommonSoundItemView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class UserTypeMusicTableAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    private Context context;
    private int select;
    /**
     * Shared by all rows and click handlers. Each bind and each click overwrites it, so it only
     * reflects the most recent file check.
     */
    private boolean isFileExist;
    /**
     * A new RecordPageModel replaces this on every bind. Download clicks read the field at tap
     * time, so they use the instance created last.
     */
    private RecordPageModel model;
    /**
     * Selects between the two star branches in convert. Both branches show the selected star for
     * mf_status 1 and the default star for any other value.
     */
    private int type = 0;


    public int getType() {
        return type;
    }

    /**
     * Only stores the value; visible rows change only when they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The context decides where a chosen track is returned. Only CuckooTypeMusicActivity and
     * CuckooSearchMusicActivity are handled.
     */
    public UserTypeMusicTableAdapter(Context context, List<Music> list) {
        super(R.layout.item_music_list, list);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final Music item) {
        model = new RecordPageModel();
        // 图片封面
        if (!StringUtils.isEmptyOrNull(item.getM_singerimg())) {
            // Loading with the application context keeps Glide's request independent of the
            // activity's lifecycle. An empty or null image URL shows the default image instead.
            Glide.with(CuckooApplication.getAppContext())
                    .load(item.getM_singerimg())
                    .into((ImageView) helper.getView(R.id.music_img));
        } else {
            ((ImageView) helper.getView(R.id.music_img)).setImageResource(R.mipmap.default_image);
        }
        helper.setText(R.id.music_name, item.getM_name());
        helper.setText(R.id.m_singer, item.getM_singer());
        helper.setText(R.id.m_duration, item.getM_duration());
        // Makes the star a child click view, so the host's item-child click listener receives its
        // taps.
        helper.addOnClickListener(R.id.music_sticker_collection);
        if (type == 0) {
            //收藏状态
            if (item.getMf_status() == 1) {
                helper.getView(R.id.music_sticker_collection).setBackgroundResource(R.drawable.icon_collection_star_select);
            } else {
                helper.getView(R.id.music_sticker_collection).setBackgroundResource(R.drawable.icon_collection_star_default);
            }
        } else {
            if (item.getMf_status() == 1) {
                helper.getView(R.id.music_sticker_collection).setBackgroundResource(R.drawable.icon_collection_star_select);
            } else {
                helper.getView(R.id.music_sticker_collection).setBackgroundResource(R.drawable.icon_collection_star_default);
            }
        }
        //设置使用
        if (item.isSelect()) {
            helper.getView(R.id.tv_confirm_use).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_confirm_use).setVisibility(View.GONE);
        }

        //设置下载按钮或使用按钮
        final FileUtil fileUtil = new FileUtil();
        // The file looked for is the id with ".mp3" appended; for example, id 7 gives "7.mp3"
        // under "bugudouyin/". The label is set in both cases so a recycled row never shows a
        // stale one.
        isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
        if (isFileExist) {
            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
        } else {
            QMUIRoundButton buttonMusic = ((QMUIRoundButton) helper.getView(R.id.music_select_btn));
            buttonMusic.setText(R.string.download);
        }
        //设置播放按钮状态
        helper.setImageResource(R.id.music_player_img, (!item.isPlayer()) ? R.mipmap.icon_music_play : R.mipmap.icon_pausemusic);

        helper.getView(R.id.tv_confirm_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rechecked on tap, since a download may have completed after the row was bound.
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    //返回路径
                    Intent intent = new Intent();
                    intent.putExtra("bgm_path", fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3"));

                    // Only the two known hosts receive result code 112 and finish. For any other
                    // context the intent is built, but nothing is delivered and the screen stays
                    // open.
                    if (context instanceof CuckooTypeMusicActivity){
                        ((CuckooTypeMusicActivity) context).setResult(112, intent);
                        ((CuckooTypeMusicActivity) context).finish();
                    }else if (context instanceof CuckooSearchMusicActivity){
                        ((CuckooSearchMusicActivity) context).setResult(112, intent);
                        ((CuckooSearchMusicActivity) context).finish();
                    }
                } else {
                    // Starts a download from the track URL, with the id as a string. Success logs
                    // the path and changes the button to use; the path is only returned on a later
                    // tap.
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        @Override
                        public void onDownloadFileSuccess(String path) {
                            LogUtils.d(path);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileFailed(String error) {
                            // On failure, the download_failed text plus the error is toasted and
                            // logged, and the label stays as download.
                            ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.download_failed) + error);
                            LogUtils.d(error);
                        }

                        // Progress callbacks are left empty, so no progress is displayed.
                        @Override
                        public void onDownloadFileProgress(Progress progress) {

                        }
                    });
                }
            }
        });

        helper.getView(R.id.music_select_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFileExist = fileUtil.isExist("bugudouyin/", item.getM_id() + ".mp3");
                if (isFileExist) {
                    //返回路径
                    Intent intent = new Intent();
                    intent.putExtra("bgm_path", fileUtil.getFilePath("bugudouyin/", item.getM_id() + ".mp3"));

                    if (context instanceof CuckooTypeMusicActivity){
                        ((CuckooTypeMusicActivity) context).setResult(112, intent);
                        ((CuckooTypeMusicActivity) context).finish();
                    }else if (context instanceof CuckooSearchMusicActivity){
                        ((CuckooSearchMusicActivity) context).setResult(112, intent);
                        ((CuckooSearchMusicActivity) context).finish();
                    }
                } else {
                    model.downLoadFile(item.getM_url(), String.valueOf(item.getM_id()), new DownloadFilePre() {
                        @Override
                        public void onDownloadFileSuccess(String path) {
                            LogUtils.d(path);
                            ((QMUIRoundButton) helper.getView(R.id.music_select_btn)).setText(R.string.use);
                        }

                        @Override
                        public void onDownloadFileFailed(String error) {
                            ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.download_failed) + error);
                            LogUtils.d(error);
                        }

                        @Override
                        public void onDownloadFileProgress(Progress progress) {

                        }
                    });
                }
            }
        });

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the adapter position unchanged, so the item at position 3 is reported as
                // 3, unlike UserMusicTableAdapter, which subtracts one.
                MusicPlayerListener.OnMusicPlayerListener(helper.getAdapterPosition(), (CommonSoundItemView) helper.getView(R.id.skill_detail_head_voice_csv));
            }
        });
    }

    /**
     * Null until setMusicPlayerListener is called. The row click handler calls it without a check.
     */
    MusicPlayerListener MusicPlayerListener;


    public void setMusicPlayerListener(MusicPlayerListener MusicPlayerListener) {
        this.MusicPlayerListener = MusicPlayerListener;
    }

    public interface MusicPlayerListener {
        void OnMusicPlayerListener(int position, CommonSoundItemView view);
    }
}
