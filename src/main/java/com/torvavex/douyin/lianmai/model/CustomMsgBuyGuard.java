package com.torvavex.douyin.lianmai.model;

/**
 * Tells the room that the sender bought a guard for the host.
 */
public class CustomMsgBuyGuard extends CustomMsg {
    public CustomMsgBuyGuard() {
        super(TYPE_BUY_GUARD);
    }
}
