/*
 * Pauses or resumes the bookmark avatar loads, all tagged bookmarks_picasso_tag, as the list's
 * scroll state changes, using the view's injected Picasso; scroll offsets are ignored.
 */
package com.fentevia.mobile.ui.profile.bookmarks;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.ui.util.PicassoScrollUtil;

class PicassoScrollListener extends RecyclerView.OnScrollListener {
    public final BookmarksView view;

    public PicassoScrollListener(BookmarksView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Picasso is read from the view on each call, so it is the one the view holds at that
        // moment.
        PicassoScrollUtil.pauseOrResumeTag(newState, view.picasso, "bookmarks_picasso_tag");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
