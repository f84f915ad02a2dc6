package com.torvavex.douyin.login.useCodeLogin.model;

/**
 * Answer to asking for an SMS code. The code itself goes to the phone only.
 */
public class GetSendCodeModel {
}
