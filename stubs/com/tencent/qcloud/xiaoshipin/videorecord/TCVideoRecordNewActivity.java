// Stand-in for the Tencent short-video kit's recorder screen
// (com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity). There is no camera: it
// records nothing, writes a small placeholder video file and a cover image, and hands both on to
// the app's publish screen (com.torvavex.douyin.ui.PushShortVideoActivity) with the extras that
// screen reads. A background track handed in ("bgm_path") that the app cached from its music list
// (named <m_id>.mp3) is handed on as that track's "music_id".
package com.tencent.qcloud.xiaoshipin.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TCVideoRecordNewActivity extends Activity {
    private static final String PUBLISH_ACTIVITY = "com.torvavex.douyin.ui.PushShortVideoActivity";
    private static final int TYPE_RECORD = 1;
    /** An MP4 file-type header and nothing else: no frames were recorded. */
    private static final byte[] PLACEHOLDER_VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
            0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        String bgm = new File(String.valueOf(getIntent().getStringExtra("bgm_path"))).getName();
        if (bgm.matches("\\d+\\.mp3")) intent.putExtra("music_id", bgm.substring(0, bgm.length() - 4));
        startActivity(intent);
        finish();
    }
}
