// Stand-in for the tillusory sticker helper (cn.tillusory.tiui.TiStickerUtil): keeps the chosen
// sticker and applies it to the SDK manager; "" removes it. There is no sticker store to download
// from, so downLoadStickers fetches nothing.
package cn.tillusory.tiui;

import android.content.Context;

import cn.tillusory.sdk.TiSDKManager;

public class TiStickerUtil {
    private final TiSDKManager manager;
    private String sticker = "";

    public TiStickerUtil(Context context, TiSDKManager manager) {
        this.manager = manager;
    }

    public void downLoadStickers() {
    }

    public void playSticker(String name) {
        sticker = name == null ? "" : name;
        manager.setSticker(sticker);
    }
}
