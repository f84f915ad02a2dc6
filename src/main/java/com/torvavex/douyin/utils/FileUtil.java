package com.torvavex.douyin.utils;

import android.os.Environment;

import java.io.File;

/**
 * Files under external storage, addressed by a folder (e.g. OkGoUtils.DOWNLOAD_DIR, "bugudouyin/")
 * and a file name.
 */
public class FileUtil {

    public boolean isExist(String dir, String fileName) {
        return new File(getFilePath(dir, fileName)).isFile();
    }

    /**
     * The absolute path of the file, whether it exists or not.
     */
    public String getFilePath(String dir, String fileName) {
        return new File(new File(Environment.getExternalStorageDirectory(), dir), fileName).getAbsolutePath();
    }
}
