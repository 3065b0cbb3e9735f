/*
 * Shows a profile's photo albums as a paginated grid and routes the user's actions to
 * AlbumsScreen.Presenter. onFinishInflate binds the layout, builds the toolbar, adapter and scroll
 * listeners, and only then hands the view to the presenter. onAttachedToWindow subscribes to the
 * presenter's model stream, and onDetachedFromWindow cancels those subscriptions, pending image
 * loads and the presenter link. Each model is stored as uiModel, reflected in the refresh spinner
 * and loading state, then pushed through eventRelay, where a list diff is computed on a
 * computation thread and applied to the adapter on the main thread.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemProfileAlbumBinding;
import com.fentevia.mobile.databinding.ScreenAlbumsListBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.UiEvent;
import com.fentevia.mobile.ui.dashboard.OnRowClickedListener;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AlbumsView extends CoordinatorLayout
    implements OnRowClickedListener {

  public static final int DEFAULT_ID = 0;
  /**
   * Carries each presenter model from the connection subscription to the diffing pipeline; it is
   * raw-typed, so items are cast back to UiModel inside that pipeline.
   */
  public final PublishRelay eventRelay;
  public final AlbumNamePopup albumNamePopup;
  /**
   * Holds both subscriptions made on attach; detach calls clear rather than dispose, so the same
   * container accepts new subscriptions when the view is attached again.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * The fields from picasso to analytics are filled by injection (see AlbumsView$$InjectAdapter);
   * in edit mode the constructor skips injection, so they stay null.
   */
  public Picasso picasso;
  public Thumbor thumbor;
  public AlbumsScreen.Presenter.Args args;
  public AlbumsScreen.Presenter presenter;
  public FlowPath flowPath;
  public MainActivityBlueprint.Presenter mainPresenter;
  public CsAccount account;
  public Analytics analytics;
  public PaginatingScrollManager scrollManager;
  public ScreenAlbumsListBinding binding;
  /**
   * Latest model from the presenter; onLoadMore and the retry listener read its cursor, so they
   * rely on at least one model having arrived.
   */
  public AlbumsScreen.Presenter.UiModel uiModel;
  public Adapter adapter;

  public AlbumsView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout editor has no injection graph, so injection runs only in a real app context.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
    eventRelay = PublishRelay.create();
    albumNamePopup = new AlbumNamePopup(getContext());
  }

  /**
   * Paging callbacks from the grid's PaginatingScrollManager; the manager is only built in
   * onFinishInflate, so these run after that.
   */
  public final PaginatingScrollManager.Listener scrollListener =
      new PaginatingScrollManager.Listener() {
        @Override public void onTopChanged(boolean isTop) {
          // Do nothing
        }

        @Override public void onLoadMore() {
          // Paging is switched off before the request so repeated scroll callbacks cannot ask for
          // the same page twice; the model subscription switches it back on only when a cursor
          // remains and the load state is IDLE.
          scrollManager.setLoadMoreEnabled(false);
          presenter.handleEvent(
              new AlbumsScreen.Presenter.LoadMoreEvent(uiModel.getCursor()));
        }
      };

  /**
   * Keeps the swipeable container's empty or content state in step with the adapter after every
   * change.
   */
  public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
    @Override public void onItemRangeRemoved(int startPosition, int itemCount) {
      // Only removals re-show the create button, and only when the listed owner is the signed-in
      // user; every change then falls through to onChanged.
      if (args.ownerId.equals(account.userId)) {
        binding.createAlbumButton.show();
      }
      onChanged();
    }

    @Override public void onItemRangeInserted(int startPosition, int itemCount) {
      onChanged();
    }

    @Override public void onItemRangeChanged(int startPosition, int itemCount, Object payload) {
      onChanged();
    }

    @Override public void onItemRangeChanged(int startPosition, int itemCount) {
      onChanged();
    }

    @Override public void onChanged() {
      // An empty adapter shows the empty state; any other count switches to content only when
      // content is not already shown, so repeated changes do not re-trigger the switch.
      if (adapter.getItemCount() == 0) {
        binding.swipeableContent.showEmpty();
      } else if (!binding.swipeableContent.isContentShown()) {
        binding.swipeableContent.showContent();
      }
    }
  };

  // The load-more row's retry asks for the same page again, with paging held off as in onLoadMore.
  public final PaginatingAdapter.LoadMoreClickListener loadMoreRetryListener = () -> {
    scrollManager.setLoadMoreEnabled(false);
    presenter.handleEvent(new AlbumsScreen.Presenter.LoadMoreEvent(uiModel.getCursor()));
  };

  /**
   * Grid adapter over ListAlbum items with a load-more footer inflated from item_load_more_item;
   * stable ids let RecyclerView keep album rows matched across diff updates.
   */
  public static class Adapter extends PaginatingAdapter<ListAlbum, AlbumViewHolder> {
    public final Thumbor thumbor;
    public final Picasso picasso;
    public final OnRowClickedListener listener;

    public Adapter(Context context, Thumbor thumbor, Picasso picasso,
        OnRowClickedListener listener, PaginatingAdapter.LoadMoreClickListener loadMoreRetryListener) {
      super(context, R.layout.item_load_more_item, loadMoreRetryListener);
      this.thumbor = thumbor;
      this.picasso = picasso;
      this.listener = listener;
      setHasStableIds(true);
    }

    @Override public final long getItemId(int position) {
      // View type 0 is treated as an album row and takes its id from the album id's hash; every
      // other type falls back to PaginatingAdapter's id.
      if (getItemViewType(position) == 0) {
        return getItem(position).getId().hashCode();
      }
      return super.getItemId(position);
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      final AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
      final ListAlbum album = getItem(position);
      // Thumbnails load under the same tag that the scroll listener pauses and
      // onDetachedFromWindow cancels.
      albumViewHolder.binding.thumbnail.setThumborSource(
          picasso, thumbor, album.getCoverPhoto().getImageUrl(), "Albums_picasso_tag");

      albumViewHolder.binding.title.setText(album.getName());
      // Counts of 1000 or more hide the badge instead of showing a number: 999 shows "999", while
      // 1000 shows nothing.
      if (album.getCount() < 1000) {
        albumViewHolder.binding.count.setText(String.valueOf(album.getCount()));
        albumViewHolder.binding.count.setVisibility(View.VISIBLE);
      } else {
        albumViewHolder.binding.count.setVisibility(View.GONE);
      }
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int viewType,
        ViewGroup parent) {
      // Inflated with attachToRoot false because RecyclerView adds the row to the grid itself.
      return new AlbumViewHolder(inflater.inflate(R.layout.item_profile_album, parent, false),
          listener);
    }

    /**
     * Turns a load failure into the albums_loading_failed string resource through ThrowableUiKt,
     * passing a log tag and message along with it.
     */
    @Override public final int getErrorMessage(Throwable error) {
      return ThrowableUiKt.logAndGetErrorMessageRes(error, "AlbumListView", R.string.albums_loading_failed,
          true, "Error while loading albums");
    }
  }

  public static class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OnRowClickedListener listener;

    public final ItemProfileAlbumBinding binding;

    public AlbumViewHolder(View view, OnRowClickedListener listener) {
      super(view);
      // Look up the item's views; missingId names the first one not found
      int missingId;
      bind: {
        // background_footer is only checked for presence; the binding keeps just count, thumbnail
        // and title.
        missingId = R.id.background_footer;
        if (ViewBindings.findChildViewById(view, missingId) == null) {
          break bind;
        }
        missingId = R.id.count;
        TextView count = ViewBindings.findChildViewById(view, missingId);
        if (count == null) {
          break bind;
        }
        missingId = R.id.thumbnail;
        PicassoImageView thumbnail = ViewBindings.findChildViewById(view, missingId);
        if (thumbnail == null) {
          break bind;
        }
        missingId = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, missingId);
        if (title == null) {
          break bind;
        }
        ConstraintLayout rootView = (ConstraintLayout) view;
        binding = new ItemProfileAlbumBinding(count, thumbnail, title);
        this.listener = listener;
        itemView.setOnClickListener(this);
        return;
      }
      // Reached only through a break, so missingId names the first view that was not found; for
      // example, a row layout without R.id.title fails with that id's resource name.
      throw new NullPointerException(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override public final void onClick(View view) {
      final int adapterPosition = getAdapterPosition();
      // A row that is being removed or is not yet laid out reports NO_POSITION; such clicks are
      // dropped instead of indexing the adapter with -1.
      if (adapterPosition == RecyclerView.NO_POSITION) return;

      listener.onRowClicked(adapterPosition);
    }
  }

  public AlbumNamePopup getAlbumNamePopup() {
    return albumNamePopup;
  }

  /**
   * Reads the clicked album from the grid's current adapter and opens its gallery; a null
   * isEditable is treated as not editable.
   */
  @Override public final void onRowClicked(int position) {
    final ListAlbum album = ((Adapter) binding.albumsList.getAdapter()).getItem(position);
    final String ownerId = args.ownerId;
    final boolean editable = album.isEditable() != null ? album.isEditable() : false;
    flowPath.goTo(new GalleryScreen(ownerId, album.getName(), album.getId(), editable));
  }

  /**
   * Compares two raw album lists for DiffUtil: rows are the same album when their ids are equal
   * and unchanged when the ListAlbum objects are equal. Both lists must be set before
   * calculateDiff runs.
   */
  public static class AlbumsDiffCallback extends DiffUtil.Callback {
    public List oldList;
    public List newList;

    @Override public final int getOldListSize() {
      return oldList.size();
    }

    @Override public final int getNewListSize() {
      return newList.size();
    }

    @Override public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      ListAlbum oldAlbum = (ListAlbum) oldList.get(oldItemPosition);
      ListAlbum newAlbum = (ListAlbum) newList.get(newItemPosition);
      return oldAlbum.getId().equals(newAlbum.getId());
    }

    @Override public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      ListAlbum oldAlbum = (ListAlbum) oldList.get(oldItemPosition);
      return oldAlbum.equals(newList.get(newItemPosition));
    }
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // Look up the screen's views; missingId names the first one not found
    int missingId;
    bind: {
      missingId = R.id.albums_list;
      RecyclerView albumsList = ViewBindings.findChildViewById(this, missingId);
      if (albumsList == null) {
        break bind;
      }
      missingId = R.id.appbar;
      // appbar and content_container are only checked for presence and are not kept in the
      // binding.
      if ((AppBarLayout) ViewBindings.findChildViewById(this, missingId) == null) {
        break bind;
      }
      missingId = R.id.content_container;
      if ((FrameLayout) ViewBindings.findChildViewById(this, missingId) == null) {
        break bind;
      }
      missingId = R.id.create_album_button;
      FloatingActionButton createAlbumButton = ViewBindings.findChildViewById(this, missingId);
      if (createAlbumButton == null) {
        break bind;
      }
      missingId = R.id.swipe_refresh_container;
      HackySwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(this, missingId);
      if (swipeRefreshContainer == null) {
        break bind;
      }
      missingId = R.id.swipeable_content;
      DefaultSwipeableContentView swipeableContent = ViewBindings.findChildViewById(this, missingId);
      if (swipeableContent == null) {
        break bind;
      }
      missingId = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(this, missingId);
      if (toolbar == null) {
        break bind;
      }
      binding = new ScreenAlbumsListBinding(albumsList, createAlbumButton, swipeRefreshContainer,
          swipeableContent, toolbar);

      binding.toolbar.setTitle(R.string.albums_title);
      binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
      // Back navigation goes through FlowPath.
      binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());

      binding.createAlbumButton.setImageDrawable(PlatformUtils.getTintedDrawable(getContext(),
          com.fentevia.ui.theme.R.drawable.ic_add_24dp, com.fentevia.mobile.android.R.color.cs_white));
      // Tapping the button shows the presenter's album-name popup with an empty payload.
      binding.createAlbumButton.setOnClickListener(
          v -> presenter.popupPresenter.show(new AlbumNamePopup.EmptyParcelable()));
      // The create button is shown only when the listed owner is the signed-in account; this
      // method never shows it for anyone else.
      if (args.ownerId.equals(account.userId)) {
        binding.createAlbumButton.show();
      }

      // The column count comes from the gallery_columns resource, so it can differ between
      // configurations.
      final int spanCount = getResources().getInteger(R.integer.gallery_columns);
      binding.albumsList.setLayoutManager(
          new GridLayoutManager(getContext(), spanCount));

      // Two scroll listeners share the grid: the image pause/resume listener added here and the
      // paging manager added below.
      binding.albumsList.addOnScrollListener(new AlbumsView$3(this));

      scrollManager = new PaginatingScrollManager(binding.albumsList, scrollListener);
      binding.albumsList.addOnScrollListener(scrollManager);

      // The view itself is the row-click listener, so taps on album rows come back to
      // onRowClicked.
      adapter = new Adapter(getContext(), thumbor, picasso, this, loadMoreRetryListener);
      binding.albumsList.setAdapter(adapter);

      // The observer is registered before any model arrives, so the first dispatched diff already
      // updates the empty or content state.
      adapter.registerAdapterDataObserver(adapterObserver);
      binding.swipeableContent.listener = new AlbumsView$4(this);
      UiUtils.styleRefreshLayout(binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer);
      // takeView comes last, once the binding, adapter and scroll manager exist, so anything the
      // presenter does with the view finds them set up.
      presenter.takeView(this);
      return;
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // A one-element array lets the lambda replace the baseline list it diffs against. It starts as
    // a copy of the adapter's current items, so a re-attach diffs against what is already on
    // screen.
    final List[] shownAlbums = {new ArrayList<>(adapter.items)};
    disposables.add(eventRelay.observeOn(Schedulers.computation())
        .map(model -> {
          // The diff against the shown albums is worked out off the main thread.
          AlbumsScreen.Presenter.UiModel newModel = (AlbumsScreen.Presenter.UiModel) model;
          AlbumsDiffCallback callback = new AlbumsDiffCallback();
          callback.oldList = shownAlbums[0];
          callback.newList = newModel.getAlbums();
          // The new list is copied before it becomes the next baseline, so the baseline does not
          // follow later changes to the model's list.
          shownAlbums[0] = new ArrayList<>(newModel.getAlbums());
          return new Pair<>(newModel, DiffUtil.calculateDiff(callback));
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(item -> {
          @SuppressWarnings("unchecked") Pair<AlbumsScreen.Presenter.UiModel, DiffUtil.DiffResult> pair =
              (Pair<AlbumsScreen.Presenter.UiModel, DiffUtil.DiffResult>) item;
          AlbumsScreen.Presenter.UiModel model = pair.first;
          // The footer is shown only while a cursor for another page exists.
          adapter.setShowFooter(model.getCursor() != null);
          // Items are swapped in right before the diff is dispatched, so the adapter's data
          // matches the positions that the diff reports.
          adapter.items = new ArrayList<>(model.getAlbums());
          pair.second.dispatchUpdatesTo(adapter);
          adapter.onLoadMoreStateChanged(model.getStateChangeEvent());
          // Example: a non-null cursor with state IDLE re-enables paging, while a null cursor or
          // any other state keeps it off until a later model.
          scrollManager.setLoadMoreEnabled(model.getCursor() != null
              && model.getStateChangeEvent().state == LoadMoreHelper.State.IDLE);
        }, RxUtils.createEmptyAction()));
    // Each model first updates the spinner and, when it is loading with no albums yet, the loading
    // state; it is then queued for diffing. No scheduler is applied to this subscription.
    disposables.add(presenter.connection.subscribe(model -> {
      uiModel = model;
      binding.swipeRefreshContainer.setRefreshing(model.isRefreshing());
      if (model.isLoading() && model.getAlbums().isEmpty()) {
        binding.swipeableContent.showLoading();
      }
      eventRelay.accept(model);
    }, RxUtils.createEmptyAction()));

    // Sent after both subscriptions are in place, so a model emitted in reply reaches them.
    presenter.handleEvent(new UiEvent.OnAttachedEvent());
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels pending thumbnail loads under this screen's tag before dropping the subscriptions
    // and the presenter link.
    picasso.cancelTag("Albums_picasso_tag");
    disposables.clear();
    presenter.dropView(this);
  }
}
