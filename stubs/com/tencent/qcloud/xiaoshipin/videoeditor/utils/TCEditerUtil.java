// Stand-in for the Tencent short-video kit (com.tencent.qcloud.xiaoshipin.videoeditor.utils.TCEditerUtil):
// names the output file of an edited video (in DCIM/Camera, by time).
package com.tencent.qcloud.xiaoshipin.videoeditor.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TCEditerUtil {
    public static String generateVideoPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        return new File(dir, "TXVideo_" + time + ".mp4").getPath();
    }
}
