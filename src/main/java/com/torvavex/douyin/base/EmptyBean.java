package com.torvavex.douyin.base;

/**
 * Data of an answer whose data the caller does not read (e.g. a like or unlike): only its success
 * counts.
 */
public class EmptyBean {
}
