package com.torvavex.douyin.event;

/**
 * Posted when a gift is tapped in the gift panel; giftId is the gift's g_id.
 */
public class CuckooSelectGiftEvent {
    private int giftId;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}
