// Stand-in for the Tencent short-video kit's recorder screen
// (com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity). There is no camera: it
// records nothing, writes a small placeholder video file and a cover image, and hands both on to
// the app's publish screen (com.torvavex.douyin.ui.PushShortVideoActivity) with the extras that
// screen reads. A background track handed in ("bgm_path") that the app cached from its music list
// (named <m_id>.mp3) is handed on as that track's "music_id". Opened with a track, it records at
// once; without one it shows a music button, which starts the app's music picker
// (com.torvavex.douyin.ui.CuckooMusicSelectActivity) for result and records with the returned
// "bgm_path", and a record button, which records without a track.
package com.tencent.qcloud.xiaoshipin.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TCVideoRecordNewActivity extends Activity {
    private static final String PUBLISH_ACTIVITY = "com.torvavex.douyin.ui.PushShortVideoActivity";
    private static final String MUSIC_ACTIVITY = "com.torvavex.douyin.ui.CuckooMusicSelectActivity";
    /** The result code with which the music picker returns its "bgm_path". */
    private static final int MUSIC_PICKED = 200;
    private static final int TYPE_RECORD = 1;
    /** An MP4 file-type header and nothing else: no frames were recorded. */
    private static final byte[] PLACEHOLDER_VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
            0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String bgm = getIntent().getStringExtra("bgm_path");
        if (!TextUtils.isEmpty(bgm)) {
            record(bgm);
            return;
        }
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.addView(button("音乐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent().setClassName(TCVideoRecordNewActivity.this, MUSIC_ACTIVITY), 1);
            }
        }));
        buttons.addView(button("录制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record(null);
            }
        }));
        setContentView(buttons);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == MUSIC_PICKED && data != null) record(data.getStringExtra("bgm_path"));
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Writes the placeholder video and cover and opens the publish screen with them and the track's music_id. */
    private void record(String bgmPath) {
        File dir = new File(getFilesDir(), "record");
        dir.mkdirs();
        String name = "record_" + System.currentTimeMillis();
        File video = new File(dir, name + ".mp4");
        File cover = new File(dir, name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (OutputStream videoOut = new FileOutputStream(video); OutputStream coverOut = new FileOutputStream(cover)) {
            videoOut.write(PLACEHOLDER_VIDEO);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, coverOut);
        } catch (IOException e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(this, PUBLISH_ACTIVITY);
        intent.putExtra("type", TYPE_RECORD);
        intent.putExtra("path", video.getPath());
        intent.putExtra("coverpath", cover.getPath());
        intent.putExtra("duration", 0);
        intent.putExtra("resolution", -1);
        String bgm = new File(String.valueOf(bgmPath)).getName();
        if (bgm.matches("\\d+\\.mp3")) intent.putExtra("music_id", bgm.substring(0, bgm.length() - 4));
        startActivity(intent);
        finish();
    }
}
