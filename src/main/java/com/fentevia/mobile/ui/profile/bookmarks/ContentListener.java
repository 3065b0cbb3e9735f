/*
 * Connects the content view's callbacks to BookmarksView: pull-to-refresh reloads with the current
 * rows left visible, retry reloads with the loading state shown, and the empty state shows the
 * bookmarks_empty_title text.
 */
package com.fentevia.mobile.ui.profile.bookmarks;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

class ContentListener extends DefaultSwipeableContentView.DefaultListener {
    public final BookmarksView view;

    public ContentListener(BookmarksView view) {
        this.view = view;
    }

    @Override
    public BaseLoadingContentView.EmptyContent getEmptyContent() {
        return new BaseLoadingContentView.EmptyContent(0,
                view.getContext().getString(R.string.bookmarks_empty_title),
                null, null);
    }

    @Override
    public void onRefresh() {
        view.loadBookmarks(false);
    }

    @Override
    public void onRetry() {
        view.loadBookmarks(true);
    }
}
