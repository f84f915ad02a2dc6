package com.torvavex.douyin.event;

/**
 * Posted when a private IM message arrives, so unread counts are refreshed.
 */
public class EImOnNewMessages {
}
