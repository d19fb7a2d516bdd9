// Stand-in for the AndroidPdfViewer fork's scroll.DefaultScrollHandle (the fork adds a scroll-lock listener); draws nothing.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View {

    public interface OnScrollLockListener {
        void onScrollLock(boolean isLock, Boolean isTop, Boolean isBottom);
    }

    private final OnScrollLockListener listener;

    public DefaultScrollHandle(Context context) {
        this(context, null);
    }

    public DefaultScrollHandle(Context context, OnScrollLockListener listener) {
        super(context);
        this.listener = listener;
    }

    public OnScrollLockListener getListener() {
        return listener;
    }
}
