package com.torvavex.douyin.model;

/**
 * The answer to publishing a video; the app reads none of it.
 */
public class PushVideoModel {
}
