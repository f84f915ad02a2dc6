package com.torvavex.douyin.event;

/**
 * Posted when the count of watched videos changes. It carries no data.
 */
public class WaterVideoNumChangeEvent {
}
