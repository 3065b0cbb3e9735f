/*
 * Passes each scroll-state change of the album grid, with the view's Picasso instance and the tag
 * that thumbnails load under, to PicassoScrollUtil.pauseOrResumeTag; scroll offsets are ignored.
 */
package com.fentevia.mobile.ui.profile.photo;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.ui.util.PicassoScrollUtil;

class AlbumsView$3 extends RecyclerView.OnScrollListener {
    public final AlbumsView albumsView;

    public AlbumsView$3(AlbumsView albumsView) {
        this.albumsView = albumsView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        PicassoScrollUtil.pauseOrResumeTag(scrollState, albumsView.picasso, "Albums_picasso_tag");
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
