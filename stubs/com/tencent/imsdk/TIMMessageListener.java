// Stand-in for the Tencent IM SDK (com.tencent.imsdk): receives the messages that the in-process
// service delivers, on the main thread.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
