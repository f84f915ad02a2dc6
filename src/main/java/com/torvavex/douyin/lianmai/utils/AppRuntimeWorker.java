package com.torvavex.douyin.lianmai.utils;

/**
 * Limits that hold while the app runs.
 */
public class AppRuntimeWorker {
    /**
     * As many guests as the link-mic group view has windows.
     */
    private static final int MAX_LINK_MIC_COUNT = 3;

    public static int getMaxLinkMicCount() {
        return MAX_LINK_MIC_COUNT;
    }
}
