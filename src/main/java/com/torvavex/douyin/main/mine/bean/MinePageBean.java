package com.torvavex.douyin.main.mine.bean;

/**
 * The user's own page as user/info returns it.
 */
public class MinePageBean {
}
