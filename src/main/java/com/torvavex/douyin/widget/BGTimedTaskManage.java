package com.torvavex.douyin.widget;

/**
 * The timed task manager as the widgets name it; it is the one in utils.
 */
public class BGTimedTaskManage extends com.torvavex.douyin.utils.BGTimedTaskManage {
}
