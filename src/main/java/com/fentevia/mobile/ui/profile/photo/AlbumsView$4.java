/*
 * Makes the swipeable content's retry and pull-to-refresh both ask the presenter for the albums
 * again by sending the same GetEvent, without checking the current model.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

class AlbumsView$4 extends DefaultSwipeableContentView.DefaultListener {
    public final AlbumsView albumsView;

    public AlbumsView$4(AlbumsView albumsView) {
        this.albumsView = albumsView;
    }

    @Override
    public final void onRetry() {
        albumsView.presenter.handleEvent(new AlbumsScreen.Presenter.GetEvent());
    }

    @Override
    public final void onRefresh() {
        albumsView.presenter.handleEvent(new AlbumsScreen.Presenter.GetEvent());
    }
}
