/*
 * Callbacks that DefaultSwipableContentView forwards its refresh, loading, empty-view, overlay and
 * layout events to, plus two providers that replace its empty layout and its empty content.
 */
package com.fentevia.mobile.ui.view;

import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

public interface DefaultSwipableContentView$Listener
{
    void onLoadingStarted();

    void onLoadingFinished();

    void onEmptyViewHidden();

    @LayoutRes
    int getEmptyLayoutRes();

    BaseLoadingContentView$EmptyContent provideEmptyContent();

    void onLoadingOverlayRemoved();

    void onLayoutContent(FrameLayout layout, FrameLayout.LayoutParams params);
}
