/*
 * Shows a paged list of profile references in a swipe-to-refresh view whose list widget and
 * presenter come from subclasses. Every first-page request goes through loadParamsSubject, which
 * switchMaps to loadFirstPage: results go to the adapter and failures go to errorConsumer. Later
 * pages come from the presenter's LoadMoreHelper, started by the scroll manager or by the footer
 * tap. The adapter's data observer switches between empty and content states and turns paging back
 * on. onFinishInflate must run before onAttachedToWindow, because it creates the adapter, the
 * scroll manager and the cached presenter that the attach subscriptions use.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.References;
import com.fentevia.api.util.Result;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemReferenceBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.InviteCompleteListener;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.profile.reference.response.CreateResponseScreen;
import com.fentevia.mobile.ui.util.HackyTextView;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Subclasses supply getPagingListView and getPresenter. The public dependency fields are read from
 * onFinishInflate onward, so they have to be assigned before inflation finishes.
 */
public abstract class BaseReferenceView extends BaseSwipeableContentView {

    /**
     * Shared services are assigned from outside. args, account, picasso and thumbor are read in
     * onFinishInflate; profilePresenter is read on attach, refresh and retry.
     */
    public Thumbor thumbor;
    public ThumborUtils thumborUtils;
    public Picasso picasso;
    public CsAccount account;
    public FlowPath flowPath;
    /**
     * args.userId is compared with account.userId to decide whether rows offer the manage menu.
     */
    public Args args;
    public ProfileReferencesScreen.Presenter profilePresenter;
    public DeepLinks deepLinks;
    public ActivityOwner activityOwner;
    public Analytics analytics;
    /**
     * Holds the value of getPresenter() from onFinishInflate. Its data object and loadMoreHelper
     * hold the list state that the first page and later pages share.
     */
    public ReferencesPresenter referencesPresenter;

    /**
     * Built in onFinishInflate. Its load-more trigger is switched off while a page is loading and
     * switched back on by dataObserver.
     */
    public PaginatingScrollManager scrollManager;
    public Adapter adapter;
    /**
     * Read only when getEmptyContent builds the empty view, so a subclass may replace it before
     * then.
     */
    public int emptyMessageRes = R.string.profile_references_empty_message;
    /**
     * Holds every subscription made in onAttachedToWindow. It is cleared on detach rather than
     * disposed, so the same container can be reused on the next attach.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The list key is the same string the adapter gets as its last constructor argument
            // and passes to each avatar load, so scroll state applies to this list's image
            // requests.
            PicassoScrollUtil.pauseOrResumeTag(newState, picasso, getPresenter().buildListKey());
        }
    };
    public final PaginatingScrollManager.Listener scrollManagerListener =
        new PaginatingScrollManager.Listener() {
            @Override
            public final void onLoadMore() {
                // Paging is switched off first so that repeated scroll callbacks cannot queue more
                // loads. dataObserver switches it back on from canLoadMore once the page's items
                // arrive.
                scrollManager.setLoadMoreEnabled(false);
                referencesPresenter.loadMoreHelper.loadMore();
            }

            @Override
            public final void onTopChanged(boolean atTopOfList) {
                // Swipe-to-refresh is allowed only at the top of the list, so a pull gesture
                // mid-list scrolls instead of refreshing.
                BaseReferenceView.this.setRefreshEnabled(atTopOfList);
            }
        };
    public final Adapter.ReferenceClickListener clickListener =
        new Adapter.ReferenceClickListener() {
            @Override
            public final void onProfileClick(Reference.User user) {
                // Opens the profile of the reference's author; the holder passes
                // reference.getFrom() here.
                flowPath.goTo(new ProfileScreen(user.getId(), user.getPublicName()));
            }

            @Override
            public final void onMenuClick() {
                // Only logs analytics; the popup itself is shown by the row's button listener.
                analytics.logSimpleEvent("references_menu_select");
            }

            @Override
            public final void onRespondClick(Reference reference) {
                // Only the "add response" menu item reaches this, and that item is added only for
                // post-trip references that have no response.
                flowPath.goTo(new CreateResponseScreen(reference));
            }

            @Override
            public final void onShareClick(Reference reference) {
                // Builds a dynamic link to the signed-in account's profile with social preview
                // tags, then asks for a short link. completeListener gets the result and hands an
                // intent to callback.
                analytics.logSimpleEvent("references_share_select");
                // The account avatar is passed through Thumbor. A null URL falls back to the
                // remote-config invite photo for the preview image.
                String thumborUrl =
                    thumborUtils.buildThumborUrl(thumbor, account.avatarUrl);
                BaseUser user = account.user;
                // creatorName stays null when the account has no user object; the preview title
                // then falls back to the app name.
                String creatorName;
                if (user != null) {
                    creatorName = user.getPublicName();
                } else {
                    creatorName = null;
                }
                Context context = getContext();
                String userId = account.userId;
                String text = reference.getText();
                // The share intent, once the link is made, goes to the system chooser.
                Consumer<Intent> callback = intent -> getContext().startActivity(intent);
                InviteCompleteListener completeListener =
                    new InviteCompleteListener(2, context, callback, text);
                // The link points to the sharer's own profile, built from account.userId, not to
                // the reference's author.
                Uri profileUri = deepLinks.usersUri(userId).build();
                Uri imageUri = thumborUrl == null
                    ? Uri.parse(deepLinks.remoteConfigManager.getInviteSocialPhotoVariant())
                    : Uri.parse(thumborUrl);
                Context linkContext = deepLinks.context;
                String title = creatorName == null ? linkContext.getString(R.string.app_name)
                    : linkContext.getString(R.string.profile_references_link_preview_title, creatorName);
                DynamicLink.Builder builder =
                    deepLinks.buildDynamicLink(profileUri, "app-references_share", null);
                DynamicLink.SocialMetaTagParameters.Builder metaTagsBuilder =
                    new DynamicLink.SocialMetaTagParameters.Builder();
                metaTagsBuilder.setTitle(title);
                metaTagsBuilder.setDescription(linkContext.getString(
                    R.string.profile_references_link_preview_description, creatorName));
                metaTagsBuilder.setImageUrl(imageUri);
                DynamicLink.SocialMetaTagParameters metaTags = metaTagsBuilder.build();
                builder.setSocialMetaTagParameters(metaTags);
                // The third argument is the same profile URI with UTM source, medium and campaign
                // parameters added.
                deepLinks.createShortLink(builder, completeListener,
                    deepLinks.usersUri(userId)
                        .appendQueryParameter("utm_source", "example-android")
                        .appendQueryParameter("utm_medium", "android-app")
                        .appendQueryParameter("utm_campaign", "app-references_share").build());
            }

            @Override
            public final void onLoadMoreClick() {
                // Same path as scroll paging, except the scroll manager's trigger is not switched
                // off first.
                referencesPresenter.loadMoreHelper.loadMore();
            }
        };
    /**
     * Keeps the view state in step with the adapter. An empty list shows the empty view. Otherwise
     * content is shown and paging is re-armed from the helper. Every change stops the refresh
     * spinner, so a refresh that returns zero results ends on the empty view.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onChanged() {
            if (adapter.getItemCount() == 0) {
                showEmpty();
            } else {
                // Content is shown only once, so pages appended later do not re-trigger the state
                // change.
                if (!isContentShown()) {
                    showContent();
                }
                // Example: after a last page, canLoadMore reports false, so scrolling to the
                // bottom no longer starts a load.
                scrollManager.setLoadMoreEnabled(
                    referencesPresenter.loadMoreHelper.canLoadMore());
            }
            setRefreshing(false);
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }
    };
    /**
     * A failed first load: the full error view while nothing is listed, else the list stays. The
     * refresh spinner stops either way.
     */
    public final Consumer<Result<ReferencesPresenter.Data>> errorConsumer = result -> {
        setRefreshing(false);
        if (!isContentShown()) {
            // getErrorMessage logs the error and picks a string resource, defaulting to the
            // load-error message.
            showError(getContext().getString(adapter.getErrorMessage(result.error)));
        }
    };
    /**
     * Only emissions made after onAttachedToWindow subscribes reach the loader. Requests from
     * attach, refresh, retry and filter changes all pass through here.
     */
    public final PublishSubject<LoadParams> loadParamsSubject = PublishSubject.create();

    public BaseReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view starts in the loading state, so the first attach shows a spinner until the
        // first result or error.
        displayedState = BaseLoadingContentView.State.LOADING;
    }

    @Override
    public final void onErrorShown() {
        showLoading();
        LoadParams loadParams = new LoadParams(true, profilePresenter.data.filter);
        loadParamsSubject.onNext(loadParams);
    }

    @Override
    public BaseLoadingContentView.EmptyContent getEmptyContent() {
        // Uses the shared empty-profile drawable and the relationship-empty title; the message
        // comes from emmptyMessageRes and the last argument is null.
        return new BaseLoadingContentView.EmptyContent(
            com.fentevia.ui.theme.R.drawable.empty_profile_about,
            getContext().getString(R.string.profile_references_relationship_empty_title),
            getContext().getString(emptyMessageRes), null);
    }

    /**
     * The first page for params as a Result: the references, and the page after them, which the
     * presenter's helper goes on from when the list is scrolled down.
     */
    public final Observable<Result<ReferencesPresenter.Data>> loadFirstPage(LoadParams params) {
        Observable<Response<References>> firstPage = referencesPresenter.load(params, null);
        // The map writes into the presenter's single Data object instead of building a new one, so
        // the adapter and the helper see the same cursor and params.
        return firstPage.map(response -> {
                ReferencesPresenter.Data data = referencesPresenter.data;
                data.loadParams = params;
                data.references = response.body().getResults();
                // The cursor for the next page, or null when there is none. accept later turns
                // non-null into setPage's has-more flag.
                data.cursor = FenteviaApiUtils.getNextPageStr(response);
                // Seeds the helper so that the next loadMore continues from this cursor with the
                // same filter.
                referencesPresenter.loadMoreHelper.setLoadParams(params, data.cursor);
                return Result.success(data);
            })
            .onErrorReturn(Result::failure)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The list widget from the subclass layout. It is queried on inflate, detach and state save or
     * restore, so it must exist from onFinishInflate on.
     */
    public abstract ResponsiveRecyclerView getPagingListView();

    /**
     * Called on inflate, for the Picasso tag and on detach; its value is cached as
     * referencesPresenter.
     */
    public abstract ReferencesPresenter getPresenter();

    public List<Reference> getItems() {
        // Returns the adapter's own item list field, not a copy.
        return adapter.items;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LoadMoreHelper loadMoreHelper = referencesPresenter.loadMoreHelper;
        // Load-more state changes are forwarded to the adapter; each event is cast to
        // StateChangeEvent.
        disposables.add(loadMoreHelper.stateSubject.subscribe(
            event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
            RxUtils.errorConsumer()));
        // A further page goes below the listed references.
        disposables.add(loadMoreHelper.itemsSubject.subscribe(event -> {
                LoadMoreHelper.ItemsChangeEvent<References> page =
                    (LoadMoreHelper.ItemsChangeEvent<References>) event;
                // The second argument is true when the page event carries a non-null key.
                adapter.addPage(page.value.getResults(), page.key != null);
            }, RxUtils.errorConsumer()));
        // A new filter from the screen's menu reloads the list from its first page.
        disposables.add(profilePresenter.subject.subscribe(filter -> {
                showLoading();
                loadParamsSubject.onNext(
                    new LoadParams(true, (ProfileReferencesScreen.Filter) filter));
            }, RxUtils.errorConsumer()));
        // share() lets both filtered subscriptions below use one switchMap run per request. Without
        // it, each subscriber would start its own load for the same params.
        Observable loadParamsObservable =
            loadParamsSubject.switchMap(this::loadFirstPage).share();
        // Successful first pages replace the adapter's items through accept.
        disposables.add(loadParamsObservable.filter(result -> !((Result) result).isError())
            .subscribe(result -> adapter.accept((Result<ReferencesPresenter.Data>) result),
                RxUtils.errorConsumer()));
        // Failed first pages go to errorConsumer, which keeps existing content if there is any.
        disposables.add(loadParamsObservable.filter(result -> ((Result) result).isError())
            .subscribe(errorConsumer, RxUtils.errorConsumer()));
        // The initial request is the only one sent with refresh false; retry, pull-to-refresh and
        // filter changes all send true.
        loadParamsSubject.onNext(new LoadParams(false, profilePresenter.data.filter));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing also disposes the switchMap's in-flight load, so a late response cannot touch a
        // detached view.
        disposables.clear();
        getPagingListView().removeOnScrollListener(scrollListener);
        getPagingListView().removeOnScrollListener(scrollManager);
        // Pairs with takeView at the end of onFinishInflate.
        getPresenter().dropView(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Cached first because the list key, the adapter and the scroll callbacks all depend on
        // it.
        referencesPresenter = getPresenter();
        final String listKey = referencesPresenter.buildListKey();
        scrollManager = new PaginatingScrollManager(getPagingListView(), scrollManagerListener);
        // canManage is true only when the shown profile is the signed-in account; it decides which
        // menu items each row gets.
        adapter = new Adapter(getContext(), args.userId.equals(account.userId),
            clickListener, picasso, thumbor, listKey);
        adapter.registerAdapterDataObserver(dataObserver);
        getPagingListView().setHasFixedSize(true);
        getPagingListView().addOnScrollListener(scrollListener);
        getPagingListView().addOnScrollListener(scrollManager);
        // Footer positions span the full width when the list lays items out in columns.
        getPagingListView().setSpanFullWidthLookup(adapter::isFooterPosition);
        getPagingListView().setAdapter(adapter);
        // The presenter gets the view only after the adapter, the listeners and the observer are
        // wired.
        getPresenter().takeView(this);
    }

    @Override
    public final void onRefresh() {
        Timber.d("Pull to refresh");
        // The spinner is stopped by dataObserver on success or by errorConsumer on failure.
        setRefreshing(true);
        LoadParams loadParams = new LoadParams(true, profilePresenter.data.filter);
        loadParamsSubject.onNext(loadParams);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // State this class did not save is passed to the base class unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restores the scroll position through the layout manager, using the state saved in
        // onSaveInstanceState.
        getPagingListView().getLayoutManager()
            .onRestoreInstanceState(savedState.layoutState);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        // Only the layout manager's state is saved; the list items are reloaded on attach.
        savedState.layoutState = getPagingListView().getLayoutManager().onSaveInstanceState();
        return savedState;
    }

    /**
     * Wraps the base view state together with the list layout manager's state.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
            new Parcelable.Creator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel in) {
                    SavedState state = new SavedState(in);
                    // The base part is read by the Parcel constructor first, then layoutState,
                    // matching the order writeToParcel writes them.
                    state.layoutState = in.readParcelable(SavedState.class.getClassLoader());
                    return state;
                }

                @Override
                public SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            };
        public Parcelable layoutState;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written after the base state, so createFromParcel can read it second.
            dest.writeParcelable(layoutState, 0);
        }
    }

    /**
     * Binds reference rows plus the base class's load-more footer, which uses item_load_more_item.
     * canManage controls the per-row popup menu.
     */
    public static class Adapter extends PaginatingAdapter<Reference, Adapter.ReferenceViewHolder> {

        public final Context context;
        public final boolean canManage;
        public final ReferenceClickListener clickListener;
        public final Picasso picasso;
        public final Thumbor thumbor;
        /**
         * Receives the view's list key as its last constructor argument and passes it to every
         * avatar load.
         */
        public final String userId;

        public interface ReferenceClickListener extends PaginatingAdapter.LoadMoreClickListener {
            void onProfileClick(Reference.User user);

            void onMenuClick();

            void onRespondClick(Reference reference);

            void onShareClick(Reference reference);
        }

        public Adapter(Context context, boolean canManage,
            ReferenceClickListener clickListener, Picasso picasso, Thumbor thumbor,
            String userId) {
            // The base class gets the footer layout and the listener; ReferenceClickListener
            // extends LoadMoreClickListener, so footer taps reach onLoadMoreClick.
            super(context, R.layout.item_load_more_item, clickListener);
            this.context = context;
            this.canManage = canManage;
            this.clickListener = clickListener;
            this.picasso = picasso;
            this.thumbor = thumbor;
            this.userId = userId;
        }

        @Override
        public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReferenceViewHolder vh = (ReferenceViewHolder) holder;
            final Reference reference = (Reference) getItem(position);
            BaseUser baseUser = reference.getFrom();
            vh.binding.timestamp.setText(
                CsDateUtils.formatDateTimeFromIso(context, 65588, reference.getCreatedDate()));
            ItemReferenceBinding binding = vh.binding;
            binding.userName.setText(baseUser.getPublicName());
            // Verified authors get the cached tinted icon at the end of their name; otherwise the
            // end drawable is cleared so a recycled row does not keep it.
            if (baseUser.isVerified()) {
                binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    vh.verifiedIcon, null);
            } else {
                binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            // Resets any style left on a recycled row.
            binding.userName.setTypeface(null, Typeface.NORMAL);
            binding.timestamp.setTypeface(null, Typeface.NORMAL);
            binding.home.setText(baseUser.getPublicAddress().getDescription());
            binding.text.setText(reference.getText());
            binding.avatar.setThumborSource(picasso, thumbor, baseUser.getAvatarUrl(),
                userId);
            int statusTextId;
            // Post-trip references word the status by relationship; other references use plain
            // positive, neutral or negative labels.
            if (reference.isPostTrip()) {
                Reference.RelationshipType referenceType = reference.getRelationshipType();
                // Relationships other than OTHER or FRIEND get "host again" or "stay again"
                // wording.
                if (referenceType != Reference.RelationshipType.OTHER
                    && referenceType != Reference.RelationshipType.FRIEND) {
                    switch (reference.getExperience()) {
                        case POSITIVE:
                            // Example: a post-trip POSITIVE from a HOST shows "would host again"
                            // in green with the star; any other non-personal type shows "would
                            // stay again".
                            statusTextId = referenceType == Reference.RelationshipType.HOST
                                ? R.string.profile_references_item_status_would_host_again
                                : R.string.profile_references_item_status_would_stay_again;
                            setStatusText(binding.status, statusTextId, true, true);
                            break;
                        case NEGATIVE:
                            statusTextId = referenceType == Reference.RelationshipType.HOST
                                ? R.string.profile_references_item_status_would_not_host_again
                                : R.string.profile_references_item_status_would_not_stay_again;
                            // Negative outcomes use the hint colour and no star.
                            setStatusText(binding.status, statusTextId, false, false);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Personal relationships (OTHER or FRIEND) get recommend wording and no star;
                    // a neutral one hides the status line.
                    switch (reference.getExperience()) {
                        case POSITIVE:
                            setStatusText(binding.status,
                                R.string.profile_references_personal_recommend, true, false);
                            break;
                        case NEUTRAL:
                            binding.status.setVisibility(View.GONE);
                            break;
                        case NEGATIVE:
                            setStatusText(binding.status,
                                R.string.profile_references_personal_not_recommend, false, false);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                switch (reference.getExperience()) {
                    case POSITIVE:
                        // The star is shown only for HOST or SURF relationships; other positive
                        // types get green text without it.
                        setStatusText(binding.status, R.string.profile_references_type_positive, true,
                            reference.getRelationshipType() == Reference.RelationshipType.HOST ||
                                reference.getRelationshipType() == Reference.RelationshipType.SURF);
                        break;
                    case NEUTRAL:
                        setStatusText(binding.status, R.string.profile_references_type_neutral, false,
                            false);
                        break;
                    case NEGATIVE:
                        setStatusText(binding.status, R.string.profile_references_type_negative, false,
                            false);
                        break;
                    default:
                        break;
                }
            }
            // A new popup is built on each bind, so its listener captures the reference bound
            // right now.
            PopupMenu menu = new PopupMenu(context, binding.moreButton);
            // Item 1, "add response", appears only on the user's own profile, for post-trip
            // references that have no response yet.
            if (canManage && reference.isPostTrip() &&
                reference.getResponse() == null) {
                menu.getMenu().add(Menu.NONE, 1, Menu.NONE,
                    R.string.profile_references_item_menu_add_response);
            }
            if (canManage) {
                // Item 2, share, appears for every reference on the user's own profile.
                menu.getMenu().add(Menu.NONE, 2, Menu.NONE, R.string.action_share);
            }
            menu.setOnMenuItemClickListener(item -> {
                // The IDs match the items added above; any other ID reports the click as not
                // handled.
                switch (item.getItemId()) {
                    case 1:
                        clickListener.onRespondClick(reference);
                        return true;
                    case 2:
                        clickListener.onShareClick(reference);
                        return true;
                    default:
                        return false;
                }
            });
            binding.moreButton.setOnClickListener(v -> {
                clickListener.onMenuClick();
                menu.show();
            });
            // With canManage false no items are added, so the more button is always hidden on
            // other users' profiles.
            if (menu.getMenu().hasVisibleItems()) {
                binding.moreButton.setVisibility(View.VISIBLE);
            } else {
                binding.moreButton.setVisibility(View.GONE);
            }
            // The panel shows the author's response if there is one, otherwise the inverse
            // reference, and otherwise it is hidden. Only a response gets the formatted title; an
            // inverse reference shows the plain name.
            Reference.Response response = reference.getResponse();
            if (response != null) {
                binding.responsePanel.setVisibility(View.VISIBLE);
                binding.responseName.setText(
                    context.getString(R.string.profile_references_item_response_title,
                        response.getAuthor().getPublicName()));
                binding.responseAvatar.setThumborSource(picasso, thumbor,
                    response.getAuthor().getAvatarUrl(), userId);
                binding.responseText.setText(response.getText());
            } else if (reference.getInverseReference() != null) {
                Reference inverseReference = reference.getInverseReference();
                binding.responsePanel.setVisibility(View.VISIBLE);
                binding.responseName.setText(inverseReference.getFrom().getPublicName());
                binding.responseAvatar.setThumborSource(picasso, thumbor,
                    inverseReference.getFrom().getAvatarUrl(),
                    userId);
                binding.responseText.setText(inverseReference.getText());
            } else {
                binding.responsePanel.setVisibility(View.GONE);
            }
        }

        @Override
        public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int viewType,
            ViewGroup parent) {
            // The row is not attached here; the RecyclerView adds it itself.
            return new ReferenceViewHolder(inflater.inflate(R.layout.item_reference, parent, false));
        }

        @Override
        public final int getErrorMessage(Throwable error) {
            // Logs the error under this tag and returns a string resource, with the references
            // load-error text as the default.
            return ThrowableUiKt.logAndGetErrorMessageRes(error, "BaseReferenceView",
                R.string.profile_references_error_loading, true,
                "Error while loading reference");
        }

        /**
         * Good reviews use the green selector colour and other reviews the theme's hint colour.
         * The star is shown only with withIcon, and otherwise the start drawable is cleared. The
         * view is always made visible again, which undoes a neutral personal reference's GONE on a
         * recycled row.
         */
        public final void setStatusText(TextView statusView, int textId, boolean goodReview,
            boolean withIcon) {
            statusView.setText(textId);
            statusView.setTextColor(goodReview ? context.getResources().getColor(
                com.fentevia.ui.theme.R.color.text_green_selector)
                : PlatformUtils.getThemeColor(context, android.R.attr.textColorHint));
            Drawable resource = null;
            if (withIcon) {
                resource = PlatformUtils.getTintedDrawable(statusView.getContext(),
                    com.fentevia.ui.theme.R.drawable.ic_grade_24dp,
                    com.fentevia.ui.theme.R.color.text_green_selector);
            }
            statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null,
                null, null);
            statusView.setVisibility(View.VISIBLE);
        }

        /**
         * Replaces the whole list with the first page. It is only reached for results that passed
         * the non-error filter, so data is present; a non-null cursor means more pages exist.
         */
        public final void accept(Result<ReferencesPresenter.Data> result) {
            ReferencesPresenter.Data data = result.data;
            setPage(data.references, data.cursor != null);
        }

        /**
         * Looks up each child view by ID and builds the row binding by hand.
         */
        public final class ReferenceViewHolder extends RecyclerView.ViewHolder {
            public final ItemReferenceBinding binding;
            public final Drawable verifiedIcon;

            public ReferenceViewHolder(View view) {
                super(view);
                // id always names the view being looked up, so the exception reports the first
                // missing child. For example, a layout without R.id.status fails with that
                // resource name.
                int id = R.id.avatar;
                CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatar);
                if (avatar != null) {
                    id = R.id.home;
                    TextView home = (TextView) ViewBindings.findChildViewById(view, R.id.home);
                    if (home != null) {
                        id = R.id.more_button;
                        ImageButton moreButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.more_button);
                        if (moreButton != null) {
                            id = R.id.response_avatar;
                            CircleImageView responseAvatar =
                                (CircleImageView) ViewBindings.findChildViewById(view, R.id.response_avatar);
                            if (responseAvatar != null) {
                                id = R.id.response_name;
                                TextView responseName =
                                    (TextView) ViewBindings.findChildViewById(view, R.id.response_name);
                                if (responseName != null) {
                                    id = R.id.response_panel;
                                    LinearLayout responsePanel =
                                        (LinearLayout) ViewBindings.findChildViewById(view, R.id.response_panel);
                                    if (responsePanel != null) {
                                        id = R.id.response_text;
                                        HackyTextView responseText =
                                            (HackyTextView) ViewBindings.findChildViewById(view, R.id.response_text);
                                        if (responseText != null) {
                                            id = R.id.status;
                                            TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
                                            if (status != null) {
                                                id = R.id.text;
                                                HackyTextView text =
                                                    (HackyTextView) ViewBindings.findChildViewById(view, R.id.text);
                                                if (text != null) {
                                                    id = R.id.timestamp;
                                                    TextView timestamp =
                                                        (TextView) ViewBindings.findChildViewById(view, R.id.timestamp);
                                                    if (timestamp != null) {
                                                        id = R.id.user_name;
                                                        TextView userName =
                                                            (TextView) ViewBindings.findChildViewById(view, R.id.user_name);
                                                        if (userName != null) {
                                                            // The item layout's root must be a ConstraintLayout
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            this.binding = new ItemReferenceBinding(avatar, home,
                                                                moreButton, responseAvatar, responseName, responsePanel,
                                                                responseText, status, text, timestamp, userName);
                                                            // Tinting and the verified icon are done once per
                                                            // holder and reused on every bind.
                                                            PlatformUtils.tintImageButton(view.getContext(), moreButton);
                                                            this.verifiedIcon = PlatformUtils.getTintedDrawable(
                                                                Adapter.this.context,
                                                                com.fentevia.ui.theme.R.drawable.ic_verified_16dp,
                                                                com.fentevia.ui.theme.R.color.cs_green);
                                                            // The position is read at click time, so a recycled
                                                            // holder opens the author of the item it currently
                                                            // shows.
                                                            avatar.setOnClickListener(
                                                                v -> clickListener.onProfileClick(
                    ((Reference) getItem(getAdapterPosition())).getFrom()));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }

    /**
     * One first-page request: whether to refresh, and the filter. Two params are equal when both
     * fields match.
     */
    public static class LoadParams implements Parcelable {
        public static final Parcelable.Creator<LoadParams> CREATOR =
            new Parcelable.Creator<LoadParams>() {
                @Override
                public LoadParams createFromParcel(Parcel source) {
                    return new LoadParams(source);
                }

                @Override
                public LoadParams[] newArray(int size) {
                    return new LoadParams[size];
                }
            };
        public final boolean refresh;
        public final ProfileReferencesScreen.Filter filter;

        public LoadParams(boolean refresh, ProfileReferencesScreen.Filter filter) {
            this.refresh = refresh;
            this.filter = filter;
        }

        public LoadParams(Parcel source) {
            // Any non-zero byte reads as true, mirroring the 1 or 0 that writeToParcel writes.
            this.refresh = source.readByte() != (byte) 0;
            int tmpFilter = source.readInt();
            // -1 stands for a null filter; any other value is an ordinal, so the Filter enum's
            // order must be the same when the parcel is written and when it is read.
            this.filter = tmpFilter == -1 ? null : ProfileReferencesScreen.Filter.values()[tmpFilter];
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            LoadParams that = (LoadParams) o;
            if (this.refresh != that.refresh) {
                return false;
            }
            return this.filter == that.filter;
        }

        @Override
        public final int hashCode() {
            // Example: refresh true with a null filter gives 31, and refresh false with a null
            // filter gives 0. This agrees with equals, which compares the same two fields.
            int result = (this.refresh ? 1 : 0) * 31;
            return result + (this.filter != null ? this.filter.hashCode() : 0);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (this.refresh ? 1 : 0));
            // Writes the filter as its ordinal, or -1 when the filter is null.
            dest.writeInt(this.filter == null ? -1 : this.filter.ordinal());
        }
    }

    /**
     * Identifies the profile being shown. Only userId is read here, to decide whether rows can be
     * managed.
     */
    public static class Args {
        public final String userId;
        public final BaseUser user;

        public Args(String userId, BaseUser user) {
            this.userId = userId;
            this.user = user;
        }
    }
}
