// Stand-in for the tillusory face-effects SDK (cn.tillusory.sdk.TiSDKManager): holds the sticker
// currently applied to the camera picture (nothing is drawn).
package cn.tillusory.sdk;

public class TiSDKManager {
    private String sticker = "";

    public void setSticker(String sticker) {
        this.sticker = sticker == null ? "" : sticker;
    }
}
