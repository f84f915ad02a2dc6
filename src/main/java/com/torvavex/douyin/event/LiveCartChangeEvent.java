package com.torvavex.douyin.event;

/**
 * Posted when the goods in the live cart change. It carries no data.
 */
public class LiveCartChangeEvent {
}
