// Stand-in for the Tencent live SDK (com.tencent.rtmp): player settings (the app sets none).
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
