// Stand-in for FSwipeMenu (com.sd.lib.swipemenu.SwipeMenu): a container whose menus open by
// swiping, with its states and a state callback.
package com.sd.lib.swipemenu;

public interface SwipeMenu {

    State getState();

    void setState(State state, boolean anim);

    void setMode(Mode mode);

    void setOnStateChangeCallback(OnStateChangeCallback callback);

    enum State {
        Close,
        OpenLeft,
        OpenTop,
        OpenRight,
        OpenBottom
    }

    enum Mode {
        Overlay,
        Drawer
    }

    interface OnStateChangeCallback {
        void onStateChanged(SwipeMenu swipeMenu, State oldState, State newState);
    }
}
