package com.torvavex.douyin.event;

import com.torvavex.douyin.model.CuckooLiveGiftModel;

/**
 * Posted after a gift page changed its selection; model is the selected gift, or null when none
 * matched.
 */
public class RefreshGiftSendBtn {
    private CuckooLiveGiftModel model;

    public RefreshGiftSendBtn(CuckooLiveGiftModel model) {
        this.model = model;
    }

    public CuckooLiveGiftModel getModel() {
        return model;
    }
}
