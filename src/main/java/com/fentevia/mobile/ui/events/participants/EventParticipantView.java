/*
 * Shows a paged list of an event's organizers or attendees, with pull to refresh, retry, empty and
 * error states. The constructor injects the fields; onFinishInflate then binds the child views,
 * registers with the presenter and wires up the list, adapter and toolbar. onAttachedToWindow
 * subscribes to the presenter's LoadMoreHelper and fetches page one when the adapter is empty.
 * getParticipants replaces the list, while later pages arrive through the helper's items subject
 * and are appended. Every observed adapter change runs updateUi, and the list plus a paging flag
 * survive state saving through DataParcel.
 */
package com.fentevia.mobile.ui.events.participants;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemEventParticipantBinding;
import com.fentevia.mobile.databinding.ScreenEventParticipantsBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.events.EventParticipantRow;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EventParticipantView extends CoordinatorLayout {
    public static final int DEFAULT_FLAG = 0;
    public EventParticipantsScreen.Presenter presenter;
    public Picasso picasso;
    public Thumbor thumbor;
    public EventParticipantsScreen.Presenter.Args screenArgs;
    public FlowPath flowPath;
    public CsApp app;


    public ScreenEventParticipantsBinding binding;

    public PaginatingScrollManager scrollManager;
    public Adapter adapter;
    /**
     * True only while a getParticipants request is in flight; both load-more paths check it, so no
     * next page is requested while page one is still being replaced.
     */
    public boolean loading;
    /**
     * Holds the LoadMoreHelper subscriptions made in onAttachedToWindow; onDetachedFromWindow
     * empties it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The tag must equal the adapter's scrollTag, so scroll state changes pause or
                    // resume exactly the avatar requests this list made.
                    PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "EventParticipantsScreen.List");
                }
            };

    public final PaginatingScrollManager.Listener loadMoreListener = new PaginatingScrollManager.Listener() {
        @Override
        public final void onTopChanged(boolean newTop) {
            // Do nothing.
        }

        @Override
        public final void onLoadMore() {
            if (!loading) {
                // Paging is switched off before the request and stays off until updateUi runs
                // after new items arrive, so repeated scroll callbacks near the bottom start only
                // one load.
                scrollManager.setLoadMoreEnabled(false);
                presenter.loadMoreHelper.loadMore();
            }
        }
    };
    public final Adapter.Listener participantListener = new Adapter.Listener() {
        @Override
        public final void onParticipantClick(BaseEvent.Participant participant) {
            ProfileScreen.showForUser(app, flowPath, participant, null);
        }

        @Override public final void onLoadMoreClick() {
            // Same guard and order as onLoadMore, but for a tap on the adapter's load-more row
            // instead of a scroll to the end of the list.
            if (!loading) {
                scrollManager.setLoadMoreEnabled(false);
                presenter.loadMoreHelper.loadMore();
            }
        }
    };

    /**
     * Insertions, full changes and range changes all rerun updateUi; removals and moves are not
     * observed.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateUi();
        }

        @Override public final void onChanged() {
            updateUi();
        }

        @Override public final void onItemRangeChanged(int positionStart, int itemCount) {
            updateUi();
        }
    };

    public EventParticipantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens here, before onFinishInflate, because that method already reads
        // presenter, picasso, thumbor, screenArgs and flowPath.
        Mortar.inject(context, this);
    }

    /**
     * Loads page one and replaces whatever the adapter holds; the first load, pull to refresh and
     * retry all come through here.
     */
    public void getParticipants() {
        loading = true;

        // When a refresh runs over a list that is already visible, the loading state is skipped,
        // so the rows stay on screen under the swipe spinner.
        if (!binding.contentView.isContentShown()) {
            binding.contentView.showLoading();
        }

        EventParticipantsScreen.Presenter.Args args = presenter.args;
        // The endpoint takes the participant type as a string: "organizers" when the presenter's
        // args ask for organizers, otherwise "attendees".
        String participantType = args.isOrganizers ? "organizers" : "attendees";
        // The subscription is stored on the presenter rather than in disposables, so clearing
        // disposables on detach leaves this request running.
        presenter.disposable = presenter.api.refreshParticipants(args.eventId, participantType, 1)
                        .compose(RetrofitUtils.<List<BaseEvent.Participant>>transformer(presenter.retrofit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The first page replaces the list; paging goes on from the Link header.
                    loading = false;
                    String nextPage = FenteviaApiUtils.getNextPageStr(response);
                    // The helper gets only the next-page value, with null as its first argument,
                    // so later loadMore calls continue from the page after this one.
                    presenter.loadMoreHelper.setLoadParams(null, nextPage);
                    // For example, a response with a next link leads to setPage(items, true), and
                    // a last page leads to setPage(items, false).
                    adapter.setPage(response.body(), nextPage != null);
                    binding.refreshLayout.setRefreshing(false);
                }, throwable -> {
                    loading = false;
                    binding.refreshLayout.setRefreshing(false);
                    // The message depends only on the adapter, whose getErrorMessage returns the
                    // same string for every throwable.
                    binding.contentView.showError(getContext().getString(adapter.getErrorMessage(throwable)));
                });
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reset on each attach, so a flag left over from an earlier attachment cannot block load
        // more.
        loading = false;

        // Helper state events drive the adapter's load-more row; the second argument to subscribe
        // is the error handler.
        Disposable disposable = presenter.loadMoreHelper.stateSubject.subscribe(
                event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event), RxUtils.createEmptyAction());
        CompositeDisposable compositeDisposable = disposables;
        compositeDisposable.add(disposable);
        // Pages fetched by the helper are appended rather than replacing the list, and hasMore is
        // read when each page is delivered to decide whether paging goes on.
        compositeDisposable.add(presenter.loadMoreHelper.itemsSubject.subscribe(event -> adapter.addPage(
                (List<BaseEvent.Participant>) ((LoadMoreHelper.ItemsChangeEvent) event).value,
                presenter.loadMoreHelper.hasMore()), RxUtils.createEmptyAction()));

        // The fetch is skipped when items are already present, such as items put back from saved
        // state.
        if (adapter.items.isEmpty()) {
            getParticipants();
        }
    }

    @Override public final void onDetachedFromWindow() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, which matters because this
        // final field is reused on the next attach.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    @Override public final void onFinishInflate() {
        super.onFinishInflate();
        // missingId moves to each view's ID just before that view is looked up, so the exception
        // names the first view not found. For example, if the list is found but the swipe
        // container is not, the message names swipe_refresh_container.
        int missingId = R.id.content_container;
        if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
            missingId = R.id.paging_list_view;
            ResponsiveRecyclerView list = ViewBindings.findChildViewById(this,
                    R.id.paging_list_view);
            if (list != null) {
                missingId = R.id.swipe_refresh_container;
                HackySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(this,
                        R.id.swipe_refresh_container);
                if (refreshLayout != null) {
                    missingId = R.id.swipeable_content;
                    DefaultSwipeableContentView contentView = ViewBindings.findChildViewById(this,
                            R.id.swipeable_content);
                    if (contentView != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new ScreenEventParticipantsBinding(list, refreshLayout, contentView, toolbar);

                            presenter.takeView(this);

                            binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
                            binding.list.setHasFixedSize(true);
                            // The scroll manager gets both the list and loadMoreListener, and it
                            // is added as a scroll listener beside the Picasso one, so every
                            // scroll event reaches both.
                            scrollManager = new PaginatingScrollManager(binding.list, loadMoreListener);
                            binding.list.addOnScrollListener(scrollListener);
                            binding.list.addOnScrollListener(scrollManager);

                            adapter = new Adapter(getContext(), picasso, thumbor, participantListener);
                            // The observer is registered before the adapter is attached to the
                            // list, so the very first setPage or addPage already runs updateUi.
                            adapter.registerAdapterDataObserver(dataObserver);
                            binding.list.setAdapter(adapter);

                            String title;
                            // Hangout screens use their own title string; otherwise the string
                            // follows isOrganizers, and each format receives screenArgs.page as
                            // its argument.
                            if (screenArgs.isHangout) {
                                title = getContext().getString(R.string.events_participants_hangout_title,
                                        screenArgs.page);
                            } else {
                                title = getContext().getString(screenArgs.isOrganizers
                                                ? R.string.events_participants_organizers_title
                                                : R.string.events_participants_attendees_title,
                                        screenArgs.page);
                            }

                            binding.toolbar.setTitle(title);
                            binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                            binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());
                            // Gives the content view the refresh layout it controls and a listener
                            // whose refresh and retry both call getParticipants.
                            binding.contentView.swipeRefreshLayout = binding.refreshLayout;
                            binding.contentView.listener = (new ParticipantsListener(this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five child lookups above returns null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(getResources().getResourceName(missingId)));
    }

    /**
     * Binds participants into EventParticipantRow rows on top of PaginatingAdapter, which receives
     * the load-more item layout and the same listener for its load-more row.
     */
    public static class Adapter extends PaginatingAdapter<BaseEvent.Participant, Adapter.ParticipantViewHolder> {
        public final Context context;
        public final Picasso picasso;
        /**
         * Matches the tag that the view's scroll listener pauses and resumes, so avatar loads for
         * these rows follow the list's scroll state.
         */
        public final String scrollTag;
        public final Thumbor thumbor;
        public final Listener listener;

        public Adapter(Context context, Picasso picasso, Thumbor thumbor,
                       Listener listener) {
            super(context, R.layout.item_load_more_item, listener);
            this.context = context;
            this.picasso = picasso;
            scrollTag = "EventParticipantsScreen.List";
            this.thumbor = thumbor;
            this.listener = listener;
        }

        public static void dispatchParticipantClick(Adapter adapter, BaseEvent.Participant participant) {
            adapter.listener.onParticipantClick(participant);
        }

        @Override public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater,
                                                                            int viewType, ViewGroup parent) {
            EventParticipantRow view = (EventParticipantRow) inflater.inflate(
                    R.layout.item_event_participant, parent, false);
            return new ParticipantViewHolder(view);
        }

        @Override public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ParticipantViewHolder holder = (ParticipantViewHolder) viewHolder;
            BaseEvent.Participant participant = getItem(position);

            holder.binding.name.setText(participant.getPublicName());

            // getPublicAddress() must be non-null for every participant, because its description
            // is read without a check.
            holder.binding.location.setText(participant.getPublicAddress().getDescription());

            String avatarUrl = participant.getAvatarUrl();
            holder.binding.avatar.setThumborSource(picasso, thumbor, avatarUrl, scrollTag);

            // Both branches set the end drawable because rows are recycled: otherwise a row that
            // showed a verified participant would keep the badge for the next participant.
            if (participant.isVerified()) {
                holder.binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        PlatformUtils.getTintedDrawable(context, com.fentevia.ui.theme.R.drawable.ic_verified_16dp,
                                com.fentevia.ui.theme.R.color.cs_green), null);
            } else {
                holder.binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        null, null);
            }
            // The click listener is replaced on every bind, so a recycled row always reports the
            // participant it now shows.
            holder.itemView.setOnClickListener(v -> dispatchParticipantClick(this, participant));
        }

        @Override public final int getErrorMessage(Throwable e) {
            // Every error maps to the same string, whatever its type.
            return R.string.events_participants_error_loading;
        }

        /**
         * Adds participant taps to the load-more click that the base adapter already expects.
         */
        public interface Listener extends PaginatingAdapter.LoadMoreClickListener {
            void onParticipantClick(BaseEvent.Participant participant);
        }

        public static class ParticipantViewHolder extends RecyclerView.ViewHolder {
            public final ItemEventParticipantBinding binding;

            public ParticipantViewHolder(EventParticipantRow row) {
                super(row);
                // Same pattern as onFinishInflate: the ID is advanced before each lookup, so the
                // exception names the first child missing from the row.
                int missingId = R.id.avatar;
                CircleImageView avatar = ViewBindings.findChildViewById(row, R.id.avatar);
                if (avatar != null) {
                    missingId = R.id.location;
                    TextView location = ViewBindings.findChildViewById(row, R.id.location);
                    if (location != null) {
                        missingId = R.id.name;
                        TextView name = ViewBindings.findChildViewById(row, R.id.name);
                        if (name != null) {
                            binding = new ItemEventParticipantBinding(avatar, location, name);
                            return;
                        }
                    }
                }
                String resourceName = row.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Any other state type goes straight to the superclass. For a ViewState, the saved list is put
     * back only when its Boolean is non-null, and that Boolean becomes setPage's has-more
     * argument.
     */
    @Override public final void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ViewState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        ViewState ss = (ViewState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        DataParcel childState = (DataParcel) ss.childState;
        if (childState.getOrganizers() != null) {
            adapter.setPage(childState.getItems(), childState.getOrganizers());
        }
    }

    /**
     * The DataParcel's organizers slot holds the helper's hasMore() value, not the screen's
     * organizers flag, so restoring it tells setPage whether paging can continue.
     */
    @Override public final Parcelable onSaveInstanceState() {
        ViewState ss = new ViewState(((CoordinatorLayout.SavedState) super.onSaveInstanceState()));
        ss.childState = new AutoValue_EventParticipantView_DataParcel(
                presenter.loadMoreHelper.hasMore(), adapter.items);
        return ss;
    }

    /**
     * AutoValue_EventParticipantView_DataParcel is the concrete class that holds these two values
     * and writes them to a Parcel.
     */
    @AutoValue
    public static abstract class DataParcel implements Parcelable {
        @Nullable public abstract Boolean getOrganizers();
        public abstract List<BaseEvent.Participant> getItems();
    }

    /**
     * Carries CoordinatorLayout's own saved state plus a DataParcel in childState.
     */
    public static class ViewState extends HackyViewState<DataParcel> {
        /**
         * Typed on HackyViewState but always builds a ViewState, so the instanceof check in
         * onRestoreInstanceState matches state read back from a Parcel.
         */
        public static final Parcelable.Creator<HackyViewState> CREATOR =
                new Parcelable.Creator<HackyViewState>() {
                    @Override
                    public final HackyViewState createFromParcel(Parcel source) {
                        return new ViewState(source);
                    }

                    @Override
                    public final HackyViewState[] newArray(int size) {
                        return new ViewState[size];
                    }
                };

        public ViewState(Parcel source) {
            super(source);
        }

        public ViewState(CoordinatorLayout.SavedState superState) {
            super(superState);
        }
    }

    /**
     * Called for every observed adapter change. With zero items the empty view is shown; otherwise
     * content is shown once, and paging is re-enabled only when the helper reports that more can
     * be loaded.
     */
    private void updateUi() {
        if (adapter.getItemCount() == 0) {
            binding.contentView.showEmpty();
        } else {
            if (!binding.contentView.isContentShown()) {
                binding.contentView.showContent();
            }
            scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.canLoadMore());
        }
    }
}
