/*
 * Shows a paginated list of bookmarked members and lets the user open a member's profile or remove
 * the bookmark. After inflation, onFinishInflate binds the child views, builds the adapter and
 * scroll manager and hands the view to the presenter. On attach the view subscribes to the
 * presenter's LoadMoreHelper subjects for later pages and load-more state, and it loads the first
 * page itself if the adapter is empty. The adapter data observer switches between the empty and
 * content states and re-enables paging. Server requests are held in the presenter's disposables,
 * while the view's own subscriptions are cleared on detach, and the loaded rows survive state
 * saves through ViewState.
 */
package com.fentevia.mobile.ui.profile.bookmarks;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Bookmark;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemBookmarkBinding;
import com.fentevia.mobile.databinding.ScreenBookmarksBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.api.cs.model.BookmarksResponse;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class BookmarksView extends CoordinatorLayout {
    public static final int UNSET_ID = 0;

    public Picasso picasso;
    public Thumbor thumbor;
    public FlowPath flowPath;
    public FenteviaServiceAPI api;
    public BookmarksScreen.Presenter presenter;

    /**
     * Holds only the two subject subscriptions made in onAttachedToWindow; server requests go to
     * the presenter's disposables instead.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ScreenBookmarksBinding binding;
    public Adapter adapter;
    public PaginatingScrollManager scrollManager;

    public final Adapter.Listener adapterListener = new Adapter.Listener() {
        @Override public void onUnbookmark(final Bookmark bookmark) {
            // Removes the bookmark on the server, then lets the presenter update its state
            BookmarksScreen.Presenter screenPresenter = presenter;
            // The request runs on the io scheduler, and the two flatMap steps run only after it
            // emits, so a failed request leaves both cached entries alone and goes straight to the
            // error handler.
            Disposable disposable = screenPresenter.api.unBookmarkUser(bookmark.getId()).subscribeOn(Schedulers.io())
                    // The cached copies of the member and of the list are stale now.
                    .flatMap(RxUtils.wrapConsumer(user -> screenPresenter.httpCacheHolder
                            .invalidateUrlsEndingWith("/users/" + bookmark.getId())))
                    .flatMap(RxUtils.wrapConsumer(user -> screenPresenter.httpCacheHolder
                            .invalidateUrlsEndingWith("/bookmarks")))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        // The row leaves the list of the view that is shown now.
                        BookmarksView view = screenPresenter.getView();
                        // When getView returns null there is no list to change, and the result is
                        // dropped.
                        if (view != null) {
                            // indexOf finds the row by equals against the adapter's items; -1
                            // means the row is no longer there, for example when a reload replaced
                            // the list in the meantime, so nothing is removed.
                            int position = view.adapter.items.indexOf(bookmark);
                            if (position != -1) {
                                view.adapter.removeItem(position);
                            }
                        }
                    }, error -> {
                        BookmarksView view = screenPresenter.getView();
                        // The error is mapped to a message resource, with error_unbookmarking_user
                        // as the fallback; a result of -1 means no snackbar is shown.
                        int messageRes = ThrowableUiKt.getErrorMessageRes(error,
                                R.string.error_unbookmarking_user);
                        if (view != null && messageRes != -1) {
                            AlertNotifier.showSnackbar(view, messageRes);
                        }
                    });
            // Kept in the presenter's disposables, not the view's, so clearing the view's set on
            // detach does not cancel an unbookmark that is already sent.
            screenPresenter.disposables.add(disposable);
        }

        @Override public void onBookmarkClicked(final Bookmark bookmark) {
            // Opens the member's profile by bookmark id and passes the public name along.
            flowPath.goTo(new ProfileScreen(bookmark.getId(), bookmark.getPublicName()));
        }

        @Override public void onLoadMoreClick() {
            // The load-more row asks the helper for the next page directly; unlike the scroll
            // path, it does not disable automatic loading first.
            presenter.loadMoreHelper.loadMore();
        }
    };

    public final PaginatingScrollManager.Listener scrollListener =
            new PaginatingScrollManager.Listener() {
                @Override public void onLoadMore() {
                    // Automatic loading is switched off before the request so that further scroll
                    // callbacks cannot start duplicate loads; adapterObserver turns it back on
                    // from hasMore at the next non-empty data change.
                    scrollManager.setLoadMoreEnabled(false);
                    presenter.loadMoreHelper.loadMore();
                }

                @Override public void onTopChanged(boolean onTop) {
                }
            };

    public final RecyclerView.AdapterDataObserver adapterObserver =
            new RecyclerView.AdapterDataObserver() {
                // Runs for every data change. Once getItemCount reaches 0, for example after the
                // last row is removed, the empty state is shown; otherwise content is shown if it
                // is not already, and paging is re-armed.
                @Override public void onChanged() {
                    if (adapter.getItemCount() == 0) {
                        binding.contentView.showEmpty();
                    } else {
                        if (!binding.contentView.isContentShown()) {
                            binding.contentView.showContent();
                        }
                        scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.hasMore());
                    }
                }

                // The other change callbacks all fall through to onChanged, so the empty or content state
                // never lags the data.
                @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }
            };

    /**
     * Injection has to happen here because onFinishInflate uses the injected presenter, thumbor,
     * picasso and flowPath. It is skipped in the layout editor, where isInEditMode is true.
     */
    public BookmarksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            Mortar.inject(context, this);
        }
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();

        // id always holds the ID of the view being looked up, so a failed lookup throws with that
        // view's name. For example, with the app bar present but no bookmarks_list, the message
        // names bookmarks_list. The app bar is only checked and is not kept.
        int id = R.id.appbar;
        if ((AppBarLayout) ViewBindings.findChildViewById(this, R.id.appbar) != null) {
            id = R.id.bookmarks_list;
            RecyclerView list = ViewBindings.findChildViewById(this, R.id.bookmarks_list);
            if (list != null) {
                id = R.id.content_container;
                if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
                    id = R.id.swipe_refresh_container;
                    HackySwipeRefreshLayout refreshLayout =
                            ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
                    if (refreshLayout != null) {
                        id = R.id.swipeable_content;
                        DefaultSwipeableContentView contentView =
                                ViewBindings.findChildViewById(this, R.id.swipeable_content);
                        if (contentView != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                            if (toolbar != null) {
                                binding = new ScreenBookmarksBinding(list, refreshLayout, contentView, toolbar);
                                binding.toolbar.setTitle(R.string.bookmarks_screen_title);
                                binding.toolbar.setNavigationIcon(
                                        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                                binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());
                                binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
                                // Two scroll listeners share the list: this one pauses or resumes
                                // the tagged image loads, and the scroll manager below drives
                                // paging.
                                binding.list.addOnScrollListener(new PicassoScrollListener(this));

                                scrollManager = new PaginatingScrollManager(binding.list, scrollListener);
                                binding.list.addOnScrollListener(scrollManager);

                                // Built with the injected thumbor and picasso, so the
                                // constructor's injection must already have run.
                                adapter = new Adapter(getContext(), thumbor, picasso, adapterListener);
                                binding.list.setAdapter(adapter);
                                // The observer is registered before any data is set, so the first
                                // setPage already switches the content view.
                                adapter.registerAdapterDataObserver(adapterObserver);
                                binding.contentView.listener = new ContentListener(this);
                                UiUtils.styleRefreshLayout(
                                        binding.contentView.swipeRefreshLayout = binding.refreshLayout);

                                // takeView comes last, after the binding, adapter and listeners
                                // exist, because code such as onUnbookmark reaches the adapter
                                // through getView.
                                presenter.takeView(this);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Later pages arrive through itemsSubject and are appended; the second argument of addPage
        // is true when the event carries a key, mirroring next != null in loadBookmarks.
        disposables.add(
                presenter.loadMoreHelper.itemsSubject.subscribe(
                        event -> {
                            // Each further page is added below the bookmarks shown.
                            LoadMoreHelper.ItemsChangeEvent<BookmarksResponse> page =
                                    (LoadMoreHelper.ItemsChangeEvent<BookmarksResponse>) event;
                            adapter.addPage(page.value.getItems(), page.key != null);
                        },
                        RxUtils.createEmptyAction()));

        disposables.add(
                presenter.loadMoreHelper.stateSubject.subscribe(
                        event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
                        RxUtils.createEmptyAction()));

        // The first page is requested only when the adapter holds no rows, so existing rows are
        // not refetched; passing true shows the loading state.
        if (adapter.items.isEmpty()) {
            loadBookmarks(true);
        }
    }

    /**
     * Fetches the first page with a null cursor and replaces the list with it. fromError true
     * always shows the loading state; false, used by pull-to-refresh, shows loading only when
     * content is not showing yet.
     */
    public void loadBookmarks(Boolean fromError) {
        if (!binding.contentView.isContentShown() || fromError) {
            binding.contentView.showLoading();
        }
        BookmarksScreen.Presenter screenPresenter = presenter;
        Disposable disposable = screenPresenter.api.getBookmarks(null)
                                .compose(RetrofitUtils.errorTransformer(screenPresenter.retrofit)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The first page replaces the list; the helper continues from its cursor.
                    BookmarksResponse bookmarks = ((Response<BookmarksResponse>) response).body();
                    // Example: a non-null cursor is stored in the helper and passes true to
                    // setPage; a null cursor passes false, so the helper and the adapter both
                    // treat this as the last page.
                    String next = BookmarksScreen.Presenter.nextPage(bookmarks);
                    screenPresenter.loadMoreHelper.setLoadParams(null, next);
                    // The swipe spinner is stopped on both success and error.
                    binding.refreshLayout.setRefreshing(false);
                    adapter.setPage(bookmarks.getItems(), next != null);
                }, error -> {
                    binding.refreshLayout.setRefreshing(false);
                    // The message comes from Adapter.getErrorMessage, which logs the error and
                    // falls back to bookmarks_error_loading.
                    binding.contentView.showError(
                            getContext().getString(adapter.getErrorMessage((Throwable) error)));
                });
        screenPresenter.disposables.add(disposable);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the avatar requests started in bindItemViewHolder, which use the same tag the
        // scroll listener pauses and resumes.
        picasso.cancelTag("bookmarks_picasso_tag");
        // clear disposes the two subject subscriptions but keeps the set usable, so a later
        // onAttachedToWindow can add new ones.
        disposables.clear();
    }

    @Override public Parcelable onSaveInstanceState() {
        ViewState state = new ViewState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
        // The list is only referenced here and is written out in writeToParcel.
        state.bookmarks = adapter.items;
        return state;
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        // States not created by onSaveInstanceState go straight to the superclass.
        if (!(state instanceof ViewState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ViewState viewState = (ViewState) state;
        super.onRestoreInstanceState(viewState.superState);
        // The restored rows replace the adapter contents; whether more pages follow comes from the
        // helper's current hasMore, not from the saved state.
        adapter.setPage(viewState.bookmarks, presenter.loadMoreHelper.hasMore());
    }

    /**
     * Keeps the CoordinatorLayout state in its own superState field and passes EMPTY_STATE to
     * BaseSavedState, so the superclass state and the bookmarks are parceled as two separate
     * entries.
     */
    public static class ViewState extends BaseSavedState {
        public List bookmarks;
        public final Parcelable superState;

        public ViewState(CoordinatorLayout.SavedState superState) {
            super(BaseSavedState.EMPTY_STATE);
            this.superState = superState;
        }

        @Override public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The order matters: the Parcel constructor reads superState first and then the list,
            // matching this write order.
            out.writeParcelable(superState, flags);
            out.writeList(bookmarks);
        }

        /**
         * Android uses this creator to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<ViewState> CREATOR =
                new Creator<ViewState>() {
                    @Override public ViewState createFromParcel(Parcel in) {
                        return new ViewState(in);
                    }

                    @Override public ViewState[] newArray(int size) {
                        return new ViewState[size];
                    }
                };

        public ViewState(Parcel in) {
            super(in);
            // One class loader, the one of CoordinatorLayout.SavedState, is used for both the
            // nested state and the list elements.
            ClassLoader classLoader = CoordinatorLayout.SavedState.class.getClassLoader();
            superState = in.readParcelable(classLoader);
            bookmarks = in.readArrayList(classLoader);
        }
    }

    /**
     * Holds one bookmark row. Like onFinishInflate, the constructor looks up the avatar, more
     * button and name in order and throws with the ID of the first one missing.
     */
    public static class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemBookmarkBinding binding;

        public BookmarkViewHolder(View view) {
            super(view);
            int id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(view, R.id.avatar);
            if (avatar != null) {
                id = R.id.more_button;
                ImageButton moreButton = ViewBindings.findChildViewById(view, R.id.more_button);
                if (moreButton != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        binding = new ItemBookmarkBinding(avatar, moreButton, name);
                        // Makes the row clickable from creation; bindItemViewHolder later replaces
                        // this listener.
                        itemView.setOnClickListener(this);
                        PlatformUtils.tintImageButton(view.getContext(), moreButton);
                        return;
                    }
                }
            }
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        @Override public void onClick(View v) {
            // Item clicks are handled by the listener the adapter sets when binding
        }
    }

    /**
     * Paginated adapter for bookmark rows plus a load-more row built from item_load_more_item; the
     * same Listener receives the load-more click through LoadMoreClickListener.
     */
    public static class Adapter extends PaginatingAdapter<Bookmark, BookmarkViewHolder> {
        public interface Listener extends PaginatingAdapter.LoadMoreClickListener {
            void onUnbookmark(Bookmark bookmark);

            void onBookmarkClicked(Bookmark bookmark);
        }

        public final Thumbor thumbor;
        public final Picasso picasso;
        public final Context context;
        public final Listener listener;

        public Adapter(Context context, Thumbor thumbor, Picasso picasso, Listener listener) {
            super(context, R.layout.item_load_more_item, listener);
            this.thumbor = thumbor;
            this.picasso = picasso;
            this.listener = listener;
            this.context = context;
            setHasStableIds(true);
        }

        @Override public long getItemId(int position) {
            // Stable ids of bookmark rows come from the bookmark id
            if (getItemViewType(position) == 0) {
                // View type 0 is a bookmark row; any other type falls back to PaginatingAdapter's
                // id.
                return ((Bookmark) getItem(position)).getId().hashCode();
            }
            return super.getItemId(position);
        }

        @Override
        public BookmarkViewHolder createItemViewHolder(LayoutInflater inflater, int viewType,
                ViewGroup parent) {
            return new BookmarkViewHolder(
                    inflater.inflate(R.layout.item_bookmark, parent, false));
        }

        @Override public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
            final Bookmark bookmark = (Bookmark) getItem(position);
            // Avatar requests carry the tag that the view pauses on scroll and cancels on detach.
            holder.binding.avatar
                    .setThumborSource(picasso, thumbor, bookmark.getAvatarUrl(),
                            "bookmarks_picasso_tag");
            holder.binding.title.setText(bookmark.getPublicName());

            if (bookmark.isVerified()) {
                // The badge goes in the end slot, the third argument, so it follows the name in
                // both left-to-right and right-to-left layouts.
                holder.binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        PlatformUtils.getTintedDrawable(context,
                                com.fentevia.ui.theme.R.drawable.ic_verified_16dp,
                                com.fentevia.ui.theme.R.color.cs_green), null);
            } else {
                // Clearing is needed because holders are recycled; a row reused from a verified
                // bookmark would otherwise keep the badge.
                holder.binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        null, null);
            }

            // A new listener is built on each bind so that it captures this position's bookmark;
            // reusing one from an earlier bind would unbookmark the wrong member.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override public void onClick(View v) {
                    final PopupMenu popupMenu = new PopupMenu(context, v);
                    Menu menu = popupMenu.getMenu();
                    // Item id 1 is the only entry, and it is the id the click handler checks.
                    menu.add(Menu.NONE, 1, Menu.NONE, R.string.bookmarks_remove);
                    popupMenu.setOnMenuItemClickListener(item -> {
                        if (item.getItemId() == 1) {
                            Adapter.this.listener.onUnbookmark(bookmark);
                        }
                        return false;
                    });
                    popupMenu.show();
                }
            };
            holder.binding.removeButton.setOnClickListener(listener);
            // Replaces the holder's own listener, so a row click reaches onBookmarkClicked.
            holder.itemView.setOnClickListener(v -> notifyBookmarkClicked(bookmark));
        }

        private void notifyBookmarkClicked(final Bookmark bookmark) {
            listener.onBookmarkClicked(bookmark);
        }

        /**
         * Logs the error under BookmarksView and returns its message resource, with
         * bookmarks_error_loading as the fallback; loadBookmarks uses it for the error state.
         */
        @Override public int getErrorMessage(Throwable throwable) {
            return ThrowableUiKt
                    .logAndGetErrorMessageRes(throwable, "BookmarksView", R.string.bookmarks_error_loading,
                            true, "Error while loading bookmarks");
        }
    }
}
