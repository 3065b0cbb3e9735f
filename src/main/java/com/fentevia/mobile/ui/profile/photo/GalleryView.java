/*
 * Shows one user's photo album as a paging grid and forwards the user's actions to
 * GalleryScreen.Presenter as events. The constructor injects the public collaborator fields,
 * onFinishInflate finds the child views and builds the binding, adapter and scroll manager, then
 * registers with the presenter, so it must run before onAttachedToWindow, which reads all of them.
 * While attached, each UiModel from the presenter updates the toolbar and loading state, is stored
 * in uiModel for the load-more and photo-click listeners, and is pushed through uploadRelay, where
 * a DiffUtil diff against adapter.items is worked out on a computation thread and applied on the
 * main thread. onDetachedFromWindow undoes the attach-time registrations.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Album;
import com.fentevia.api.cs.model.Photo;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.data.upload.ImageUploadSuccessEvent;
import com.fentevia.mobile.databinding.ScreenGalleryBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.UiEvent;
import com.fentevia.mobile.ui.util.AutoFitGridLayoutManager;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.util.ScrollAwareFABBehavior;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GalleryView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Carries every UiModel from the presenter subscription into the diff pipeline; it is untyped,
     * so both stages cast what they receive.
     */
    public final PublishRelay uploadRelay;
    public FenteviaServiceAPI api;
    public GalleryScreen.Presenter presenter;
    public Thumbor thumbor;
    public Picasso picasso;
    public GalleryScreen.Presenter.Args args;
    public FlowPath flowPath;
    public Consumable<PhotoUpdatedResult> photoUpdateConsumable;
    public PublishSubject<ImageUploadSuccessEvent> imageUploadSubject;
    public CsAccount account;
    public MainActivityBlueprint.Presenter mainPresenter;
    public ActivityOwner activityOwner;
    public Analytics analytics;
    public ScreenGalleryBinding binding;
    /**
     * Created in onFinishInflate; its items list is replaced by the main-thread subscriber and
     * copied by the diff stage.
     */
    public Adapter adapter;
    /**
     * Emptied with clear on detach, which disposes the current subscriptions but leaves the
     * container usable for the next attach.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Latest model from the presenter; it stays null until the first emission, and the load-more
     * and photo-click listeners read getNextPage from it.
     */
    public GalleryScreen.Presenter.UiModel uiModel;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Passes the scroll state with the adapter's LOG_TAG, the same tag the adapter hands
            // to each cell in bindItemViewHolder, so the grid's image requests are the ones paused
            // or resumed.
            PicassoScrollUtil.pauseOrResumeTag(newState, picasso, Adapter.LOG_TAG);
        }
    };
    public PaginatingScrollManager scrollManager;
    public AlbumsScreen.Presenter.AlbumsChange albumsChange;
    public final PaginatingScrollManager.Listener loadMoreListener =
            new PaginatingScrollManager.Listener() {
                @Override public void onLoadMore() {
                    // Load-more is switched off before the event is sent so further scroll
                    // callbacks do not ask for the same page again; the uploadRelay subscriber
                    // switches it back on once a model has a next page and an IDLE load state.
                    GalleryView.this.scrollManager.setLoadMoreEnabled(false);
                    presenter.handleEvent(new GalleryScreen.Presenter.LoadMoreEvent(
                            GalleryView.this.uiModel.getNextPage()));

                }

                @Override public void onTopChanged(boolean isAtTop) {

                }
            };
    public final Adapter.Listener photoClickListener = new Adapter.Listener() {
        @Override public void onPhotoClick(Photo photo) {
            // The pager gets a copy of the shown photos plus the next page and the album ids;
            // indexOf relies on Photo.equals to find the tapped photo's position in that copy.
            final ArrayList<Photo>photos= new ArrayList<>(adapter.items);
            final int index = photos.indexOf(photo);
            flowPath.goTo(new PhotoPagerScreen(photos, index,
                    uiModel.getNextPage(), args.userId,args.albumId));
        }

        @Override public void onLoadMoreClick() {
            GalleryView.this.scrollManager.setLoadMoreEnabled(false);
            presenter.handleEvent(new GalleryScreen.Presenter.LoadMoreEvent(
                    GalleryView.this.uiModel.getNextPage()));
        }
    };
    public final RecyclerView.AdapterDataObserver adapterObserver =
            new RecyclerView.AdapterDataObserver() {

                // Shows the empty state when the adapter has no items, otherwise switches to
                // content only when content is not already displayed.
                @Override public void onChanged() {
                    if (GalleryView.this.adapter.getItemCount() == 0) {
                        binding.swipeableContent.showEmpty();
                    } else if (!binding.swipeableContent.isContentShown()) {
                        binding.swipeableContent.showContent();
                    }
                }

                // The range callbacks all funnel into onChanged because
                // DiffResult.dispatchUpdatesTo reports changes through range notifications rather
                // than a full change.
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
    public final ConfirmerPopup confirmerPopup;
    public final AlbumNamePopup albumNamePopup;
    public final ActivityOwner.OnBackPressed backPressListener = new ActivityOwner.OnBackPressed() {
        @Override public boolean onBackPressed() {
            // Returns true so the back press counts as handled and goes no further.
            GalleryView.this.flowPath.goBackWithResult(albumsChange);
            return true;
        }
    };

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection comes first because onFinishInflate and the attach callbacks read the injected
        // fields.
        Mortar.inject(context, this);
        PublishSubject<Photo> uploadEvents = PublishSubject.create();
        confirmerPopup = new ConfirmerPopup(context);
        uploadRelay = PublishRelay.create();
        albumNamePopup = new AlbumNamePopup(getContext());
    }

    public void updateFabVisibility() {
        // Only the signed-in user's own gallery changes the button; for anyone else this returns
        // at once.
        if (!presenter.args.userId.equals(presenter.account.userId)) return;

        // The button shows over content or the empty state and hides while loading or on error;
        // other child ids leave it as it is.
        switch (binding.swipeableContent.getDisplayedChildId()) {
            case R.id.content_container:
            case R.id.empty_container:
                if (binding.addPhotoButton != null) binding.addPhotoButton.show();
                break;
            case R.id.error_container:
            case R.id.loading_container:
                if (binding.addPhotoButton != null) binding.addPhotoButton.hide();
                break;
        }
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and unregistered in onDetachedFromWindow, so the observer and back
        // listener live exactly as long as the attachment.
        adapter.registerAdapterDataObserver(adapterObserver);
        activityOwner.addOnBackPressedListener(backPressListener);
        // A finished upload reloads the signed-in user's own gallery.
        subscriptions.add(imageUploadSubject.filter(event -> args.userId.equals(account.userId)).subscribe(
                event -> presenter.handleEvent(new GalleryScreen.Presenter.GetEvent(true)),
                RxUtils.errorConsumer()));
        // Example: shown photos [a, b] and a model with [a, b, c] give a diff with one insertion
        // at position 2, which reaches adapterObserver as onItemRangeInserted and so shows the
        // content.
        subscriptions.add(uploadRelay.observeOn(Schedulers.computation()).
                map(model -> {
                    // The diff against the shown photos is worked out off the main thread.
                    GalleryScreen.Presenter.UiModel newModel = (GalleryScreen.Presenter.UiModel) model;
                    GalleryDiffCallback callback = new GalleryDiffCallback();
                    callback.oldList = new ArrayList<>(adapter.items);
                    callback.newList = new ArrayList<Photo>(newModel.getPhotos());
                    return new Pair<>(newModel, DiffUtil.calculateDiff(callback));
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    @SuppressWarnings("unchecked") Pair<GalleryScreen.Presenter.UiModel, DiffUtil.DiffResult> pair =
                        (Pair<GalleryScreen.Presenter.UiModel, DiffUtil.DiffResult>) item;
                    GalleryScreen.Presenter.UiModel model = pair.first;
                    // The items are replaced before the diff is dispatched so the adapter already
                    // holds the new list when the range notifications ask it for counts and rows.
                    adapter.setShowFooter(model.getNextPage() != null);
                    adapter.items = new ArrayList<Photo>(model.getPhotos());
                    pair.second.dispatchUpdatesTo(adapter);
                    adapter.onLoadMoreStateChanged(model.getStateChangeEvent());
                    // Paging stays off while a load is running or when there is no next page.
                    scrollManager.setLoadMoreEnabled(model.getNextPage() != null
                            && model.getStateChangeEvent().state == LoadMoreHelper.State.IDLE);
                }, RxUtils.errorConsumer()));

        // Each model stops the refresh spinner and sets the title and the edit menu group from the
        // model before the state checks below.
        subscriptions.add(presenter.autoConnect
                .subscribe(model -> {
                    uiModel = model;
                    binding.toolbar.setTitle(model.getAlbumName());
                    binding.toolbar.getMenu().setGroupVisible(R.id.album_edit_group, model.isEditable());
                    binding.swipeRefreshContainer.setRefreshing(false);
                    if (model.getDidDeleteAlbum()) {
                        // The album is gone: the albums screen drops it from its list.
                        flowPath.goBackWithResult(new AlbumsScreen.Presenter.AlbumsChange(
                                Album.create(args.albumId, model.getAlbumName()),
                                AlbumsScreen.Presenter.AlbumsChange.ChangeType.DELETE));
                        return;
                    }
                    // The loading and error views are used only while no photos are present; with
                    // photos on screen the grid stays and the diff alone updates it.
                    if (model.isLoadInProgress() && model.getPhotos().isEmpty()) {
                        binding.swipeableContent.showLoading();
                    } else if (model.getLoadError() != null && model.getPhotos().isEmpty()) {
                        binding.swipeableContent.showError(model.getLoadError());
                    } else if (model.getPhotos().isEmpty() && model.getPhotosId() > 0) {
                        // A loaded album without photos: the diff from none to none tells the
                        // adapter observer nothing.
                        binding.swipeableContent.showEmpty();
                    }
                    // Every model that is not a deleted album reaches the relay, including those
                    // that just set a loading, error or empty view.
                    uploadRelay.accept(model);
                }, RxUtils.errorConsumer()));

        // Sent after the subscriptions are in place, so the view is already listening when the
        // presenter answers.
        presenter.handleEvent(new UiEvent.OnAttachedEvent());

        if (photoUpdateConsumable != null && photoUpdateConsumable.hasValue()) {
            // Take the pending result and clear it so it is handled only once
            Object value = photoUpdateConsumable.value;
            photoUpdateConsumable.value = null;
            PhotoUpdatedResult photoUpdatedResult = (PhotoUpdatedResult) value;
            // ADDED becomes an upload event and DELETED a delete event for the same photo; any
            // other action is dropped.
            switch (photoUpdatedResult.getAction()) {
                case ADDED:
                    presenter.handleEvent(
                            new GalleryScreen.Presenter.PhotoUploadEvent(photoUpdatedResult.getPhoto()));
                    break;
                case DELETED:
                    presenter.handleEvent(
                            new GalleryScreen.Presenter.PhotoDeleteEvent(photoUpdatedResult.getPhoto()));
                    break;
            }
        }
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.clear();
        // Pairs with takeView in onFinishInflate.
        presenter.dropView(this);
        adapter.unregisterAdapterDataObserver(adapterObserver);
        activityOwner.removeOnBackPressedListener(backPressListener);
    }

    /**
     * Each lookup is nested inside the previous one's success, so the binding is built only when
     * all six views exist. Example: if every view but the toolbar is found, missingId is
     * R.id.toolbar when the exception is thrown and the message carries that resource's name. The
     * content container is only checked for presence, not kept.
     */
    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // Look up each required view in turn; the id of the first missing one is reported
        int missingId = R.id.add_photo_button;
        FloatingActionButton addPhotoButton =
                (FloatingActionButton) ViewBindings.findChildViewById(this, R.id.add_photo_button);
        if (addPhotoButton != null) {
            missingId = R.id.content_container;
            if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
                missingId = R.id.paging_list_view;
                ResponsiveRecyclerView pagingListView =
                        (ResponsiveRecyclerView) ViewBindings.findChildViewById(this, R.id.paging_list_view);
                if (pagingListView != null) {
                    missingId = R.id.swipe_refresh_container;
                    HackySwipeRefreshLayout swipeRefreshContainer =
                            (HackySwipeRefreshLayout) ViewBindings.findChildViewById(this,
                                    R.id.swipe_refresh_container);
                    if (swipeRefreshContainer != null) {
                        missingId = R.id.swipeable_content;
                        DefaultSwipeableContentView swipeableContent =
                                (DefaultSwipeableContentView) ViewBindings.findChildViewById(this,
                                        R.id.swipeable_content);
                        if (swipeableContent != null) {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(this, R.id.toolbar);
                            if (toolbar != null) {
                                binding = new ScreenGalleryBinding(addPhotoButton, pagingListView,
                                        swipeRefreshContainer, swipeableContent, toolbar);
                                addPhotoButton.setImageDrawable(
                                        PlatformUtils.getTintedDrawable(getContext(),
                                                com.fentevia.ui.theme.R.drawable.ic_add_24dp,
                                                com.fentevia.mobile.android.R.color.cs_white));
                                // The button starts the presenter's media picker for any image
                                // type.
                                binding.addPhotoButton.setOnClickListener(v -> presenter.mediaPickerLauncher.launch("image/*"));
                                binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                                // The navigation arrow reuses the back listener, so it returns the
                                // same result as the system back button.
                                binding.toolbar.setNavigationOnClickListener(v -> backPressListener.onBackPressed());
                                binding.toolbar.setOnMenuItemClickListener(GalleryView.this);
                                binding.toolbar.inflateMenu(R.menu.gallery);

                                // The cast assumes the swipeable content's layout params carry a
                                // ScrollAwareFABBehavior; that behavior is enabled only for the
                                // gallery's owner.
                                boolean showFab = presenter.args.userId.equals(presenter.account.userId);
                                ((ScrollAwareFABBehavior) ((CoordinatorLayout.LayoutParams) binding.swipeableContent
                                        .getLayoutParams()).getBehavior())
                                        .setEnabled(showFab);
                                updateFabVisibility();

                                // Columns are fitted to the available width using
                                // grid_gallery_min_width as the smallest cell width.
                                AutoFitGridLayoutManager layout = new AutoFitGridLayoutManager(
                                        (int) getResources().getDimension(R.dimen.grid_gallery_min_width));
                                binding.pagingListView.setLayoutManager(layout);
                                binding.pagingListView.setHasFixedSize(true);
                                // The scroll manager is added as a scroll listener as well, which
                                // is how it notices the end of the list and calls
                                // loadMoreListener.
                                scrollManager = new PaginatingScrollManager(
                                        binding.pagingListView, loadMoreListener);
                                binding.pagingListView.addOnScrollListener(scrollListener);
                                binding.pagingListView.addOnScrollListener(scrollManager);
                                // photoClickListener serves both photo taps and the load-more
                                // footer's clicks.
                                adapter = new Adapter(getContext(), picasso, thumbor, photoClickListener);
                                binding.pagingListView.setAdapter(adapter);
                                // Pull-to-refresh and retry both ask the presenter for a forced
                                // reload through a GetEvent(true).
                                binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer;
                                binding.swipeableContent.listener = new DefaultSwipeableContentView.DefaultListener() {
                                    @Override public void onRefresh() {
                                        Timber.d("Pull to refresh");
                                        presenter.handleEvent(new GalleryScreen.Presenter.GetEvent(true));
                                    }

                                    @Override public BaseLoadingContentView.EmptyContent getEmptyContent() {
                                        String emptyMessage = getContext().getString(R.string.gallery_no_images);
                                        return new BaseLoadingContentView.EmptyContent(
                                                com.fentevia.ui.theme.R.drawable.empty_inbox, emptyMessage,
                                                null, null);
                                    }

                                    @Override public void onDisplayedChildChanged() {
                                        updateFabVisibility();
                                    }

                                    @Override public void onRetry() {
                                        presenter.handleEvent(new GalleryScreen.Presenter.GetEvent(true));
                                    }
                                };
                                // Starts in the loading state until the first model arrives.
                                binding.swipeableContent.displayedState = BaseLoadingContentView.State.LOADING;
                                // Registration comes last, once the binding, adapter and listeners
                                // exist for the presenter to use.
                                presenter.takeView(this);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public AlbumNamePopup getAlbumNamePopup() {
        return albumNamePopup;
    }

    /**
     * Returns true for the three gallery menu actions and false for any other item so it is
     * handled elsewhere.
     */
    @Override public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_edit:
                analytics.logSimpleEvent("edit_album_select");
                presenter.albumNamePresenter.show(new AlbumNamePopup.EmptyParcelable());
                return true;
            case R.id.action_delete:
                analytics.logSimpleEvent("delete_album_select");
                // Only opens the confirmation popup; deleting happens through the presenter, whose
                // model then reports the deleted album.
                presenter.confirmerPresenter.show(
                        new ConfirmerPopup.Confirmation(
                                getContext().getString(R.string.gallery_confirmer_delete_album_title),
                                getContext().getString(R.string.gallery_confirmer_delete_album_body),
                                getContext().getString(R.string.gallery_confirmer_delete_album_action))
                );
                return true;
            case R.id.action_refresh:
                presenter.handleEvent(new GalleryScreen.Presenter.GetEvent(true));
                return true;
        }

        return false;
    }

    public ConfirmerPopup getConfirmerPopup() {
        return confirmerPopup;
    }

    /**
     * Photos count as the same item when their ids are equal and as unchanged when the whole Photo
     * is equal; both lists must be set before calculateDiff reads them.
     */
    public static class GalleryDiffCallback extends DiffUtil.Callback {
        public List<Photo> oldList;
        public List<Photo> newList;

        @Override public int getOldListSize() {
            return oldList.size();
        }

        @Override public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getId()
                    .equals(newList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    public static class Adapter extends PaginatingAdapter<Photo, Adapter.GridViewHolder> {
        static final String LOG_TAG = "GalleryPresenter.List";
        public final Listener listener;
        public final Picasso picasso;
        public final Thumbor thumbor;
        public final String logTag;

        public Adapter(Context context, Picasso picasso, Thumbor thumbor, Listener listener) {
            // Passes the load-more footer layout and the listener that receives footer clicks.
            super(context, R.layout.item_load_more_item, listener);
            this.picasso = picasso;
            this.thumbor = thumbor;
            this.logTag = LOG_TAG;
            this.listener = listener;
            setHasStableIds(true);
        }

        @Override public long getItemId(int position) {
            // The footer always gets -2 and each photo the hash of its id, giving the stable ids
            // that setHasStableIds(true) promises.
            return isFooterPosition(position) ? -2 : getItem(position).getId().hashCode();
        }

        @Override public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GridViewHolder holder = (GridViewHolder) viewHolder;
            Photo photo = getItem(position);
            GalleryGridCell cell = (GalleryGridCell) holder.itemView;
            String url = photo.getImageUrl();
            // The cell loads its image through Thumbor and Picasso, tagged with logTag so the
            // scroll listener can pause it.
            cell.setThumborSource(picasso, thumbor, url, logTag);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int itemType,
                ViewGroup parent) {
            GalleryGridCell cell = (GalleryGridCell) inflater.inflate(
                    R.layout.item_gallery_photo, parent, false);
            return new GridViewHolder(cell);
        }

        @Override public int getErrorMessage(Throwable throwable) {
            // Logs the failure and picks the message shown when photos fail to load.
            return ThrowableUiKt.logAndGetErrorMessageRes(throwable, "GalleryView",
                    R.string.gallery_error_loading_photo, true, "Error while loading photos");
        }

        /**
         * Adds photo taps to the footer's load-more click callback.
         */
        public interface Listener extends PaginatingAdapter.LoadMoreClickListener {
            void onPhotoClick(Photo photo);
        }

        public final class GridViewHolder extends RecyclerView.ViewHolder {
            public static final int VIEW_TYPE_GRID = 0;
            public GridViewHolder(GalleryGridCell cell) {
                super(cell);

                cell.setOnClickListener(v -> {
                    // Clicks while the item is being removed or waits for layout are ignored.
                    int position = getAdapterPosition();
                    // Clicks are ignored unless the holder still has an adapter position.
                    if (position != RecyclerView.NO_POSITION) listener.onPhotoClick(getItem(position));
                });
            }
        }
    }
}
