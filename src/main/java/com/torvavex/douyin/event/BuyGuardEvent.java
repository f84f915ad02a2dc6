package com.torvavex.douyin.event;

/**
 * Posted after the user bought a guard in the live room.
 */
public class BuyGuardEvent {
}
