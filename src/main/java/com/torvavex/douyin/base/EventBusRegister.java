package com.torvavex.douyin.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registration of the base classes' subclasses with EventBus: only an object whose class declares
 * a @Subscribe method (EventBus rejects others) and that is not registered yet.
 */
class EventBusRegister {

    static void register(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    EventBus.getDefault().register(subscriber);
                    return;
                }
            }
        }
    }
}
