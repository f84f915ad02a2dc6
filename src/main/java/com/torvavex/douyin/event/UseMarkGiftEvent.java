/*
 * Carries one markGiftType string, which is null until setMarkGiftType stores a value.
 */
package com.torvavex.douyin.event;

public class UseMarkGiftEvent {
    private String markGiftType;

    public String getMarkGiftType() {
        return markGiftType;
    }

    public void setMarkGiftType(String markGiftType) {
        this.markGiftType = markGiftType;
    }
}
