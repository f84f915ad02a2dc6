// Stand-in for OpenInstall (com.fm.openinstall.listener.AppInstallAdapter): receives install data.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
