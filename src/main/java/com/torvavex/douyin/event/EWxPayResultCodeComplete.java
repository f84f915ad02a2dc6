package com.torvavex.douyin.event;

/**
 * Result of a WeChat payment. WxPayResultCode 0 means paid; content holds the message to show.
 */
public class EWxPayResultCodeComplete {
    public int WxPayResultCode;
    public String content;
}
