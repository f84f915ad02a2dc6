package com.torvavex.douyin.event;

/**
 * Common event type that screens subscribe to on the EventBus. It carries no data.
 */
public class BaseEvent {
}
