// Stand-in for ShareSDK (cn.sharesdk.tencent.qzone): the QZone platform (see Platform: reports cancel).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
