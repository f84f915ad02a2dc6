// Stand-in for OpenInstall (com.fm.openinstall.listener.AppWakeUpAdapter): receives wake-up data.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
