package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.List;

/** Small replacement for the notch library, which can't be had: the callback and what it is told. */
public interface INotchScreen {

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects;
    }
}
