// Stand-in for the Tencent live SDK (com.tencent.rtmp): pusher events, delivered on the main thread.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
