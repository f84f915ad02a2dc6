package com.torvavex.douyin.event;

/**
 * Posted when the user's coin balance changed, so the gift panel reloads it.
 */
public class RefreshLiveGiftCoin {
}
