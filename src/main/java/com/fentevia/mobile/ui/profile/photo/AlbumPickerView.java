/*
 * Lists the signed-in user's albums in a swipe-to-refresh RecyclerView, loads further pages on
 * scroll or tap, and passes a tapped album to the presenter's selectedListener. getAlbums fetches
 * the first page directly and stores the next cursor in presenter.loadMoreHelper. Later pages come
 * from that helper: while attached, the view subscribes to its state and item events and feeds
 * them to the adapter. The loading flag blocks load-more while a first-page request is running.
 * adapterObserver turns the scroll trigger back on after each data change, according to
 * canLoadMore.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import java.util.List;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.DialogAlbumPickerBinding;
import com.fentevia.mobile.databinding.ItemAlbumBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class AlbumPickerView extends DefaultSwipeableContentView {
  /**
   * Detach calls clear rather than dispose, so the same container accepts new subscriptions when
   * the view is attached again.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public static final int initialIndex = 0;

  public Picasso picasso;
  public Thumbor thumbor;
  public AlbumPickerPresenter presenter;

  public DialogAlbumPickerBinding binding;

  public PaginatingScrollManager scrollManager;
  public Adapter adapter;

  /**
   * Set to true when getAlbums starts and back to false in its success or error callback;
   * load-more requests are ignored while it is true.
   */
  public boolean loading;

  public AlbumPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fills picasso, thumbor and presenter before onFinishInflate runs, and that method uses all
    // three.
    Mortar.inject(context, this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId follows the lookup in progress, so the exception names the first view that is
    // absent: content_container first, then paging_list_view.
    int missingId = R.id.content_container;
    HackySwipeRefreshLayout swipeRefresh =
        ViewBindings.findChildViewById(this, R.id.content_container);
    if (swipeRefresh != null) {
      missingId = R.id.paging_list_view;
      ResponsiveRecyclerView recyclerView =
          ViewBindings.findChildViewById(this, R.id.paging_list_view);
      if (recyclerView != null) {
        binding = new DialogAlbumPickerBinding(swipeRefresh, recyclerView);
        presenter.takeView(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        // scrollManager must exist before the adapter is attached, because adapterObserver calls
        // scrollManager.setLoadMoreEnabled on every change.
        scrollManager = new PaginatingScrollManager(binding.recyclerView, paginatingListener);
        binding.recyclerView.addOnScrollListener(scrollManager);
        binding.recyclerView.addOnScrollListener(scrollListener);
        adapter = new Adapter(getContext(), picasso, thumbor, adapterListener);
        // The observer is registered before setAdapter, so it sees the first page as it arrives.
        adapter.registerAdapterDataObserver(adapterObserver);
        binding.recyclerView.setAdapter(adapter);
        return;
      }
    }
    String missingName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
    return binding.swipeRefresh;
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    loading = false;
    // Both subscriptions go into disposables so that detaching ends them.
    disposables.add(presenter.loadMoreHelper.stateSubject
        .subscribe(event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
            RxUtils.createEmptyAction()));
    disposables.add(presenter.loadMoreHelper.itemsSubject
        .subscribe(event -> {
          // A further page goes below the listed albums.
          LoadMoreHelper.ItemsChangeEvent<List<ListAlbum>> page =
              (LoadMoreHelper.ItemsChangeEvent<List<ListAlbum>>) event;
          // The second argument is true only when the event carries a non-null key.
          adapter.addPage(page.value, page.key != null);
        }, RxUtils.createEmptyAction()));
    // Every attach fetches the first page again, and setPage replaces whatever was listed.
    getAlbums();
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    disposables.clear();
    // This literal equals Adapter.THUMBNAIL_TAG, so it cancels the cover loads the adapter
    // started; if one changes, the other must change too.
    picasso.cancelTag("AlbumPicker.List");
  }

  public final RecyclerView.AdapterDataObserver adapterObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
          // During a pull-to-refresh this is skipped. getAlbums calls setRefreshing(false) before
          // setPage, so the change that setPage triggers does reach showContent.
          if (!binding.swipeRefresh.isRefreshing()) {
            showContent();
          }
          // Undoes the disable made when a load-more starts, but only if the helper reports that
          // more pages remain.
          scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.canLoadMore());
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
          // Removals and insertions are routed through onChanged so they get the same content and
          // paging updates.
          onChanged();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
          onChanged();
        }
      };

  @Override public final void onRefresh() {
    getAlbums();
  }

  public final RecyclerView.OnScrollListener scrollListener =
      new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(RecyclerView rv, int newState) {
          // Pauses or resumes the adapter's thumbnail loads depending on the scroll state.
          PicassoScrollUtil.pauseOrResumeTag(newState, picasso, Adapter.THUMBNAIL_TAG);
        }
      };

  public final PaginatingScrollManager.Listener paginatingListener =
      new PaginatingScrollManager.Listener() {
        @Override public void onLoadMore() {
          if (!loading) {
            // Turned off first so repeated scroll callbacks cannot start duplicate loads;
            // adapterObserver turns it back on when the page arrives.
            scrollManager.setLoadMoreEnabled(false);
            presenter.loadMoreHelper.loadMore();
          }
        }

        @Override public void onTopChanged(boolean atTop) {
        }
      };

  public final Adapter.Listener adapterListener = new Adapter.Listener() {
    @Override public void onAlbumClicked(ListAlbum album) {
      // Read at click time so the listener a popup set after inflation is used; if it is null, the
      // click is ignored.
      AlbumPickerPresenter.OnAlbumSelectedListener selectedListener =
          presenter.selectedListener;
      if (selectedListener != null) {
        selectedListener.onAlbumSelected(album);
      }
    }

    @Override public void onLoadMoreClick() {
      // Same guard as scroll-triggered paging, so a tap on the load-more row does nothing while
      // the first page is loading.
      if (!loading) {
        scrollManager.setLoadMoreEnabled(false);
        presenter.loadMoreHelper.loadMore();
      }
    }
  };

  private void getAlbums() {
    loading = true;
    // During a pull-to-refresh the spinner is already visible, so the full loading state is shown
    // only on attach or retry.
    if (!binding.swipeRefresh.isRefreshing()) showLoading();
    // The request is owned by the presenter so it is disposed with it
    String userId = presenter.account.userId;
    // Ends any earlier first-page request so that only the latest response updates the list.
    if (presenter.disposable != null) presenter.disposable.dispose();
    presenter.disposable = presenter.api.getAlbums(userId, null)
        .compose(RetrofitUtils.responseTransformer(presenter.retrofit))
        // The helper goes on from the page after this one.
        .map(response -> {
          // Runs before the subscriber, so the helper has its next cursor when setPage reads
          // hasMore.
          presenter.loadMoreHelper.setLoadParams(null, FenteviaApiUtils.getNextPageStr(response));
          return response.body();
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(albums -> {
          loading = false;
          setRefreshing(false);
          // The second argument tells the adapter whether further pages follow this first one.
          adapter.setPage(albums, presenter.loadMoreHelper.hasMore());
        }, error -> {
          loading = false;
          setRefreshing(false);
          // getErrorMessage returns the same string for every error, so every failure shows one
          // message.
          showError(getContext().getString(adapter.getErrorMessage(error)));
        });
  }

  @Override public final void onRetry() {
    super.onRetry();
    // A retry fetches the first page again from scratch.
    getAlbums();
  }

  public AlbumPickerPresenter getPresenter() {
    return presenter;
  }

  public static class Adapter extends PaginatingAdapter<ListAlbum, Adapter.ViewHolder> {
    public interface Listener extends LoadMoreClickListener {
      void onAlbumClicked(ListAlbum listAlbum);
    }

    /**
     * Shared with scrollListener and the cancelTag call in onDetachedFromWindow, so pausing and
     * cancelling affect only these cover loads.
     */
    private static final String THUMBNAIL_TAG = "AlbumPicker.List";

    public final Context context;
    public final Picasso picasso;
    public final String thumbnailTag;
    public final Thumbor thumbor;
    public final Listener listener;

    public Adapter(Context context, Picasso picasso, Thumbor thumbor, Listener listener) {
      // item_load_more_item is the load-more row layout, and taps on it reach
      // listener.onLoadMoreClick.
      super(context, R.layout.item_load_more_item, listener);
      this.context = context;
      this.picasso = picasso;
      this.thumbnailTag = THUMBNAIL_TAG;
      this.thumbor = thumbor;
      this.listener = listener;
    }

    @Override public final int getErrorMessage(Throwable error) {
      return R.string.photo_upload_album_dialog_error;
    }

    @Override
    public final ViewHolder createItemViewHolder(LayoutInflater inflater, int viewType, ViewGroup parent) {
      View itemBinding = inflater.inflate(R.layout.item_album, parent, false);
      return new ViewHolder(itemBinding);
    }

    @Override public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      ViewHolder h = (ViewHolder) holder;
      ListAlbum item = getItem(position);
      PicassoImageView thumbnailView = h.binding.albumCover;
      // Each album must carry a cover photo, since its image URL is read without a check.
      thumbnailView.setThumborSource(picasso, thumbor, item.getCoverPhoto()
          .getImageUrl(), thumbnailTag);
      ItemAlbumBinding binding = h.binding;
      binding.albumTitle.setText(item.getName());
      Resources resources = context.getResources();
      // The count both picks the plural form and fills the number, so for example a count of 1
      // selects the singular wording showing 1.
      String photoCount =
          resources.getQuantityString(R.plurals.photo_upload_albums_photo_count, item.getCount(), item.getCount());
      binding.albumCount.setText(photoCount);
      // Set on every bind, replacing the handler from the row's earlier use, so a click always
      // reports the album now shown.
      h.itemView.setOnClickListener(v -> dispatchAlbumClick(item));
    }

    private void dispatchAlbumClick(ListAlbum item) {
      listener.onAlbumClicked(item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
      public final ItemAlbumBinding binding;

      public ViewHolder(View view) {
        super(view);
        // missingId follows the lookup in progress, so the exception names the first absent view:
        // count, then thumbnail, then title.
        int missingId = R.id.count;
        TextView countView = ViewBindings.findChildViewById(view, R.id.count);
        if (countView != null) {
          missingId = R.id.thumbnail;
          PicassoImageView thumbnailView = ViewBindings.findChildViewById(view, R.id.thumbnail);
          if (thumbnailView != null) {
            missingId = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(view, R.id.title);
            if (titleView != null) {
              // The item root is expected to be a LinearLayout
              LinearLayout root = (LinearLayout) view;
              // Built only once all three children are found; otherwise the constructor falls
              // through to the exception.
              binding = new ItemAlbumBinding(countView, thumbnailView, titleView);
              return;
            }
          }
        }
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
      }
    }
  }
}
