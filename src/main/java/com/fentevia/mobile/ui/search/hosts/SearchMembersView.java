/*
 * A CoordinatorLayout screen that searches members by keyword and shows them in a paginated list.
 * A keyword chosen in the toolbar's SearchKeywordView, a pull to refresh or a retry pushes a
 * SearchParams into searchSubject. The chain subscribed in onAttachedToWindow fetches the first
 * page and routes it to resultConsumer, or routes the error to errorConsumer. Later pages go
 * through LoadMoreHelper, which calls back into load() with the stored params and next-page key;
 * its events are appended to the Adapter. onFinishInflate builds the binding, menu item, adapter
 * and scroll manager that every later callback relies on, and the query, next-page key and rows
 * are saved in a DataParcel.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.SearchMember;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemSearchHostsBinding;
import com.fentevia.mobile.databinding.ScreenSearchMembersBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.CsDateUtils;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.search.SearchKeywordPresenter;
import com.fentevia.mobile.ui.search.SearchKeywordView;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class SearchMembersView extends CoordinatorLayout
        implements SearchKeywordView.OnSearchKeywordListener,
        LoadMoreHelper.DoLoadMore<SearchMembersView.SearchParams, Response<List<SearchMember>>> {

    /**
     * Used as group id, item id and order for the single search menu item, and as the view
     * holder's layoutId.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Filled through the inject adapter's injectMembers; the constructor calls Mortar.inject
     * before any other step reads these fields.
     */
    public Picasso picasso;
    public Thumbor thumbor;
    public SearchKeywordPresenter presenter;
    public FlowPath flowPath;
    public Retrofit retrofit;
    public FenteviaServiceAPI fenteviaServiceAPI;
    public Analytics analytics;

    /**
     * The keyword of the current search, null or empty before the first one. While it is empty,
     * onAttachedToWindow opens the search field, and collapsing that field leaves the screen. It
     * is restored from the saved DataParcel.
     */
    public String query;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Maps each raw Response into a ResponseResult. The result holds the next-page key, read by
     * FenteviaApiUtils.getNextPageStr, and the body's member list. It is handed to LoadMoreHelper
     * in the constructor together with this view as the loader.
     */
    public final Function<Object, Observable<LoadMoreHelper.ResponseResult<List<SearchMember>>>> searchFilter =
            response -> Observable.just(new LoadMoreHelper.ResponseResult<>(
                    FenteviaApiUtils.getNextPageStr((Response) response),
                    ((Response<List<SearchMember>>) response).body()));
    /**
     * Each SearchParams pushed here starts a new first-page request, but only while
     * onAttachedToWindow's subscription is live. A PublishSubject does not replay, so params
     * pushed before attach or after detach reach no chain.
     */
    public final PublishSubject<SearchParams> searchSubject;
    public ScreenSearchMembersBinding binding;
    public PaginatingScrollManager scrollManager;
    public Adapter adapter;
    public SearchKeywordView searchKeywordView;
    public MenuItem searchMenuItem;

    public SearchMembersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Mortar.inject(context, this);
        // Assigned here because the field is final and the helper needs this view as its loader.
        // searchFilter is already set, since field initializers run right after super() and before
        // the rest of this body.
        loadMoreHelper = new LoadMoreHelper<>(this, searchFilter);
        searchSubject = PublishSubject.create();
    }

    /**
     * onFinishInflate calls it only when query is non-null. onRestoreInstanceState
     * calls it only with a non-null query.
     */
    public static String quote(String text) {
        // For the keyword paris this returns the seven characters "paris" with the quote marks
        // included; the result is used as the toolbar title.
        return "\"" + text + "\"";
    }

    @Override
    public Observable<Response<List<SearchMember>>> load(SearchParams searchParams, String page) {
        // LoadMoreHelper calls this for later pages, so later pages and first pages share the same
        // choice of endpoint.
        return searchMembers(searchParams, page);
    }

    public Observable<Response<List<SearchMember>>> searchMembers(SearchParams searchParams, String page) {
        // Pull to refresh, retry and restored state carry isRefresh true and use
        // refreshSearchMembers; a newly chosen keyword uses searchMembers. page is null when the
        // request comes from searchSubject, meaning the first page.
        if (searchParams.isRefresh()) {
            return fenteviaServiceAPI.refreshSearchMembers(searchParams.keyword(), page)
                    .compose(RetrofitUtils.transformer(retrofit));
        }
        return fenteviaServiceAPI.searchMembers(searchParams.keyword(), page)
                .compose(RetrofitUtils.transformer(retrofit));
    }

    @Override
    public void onKeywordSelected(String keyword) {
        // query must be set before collapseActionView below, because the collapse listener checks
        // it. With a non-empty keyword the collapse is allowed; an empty one would make the
        // collapse navigate back instead.
        query = keyword;
        // The loading state stays until resultConsumer's data change or errorConsumer replaces it.
        binding.swipeableContent.showLoading();
        searchSubject.onNext(new AutoValue_SearchMembersView_SearchParams(query, false));
        searchMenuItem.collapseActionView();
        binding.toolbar.setTitle(quote(keyword));
        analytics.logSimpleEvent("search_members");
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Passes each scroll state to PicassoScrollUtil with the same tag the Adapter uses for
            // its avatar loads and that onDetachedFromWindow cancels.
            PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "SearchMembersView.List");
        }
    };

    public final Adapter.SearchMembersClickListener clickListener = new Adapter.SearchMembersClickListener() {
        @Override
        public void onLoadMoreClick() {
            loadMoreHelper.loadMore();
        }

        @Override
        public void onProfileClick(SearchMember searchMember) {
            // isDeleted may be null, and null is treated as not deleted.
            ProfileScreen.showOrWarnDeleted(getContext(), flowPath,
                    searchMember.isDeleted() != null ? searchMember.isDeleted().booleanValue() : false,
                    searchMember.getId(), searchMember.getPublicName(), null);
        }
    };

    public final PaginatingScrollManager.Listener pagingListener = new PaginatingScrollManager.Listener() {
        @Override
        public void onLoadMore() {
            // Paging is switched off before the request so further scroll callbacks don't ask for
            // the same page twice. dataObserver switches it back on from canLoadMore once the
            // adapter changes.
            scrollManager.setLoadMoreEnabled(false);
            loadMoreHelper.loadMore();
        }

        @Override
        public void onTopChanged(boolean top) {
            // Pull to refresh is enabled only while the list is scrolled to its top.
            binding.swipeableContent.setRefreshEnabled(top);
        }
    };

    /**
     * Every adapter change goes through onChanged(). This keeps the empty or content state, paging and the
     * refresh spinner in step with the items.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onChanged() {
            if (adapter.getItemCount() == 0) {
                binding.swipeableContent.showEmpty();
            } else {
                if (!binding.swipeableContent.isContentShown()) {
                    binding.swipeableContent.showContent();
                }
                // Re-enables paging only while LoadMoreHelper still reports a further page,
                // undoing the switch-off done in pagingListener.onLoadMore.
                scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore());
            }
            // The refresh spinner is cleared on every change, an empty result included.
            binding.swipeableContent.setRefreshing(false);
        }
    };

    /**
     * Holds the params and next-page key of the current search. resultConsumer and
     * onRestoreInstanceState set it, and onSaveInstanceState reads its key.
     */
    public final LoadMoreHelper loadMoreHelper;
    public final Consumer<SearchResult> resultConsumer = new Consumer<SearchResult>() {
        @Override
        public void accept(SearchResult result) {
            // The next-page key lets LoadMoreHelper go on after this first page.
            loadMoreHelper.setLoadParams(result.searchParams, result.nextPage);
            // setPage receives the first page, while later pages arrive through addPage in
            // onAttachedToWindow. The flag is true exactly when the response carried a next-page
            // key.
            adapter.setPage(result.members, result.nextPage != null);
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forwards LoadMoreHelper's state events to the adapter. In the items stream, each later
        // page is appended, and a non-null key on it means more pages remain.
        subscriptions.add(loadMoreHelper.stateSubject.subscribe(
                event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
                RxUtils.createEmptyAction()));
        subscriptions.add(loadMoreHelper.itemsSubject.subscribe(event -> {
                    LoadMoreHelper.ItemsChangeEvent page = (LoadMoreHelper.ItemsChangeEvent) event;
                    adapter.addPage((List) page.value, page.key != null);
                }, RxUtils.createEmptyAction()));
        // share() lets the success and error branches below use one request per SearchParams.
        // Without it, each branch would start its own API call.
        // Each request ends as a value or an error notification, so a failed search does not end
        // searchSubject's chain.
        Observable<Notification<SearchResult>> load =
                searchSubject.flatMap(params -> searchMembers(params, null)
                                .map(response -> new SearchResult(params,
                                        FenteviaApiUtils.getNextPageStr(response), response.body()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .materialize()
                                .filter(notification -> !notification.isOnComplete()))
                        .flatMap(RxUtils.wrapConsumer(
                                (Notification<SearchResult> notification) ->
                                        binding.swipeableContent.setRefreshing(false))).share();
        // The step before share() clears the refresh spinner for every value and error, before the
        // stream splits here. Values go to resultConsumer and errors to errorConsumer. Completions
        // were filtered out upstream, and observeOn put delivery on the main thread, so both
        // consumers can touch views.
        subscriptions.add(load.filter(Notification::isOnNext).map(Notification::getValue)
                .subscribe(resultConsumer, RxUtils.createEmptyAction()));
        subscriptions.add(load.filter(Notification::isOnError).subscribe(errorConsumer, RxUtils.createEmptyAction()));

        // With no query yet, the search field opens right away and presenter.view, when present,
        // takes focus. Closing the field without picking a keyword then leaves the screen through
        // the collapse listener.
        if (TextUtils.isEmpty(query)) {
            searchMenuItem.expandActionView();
            if (presenter.view != null) {
                presenter.view.requestFocus();
            }
        }
    }

    public final Consumer<Notification<SearchResult>> errorConsumer = notification -> {
        // A failed search keeps the rows already shown.
        if (adapter.items.isEmpty()) {
            // The string resource for the error comes from Adapter.getErrorMessage.
            binding.swipeableContent.showError(
                    getContext().getString(adapter.getErrorMessage(notification.getError())));
        } else {
            // Replaces the loading state set by onRetry or onKeywordSelected, so the earlier rows
            // stay visible.
            binding.swipeableContent.showContent();
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tag matches the Adapter's listName, so pending avatar loads for this list stop.
        // clear() disposes every subscription from onAttachedToWindow but keeps the container
        // usable, so a later attach can subscribe again.
        picasso.cancelTag("SearchMembersView.List");
        subscriptions.clear();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Every required child must be present; the first missing one is reported by its id
        int missingId = R.id.appbar;
        if (ViewBindings.findChildViewById(this, R.id.appbar) != null) {
            missingId = R.id.content_container;
            if (ViewBindings.findChildViewById(this, R.id.content_container) != null) {
                missingId = R.id.paging_list_view;
                ResponsiveRecyclerView membersList = ViewBindings.findChildViewById(this, R.id.paging_list_view);
                if (membersList != null) {
                    missingId = R.id.swipe_refresh_container;
                    HackySwipeRefreshLayout refreshLayout =
                            ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
                    if (refreshLayout != null) {
                        missingId = R.id.swipeable_content;
                        DefaultSwipeableContentView swipeableContent =
                                ViewBindings.findChildViewById(this, R.id.swipeable_content);
                        if (swipeableContent != null) {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                            if (toolbar != null) {
                                binding = new ScreenSearchMembersBinding(membersList, refreshLayout,
                                        swipeableContent, toolbar);
                                // Inflated with the toolbar's context and not attached, because it
                                // becomes the menu item's action view below. Its listener is this
                                // view, so onKeywordSelected receives its keywords.
                                searchKeywordView = (SearchKeywordView) LayoutInflater.from(binding.toolbar.getContext())
                                        .inflate(R.layout.view_search_members, binding.toolbar, false);
                                searchKeywordView.setQueryHint(getContext().getString(R.string.search_memebers_hint));
                                searchKeywordView.listener = this;
                                // The menu is cleared first so the search item is the only item in
                                // it.
                                binding.toolbar.getMenu().clear();
                                searchMenuItem = binding.toolbar.getMenu().add(
                                        DEFAULT_ID, DEFAULT_ID, DEFAULT_ID, R.string.cs_search_menu_title);
                                // The item always shows as the search icon and collapses its
                                // action view back into that icon.
                                searchMenuItem
                                        .setActionView(searchKeywordView)
                                        .setIcon(PlatformUtils.getDrawable(getContext(),
                                                com.fentevia.ui.theme.R.drawable.ic_search_24dp))
                                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
                                                | MenuItem.SHOW_AS_ACTION_ALWAYS);

                                searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                                    @Override
                                    public boolean onMenuItemActionExpand(MenuItem item) {
                                        // Each expansion hands the current query to the search
                                        // view as pendingQuery.
                                        searchKeywordView.pendingQuery = query;
                                        return true;
                                    }

                                    @Override
                                    public boolean onMenuItemActionCollapse(MenuItem item) {
                                        // Returning false blocks the collapse while the screen
                                        // goes back, so a field closed with no query ends the
                                        // screen. With a query set, the field simply collapses.
                                        if (TextUtils.isEmpty(query)) {
                                            flowPath.goBack();
                                            return false;
                                        }
                                        return true;
                                    }
                                });

                                binding.toolbar.setTitle(getContext().getString(R.string.search_members_title));
                                // The generic title set above is replaced by the quoted query when
                                // query is already set.
                                if (query != null) {
                                    binding.toolbar.setTitle(quote(query));
                                }
                                binding.toolbar.setNavigationIcon(
                                        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                                binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());

                                final ScreenSearchMembersBinding current = binding;
                                // Gives the swipeable content the refresh layout it drives.
                                current.swipeableContent.swipeRefreshLayout = current.refreshLayout;
                                current.swipeableContent.listener = new DefaultSwipeableContentView.DefaultListener() {
                                    @Override
                                    public void onRefresh() {
                                        Timber.d("Pull to refresh");
                                        binding.swipeableContent.setRefreshing(true);
                                        // Reruns the current query with isRefresh true, so
                                        // searchMembers uses the refresh endpoint. The spinner set
                                        // above stays until the chain's notification step clears
                                        // it.
                                        searchSubject.onNext(new AutoValue_SearchMembersView_SearchParams(query, true));
                                    }

                                    @Override
                                    public void onRetry() {
                                        // Shows the full loading state instead of the refresh
                                        // spinner, then reruns the query in the same way.
                                        binding.swipeableContent.showLoading();
                                        searchSubject.onNext(new AutoValue_SearchMembersView_SearchParams(query, true));
                                    }

                                    @Override
                                    public BaseLoadingContentView.EmptyContent getEmptyContent() {
                                        return new BaseLoadingContentView.EmptyContent(
                                                com.fentevia.ui.theme.R.drawable.empty_search,
                                                getContext().getString(R.string.search_members_no_results_content),
                                                null, null);
                                    }
                                };

                                // The scroll manager, adapter and data observer are all wired
                                // before setAdapter, so the first data change already reaches
                                // dataObserver and the paging flag.
                                scrollManager = new PaginatingScrollManager(current.membersList, pagingListener);
                                adapter = new Adapter(getContext(), picasso, thumbor, clickListener);
                                adapter.registerAdapterDataObserver(dataObserver);

                                current.membersList.setHasFixedSize(true);
                                current.membersList.addOnScrollListener(scrollListener);
                                current.membersList.addOnScrollListener(scrollManager);
                                // Positions the adapter reports as footers span the full row
                                // width.
                                current.membersList.setSpanFullWidthLookup(adapter::isFooterPosition);
                                binding.membersList.setAdapter(adapter);
                                // Returning here skips the throw, which only runs when one of the
                                // lookups failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state this view did not save goes straight to the superclass.
        if (!(state instanceof ViewState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final ViewState savedState = (ViewState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        final DataParcel data = (DataParcel) savedState.childState;
        query = data.query();
        if (query != null) {
            binding.toolbar.setTitle(quote(query));
        }
        // Params are restored with isRefresh true, so pages loaded after a restore go through
        // refreshSearchMembers. The saved next-page key lets paging resume where it stopped; query
        // can be null here if no search was done.
        loadMoreHelper.setLoadParams(new AutoValue_SearchMembersView_SearchParams(query, true), data.nextPage());
        // The saved rows come back as one page, and more pages are offered only when a next-page
        // key was saved.
        adapter.setPage(data.members(), data.nextPage() != null);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Timber.d("Members search - saving items: %s", adapter.getItemCount());
        ViewState state = new ViewState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
        // The arguments follow DataParcel's accessor order: nextPage, query, members. AutoValue's
        // generated constructor takes its properties in declaration order, so reordering the
        // accessors would swap the key and the query.
        state.childState = new AutoValue_SearchMembersView_DataParcel(loadMoreHelper.key, query, adapter.items);
        return state;
    }

    /**
     * Describes one search request. AutoValue generates AutoValue_SearchMembersView_SearchParams,
     * with equals and hashCode over keyword and isRefresh.
     */
    @AutoValue
    public abstract static class SearchParams implements Parcelable {

        public abstract String keyword();

        public abstract boolean isRefresh();
    }

    /**
     * Carries a first page from the load chain to resultConsumer. It holds the params that
     * produced the page, the next-page key (null when nothing follows) and the members.
     */
    public static class SearchResult {
        public final SearchParams searchParams;
        public final String nextPage;
        public final List<SearchMember> members;

        public SearchResult(SearchParams searchParams, String nextPage, List<SearchMember> members) {
            this.searchParams = searchParams;
            this.nextPage = nextPage;
            this.members = members;
        }
    }

    @AutoValue
    public abstract static class DataParcel implements Parcelable {

        public abstract String nextPage();
        public abstract String query();
        public abstract List<SearchMember> members();
    }

    public static class ViewState extends HackyViewState<DataParcel> {
        /**
         * Android reads this static field to rebuild a ViewState from a parcel.
         */
        public static final Creator<HackyViewState> CREATOR = new Creator() {

            @Override
            public HackyViewState createFromParcel(Parcel source) {
                return new ViewState(source);
            }

            @Override
            public HackyViewState[] newArray(int size) {
                return new ViewState[size];
            }
        };

        public ViewState(Parcel source) {
            super(source);
        }

        public ViewState(SavedState superState) {
            super(superState);
        }
    }

    /**
     * A paginating list of member rows with a load-more footer inflated from item_load_more_item.
     * One click listener serves both the footer's load-more action and row taps.
     */
    public static class Adapter extends PaginatingAdapter<SearchMember, Adapter.SearchMemberViewHolder> {
        public final Context context;
        public final Picasso picasso;
        public final String listName;
        public final Thumbor thumbor;
        public final SearchMembersClickListener clickListener;

        public interface SearchMembersClickListener extends LoadMoreClickListener {
            void onProfileClick(SearchMember searchMember);
        }

        public Adapter(Context context, Picasso picasso, Thumbor thumbor,
                SearchMembersClickListener clickListener) {
            super(context, R.layout.item_load_more_item, clickListener);
            this.context = context;
            this.picasso = picasso;
            // Tag for every avatar load. It must equal the string the enclosing view uses in
            // scrollListener and in cancelTag.
            listName = "SearchMembersView.List";
            this.thumbor = thumbor;
            this.clickListener = clickListener;
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            SearchMemberViewHolder binder = (SearchMemberViewHolder) holder;
            SearchMember member = getItem(position);
            // Without an avatar URL the image is cleared, so a recycled row does not keep the
            // previous member's picture.
            if (member.getAvatarUrl() != null) {
                binder.binding.avatar.setThumborSource(picasso,
                        thumbor,
                        member.getAvatarUrl(),
                        listName);
            } else {
                binder.binding.avatar.setImageDrawable(null);
            }

            binder.binding.userName.setText(member.getPublicName());

            // Both branches set the end drawable, so a recycled row drops the verified badge when
            // the next member is not verified.
            if (member.isVerified()) {
                binder.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                        null,
                        PlatformUtils.getTintedDrawable(context,
                                com.fentevia.ui.theme.R.drawable.ic_verified_24dp,
                                com.fentevia.ui.theme.R.color.cs_green),
                        null);
            } else {
                binder.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                        null,
                        null,
                        null);
            }

            binder.binding.home.setText(member.getPublicAddress().getDescription());

            // For example, 3 positive, 1 neutral and 0 negative references give 4, which picks the
            // plural form and fills in the number.
            final int referenceCount =
                    member.getPositiveReferenceCount()
                            + member.getNeutralReferenceCount()
                            + member.getNegativeReferenceCount();
            String references = context.getResources()
                    .getQuantityString(R.plurals.search_host_references, referenceCount,
                            referenceCount);
            binder.binding.references.setText(references);

            String speaks;
            // A null language set, a null fluent list or an empty one shows the not-available
            // text. Otherwise the names are joined with a comma and a space, so German and French
            // give "German, French".
            if (member.getLanguages() == null ||
                    member.getLanguages().getFluent() == null ||
                    member.getLanguages().getFluent().size() == 0) {
                speaks = context.getString(R.string.not_available);
            } else {
                StringBuilder languageSeparator = new StringBuilder();
                for (Language language : member.getLanguages().getFluent()) {
                    if (languageSeparator.length() > 0) {
                        languageSeparator.append(", ");
                    }
                    languageSeparator.append(language.getName());
                }
                speaks = languageSeparator.toString();
            }
            String speaksText = context.getString(R.string.search_hosts_speaks, speaks);
            binder.binding.speaks.setText(speaksText);

            String status;
            // Text and colour come from two switches on the same status. An unknown status throws
            // in this first switch, so the second one never sees it.
            switch (member.getStatus()) {
                case HANG:
                    status = context.getString(R.string.search_hosts_no_hosting_but_hang);
                    break;
                case MAYBE:
                    status = context.getString(R.string.search_hosts_maybe_hosting);
                    break;
                case NO:
                    status = context.getString(R.string.search_hosts_no_hosting);
                    break;
                case YES:
                    status = context.getString(R.string.search_hosts_hosting);
                    break;
                default:
                    throw new IllegalStateException("Invalid status:" + member.getStatus());
            }
            binder.binding.status.setText(status);
            @ColorInt int statusColor = 0;
            switch (member.getStatus()) {
                case HANG:
                    statusColor = PlatformUtils.getThemeColor(context, android.R.attr.textColorSecondary);
                    break;
                case MAYBE:
                    statusColor = PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary);
                    break;
                case NO:
                    statusColor = PlatformUtils.getThemeColor(context, android.R.attr.textColorSecondary);
                    break;
                case YES:
                    statusColor = context.getResources().getColor(com.fentevia.ui.theme.R.color.cs_green);
                    break;
            }
            binder.binding.status.setTextColor(statusColor);
            // Days since last activity become relative text through CsDateUtils.formatTimeAgo.
            binder.binding.lastActivity
                    .setText(context.getString(R.string.search_hosts_last_activity,
                            CsDateUtils.formatTimeAgo(context,
                                    member.getDaysSinceLastActivity())));
            // A rate of -1 shows the n/a text. Any other rate is rounded to a whole number, so
            // 87.6 shows as 88.
            binder.binding.responseRate.setText(member.getResponseRate() == -1 ? context.getString(
                    R.string.search_hosts_stats_n_a) : context.getString(R.string.search_hosts_reponse_rate,
                    String.valueOf(Math.round(member.getResponseRate()))));
        }

        @Override
        public SearchMemberViewHolder createItemViewHolder(LayoutInflater inflater, int viewType,
                                                           ViewGroup parent) {
            // Each row is inflated as a SearchHostRow without attaching it, since the RecyclerView
            // attaches the row itself.
            SearchHostRow row = (SearchHostRow) inflater.inflate(R.layout.item_search_hosts, parent, false);
            return new SearchMemberViewHolder(row);
        }

        @Override
        public int getErrorMessage(Throwable throwable) {
            return ThrowableUiKt.logAndGetErrorMessageRes(throwable,
                    "SearchMemberView",
                    R.string.search_hosts_loading_more_error,
                    true,
                    "Error while loading more search host result");
        }

        public class SearchMemberViewHolder extends RecyclerView.ViewHolder {
            public static final int layoutId = DEFAULT_ID;

            public final ItemSearchHostsBinding binding;

            public SearchMemberViewHolder(SearchHostRow itemView) {
                super(itemView);

                binding = ItemSearchHostsBinding.bind(itemView);
                // The quote and chat icons don't depend on the member, so they are set once per
                // holder here instead of on every bind.
                Drawable drawableCompat = PlatformUtils.getDrawable(itemView.getContext(),
                        com.fentevia.ui.theme.R.drawable.ic_format_quote_black_18dp);
                binding.references
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(drawableCompat, null,
                                null,
                                null);
                drawableCompat =
                        PlatformUtils.getDrawable(itemView.getContext(),
                                com.fentevia.ui.theme.R.drawable.ic_chat_bubble_black_18dp);
                binding.speaks
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(drawableCompat, null,
                                null,
                                null);
                // The position is read at click time, so the tap opens whichever member sits at
                // that position now, even after items have shifted.
                itemView.setOnClickListener(v -> clickListener.onProfileClick(getItem(getAdapterPosition())));
            }
        }
    }
}
