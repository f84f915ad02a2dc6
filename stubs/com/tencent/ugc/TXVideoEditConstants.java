// Stand-in for the Tencent short-video SDK (com.tencent.ugc): value types of the video editor.
package com.tencent.ugc;

public class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;

    /**
     * A rectangle in fractions of the frame.
     */
    public static class TXRect {
        public float x;
        public float y;
        public float width;
    }

    /**
     * Outcome of generateVideo: retCode GENERATE_RESULT_OK on success.
     */
    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
