/*
 * Shows one member's profile as a RecyclerView of typed rows, with a toolbar menu and a button
 * bar, and routes taps to navigation, popups and the injected ProfileScreen.Presenter. Pairs of
 * old and new UiModel published on userRelay are diffed on a computation thread with
 * ProfileDiffCallback, and the new items, user and diff are then handed to Adapter on the main
 * thread. Adapter maps each Item subclass's viewType() to a holder that binds that item's fields.
 * onFinishInflate builds the view binding, wires listeners and attaches the popup presenters and
 * the screen presenter; onDetachedFromWindow clears subscriptions and detaches them again. Most
 * handlers read uiModel.loadUserResult().user, so they expect a loaded user.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.Experience;
import com.fentevia.api.cs.model.FriendStatusRequest;
import com.fentevia.api.cs.model.InterestTag;
import com.fentevia.api.cs.model.Languages;
import com.fentevia.api.cs.model.SearchTraveler;
import com.fentevia.api.cs.model.Tag;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.Verification;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemProfileSectionTitleMoreBinding;
import com.fentevia.mobile.databinding.ScreenProfileBinding;
import com.fentevia.mobile.databinding.ViewPraiseBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.InviteCompleteListener;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.profile.composer.ComposerScreen;
import com.fentevia.mobile.ui.profile.composer.MessageComposerScreen;
import com.fentevia.mobile.ui.profile.composer.OfferVisitComposerScreen;
import com.fentevia.mobile.ui.profile.composer.RequestComposerScreen;
import com.fentevia.mobile.ui.profile.edit.EditProfileScreen;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.fentevia.mobile.ui.messaging.ConversationScreen;
import com.fentevia.mobile.ui.profile.composer.OutOfIntroductionsPopUp;
import com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen;
import com.fentevia.mobile.ui.publictrips.VisitRow;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.ListRecyclerAdapter;
import com.fentevia.mobile.ui.util.ModelUtilKt;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.fentevia.mobile.ui.view.ChartMapLayout;
import com.fentevia.mobile.ui.view.CompletenessBarView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.ui.view.TagView;
import com.fentevia.mobile.ui.view.TagsListView;
import com.fentevia.mobile.ui.view.profile.PraiseListView;
import com.fentevia.mobile.ui.view.profile.PraiseView;
import com.fentevia.mobile.util.CollectionUtils;
import com.fentevia.mobile.util.FlowPathExtKt;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.VerificationFeatureManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.auto.value.AutoValue;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public class ProfileView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {

    public static final int DEFAULT_STATE = 0;

    @Inject public Analytics analytics;
    @Inject public VerificationFeatureManager verificationFeatureManager;
    @Inject public Thumbor thumbor;
    @Inject public CsAccount account;
    @Inject public ProfileScreen.Presenter presenter;

    @Inject public FlowPath flowPath;
    @Inject public ThumborUtils thumborUtils;
    @Inject public ActivityOwner activityOwner;
    @Inject public DeepLinks deepLinks;

    /**
     * Each emission carries the previous and the new UiModel. onAttachedToWindow subscribes to it,
     * and emissions published while the view is detached are dropped, because a PublishRelay does
     * not replay them.
     */
    public final PublishRelay<Pair<UiModel, UiModel>> userRelay = PublishRelay.create();
    /**
     * These popups are created in field initializers, which run after the superclass constructor,
     * so getContext() already returns the view's context here.
     */
    public final ConfirmerPopup reportUserPopup = new ConfirmerPopup(getContext());
    public final CompletenessPopup completenessPopup = new CompletenessPopup(getContext());
    public final ConfirmerPopup confirmerPopup = new ConfirmerPopup(getContext());
    public final ConfirmerPopup addFriendPopup = new ConfirmerPopup(getContext());
    public final ConfirmerPopup unfriendPopup = new ConfirmerPopup(getContext());
    /**
     * Asks for confirmation before a friend request is sent. A null or false result, meaning the
     * popup was cancelled or declined, sends nothing.
     */
    public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> addFriendPresenter =
            new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public final void onPopupResult(Boolean result) {
                    if (result != null && result) {
                        analytics.logSimpleEvent("friend_request");
                        // Needs a loaded uiModel. The request goes through the presenter; this
                        // view sends no API call for it.
                        presenter.sendInvitation(uiModel.loadUserResult().user);
                    }
                }
            };
    /**
     * Confirms an unfriend action, then calls the API directly, refreshes the cached user and
     * reloads the screen. As with addFriendPresenter, only a TRUE result acts.
     */
    public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> unfriendPresenter =
            new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public final void onPopupResult(Boolean result) {
                    if (result != null && result) {
                        analytics.logSimpleEvent("unfriend");
                        User user = uiModel.loadUserResult().user;
                        // The progress text is shown through the presenter's showError method, and
                        // both the success and error branches below call hideProgress.
                        presenter.showError(presenter.application.getResources()
                                .getString(R.string.profile_remove_friend_progress));
                        String id = user.getId();
                        FriendStatusRequest request =
                                new FriendStatusRequest(FriendStatusRequest.Status.UNFRIEND);
                        // The network call and the cache invalidation run on the io scheduler.
                        // Only the result handling moves to the main thread, because it touches
                        // views.
                        Disposable disposable = presenter.api.updateFriendStatus(id, request).subscribeOn(Schedulers.io())
                                // The cached copy of the user still shows the friendship.
                                .flatMap(RxUtils.wrapConsumer(response ->
                                        presenter.httpCache.invalidateUrlsEndingWith("/users/" + id)))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                    // On success the snackbar names the user, and loadContent
                                    // fetches the profile again so that the menu and rows drop the
                                    // friendship.
                                    presenter.hideProgress();
                                    AlertNotifier.showInfoSnackbar(ProfileView.this, getContext().getString(
                                            R.string.profile_remove_friend_success, user.getPublicName()));
                                    presenter.loadContent();
                                }, error -> {
                                    presenter.hideProgress();
                                    // The fallback string is used when the error maps to no
                                    // specific message. A result of -1 means no message should be
                                    // shown, so the snackbar is skipped.
                                    int messageRes = ThrowableUiKt.getErrorMessageRes(
                                            error, R.string.profile_remove_friend_failure);
                                    if (messageRes != -1) {
                                        AlertNotifier.showSnackbar(ProfileView.this, messageRes);
                                    }
                                });
                        // The subscription belongs to the presenter's disposables, not to this
                        // view's, so clearing the view's disposables on detach does not cancel it.
                        presenter.disposables.add(disposable);
                    }
                }

            };

    /**
     * Supplies the search context passed to the request and offer composers, and the user id
     * logged with bookmark events.
     */
    @Inject public ProfileScreen.Presenter.Args args;
    /**
     * Created in onFinishInflate. Stays null in edit mode and before inflation finishes.
     */
    public Adapter adapter;

    /**
     * The most recent model shown. It is null until first set, and updateMenu and
     * updateFriendMenuItems check for that.
     */
    public UiModel uiModel;
    public ScreenProfileBinding binding;
    /**
     * These menu items are looked up in updateMenu, and only for another member's profile.
     * updateFriendMenuItems and updateBlockMenuItem use them afterwards.
     */
    public MenuItem inviteMenuItem;
    public MenuItem blockUserMenuItem;
    public MenuItem privateMessageMenuItem;
    public MenuItem unfriendMenuItem;

    /**
     * Handles the out-of-introductions popup. If the member chooses the call to action, it logs a
     * getverified_ad event with placement rate_limit and opens the CTA screen.
     */
    public final PopupPresenter<OutOfIntroductionsPopUp.Info, Boolean> rateLimitPresenter =
            new PopupPresenter<OutOfIntroductionsPopUp.Info, Boolean>() {
                @Override
                public final void onPopupResult(Boolean proceedToCta) {
                    if (proceedToCta != null && proceedToCta) {
                        Bundle bundle = new Bundle(1);
                        bundle.putString("placement", "rate_limit");
                        analytics.logEvent(bundle, "getverified_ad");
                        FlowPathExtKt.showCtaScreen(flowPath, account);
                    }
                }
            };

    /**
     * Assigned in the constructor body rather than a field initializer, so it is created after
     * Mortar injection.
     */
    public final OutOfIntroductionsPopUp outOfIntroductionsPopup;

    /**
     * Inflation calls this constructor. onFinishInflate does the rest of the setup once the child
     * views exist.
     */
    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout preview has no Mortar scope. In edit mode the @Inject fields stay null, and
        // onFinishInflate also returns early.
        if (!isInEditMode()) {
            Mortar.inject(context, this);
        }

        outOfIntroductionsPopup = new OutOfIntroductionsPopUp(context);
    }

    /**
     * Static and free of view state, so it can run on the computation scheduler. Only the item
     * lists feed the diff, and it returns the new model paired with the diff so that the
     * subscriber applies both together.
     */
    public static Pair<UiModel, DiffUtil.DiffResult> calculateDiff(Pair<UiModel, UiModel> uiModels) {
        User userOld = uiModels.first.loadUserResult().user;
        List<Item> itemsOld = uiModels.first.items();

        User userNew = uiModels.second.loadUserResult().user;
        List<Item> itemsNew = uiModels.second.items();

        // The callback's lists must be set before DiffUtil.calculateDiff runs, because it reads
        // their sizes and elements straight away.
        ProfileDiffCallback callback = new ProfileDiffCallback();
        callback.oldItems = itemsOld;
        callback.newItems = itemsNew;

        // DiffUtil matches rows by Item.id() and then compares content with equals. A row with the
        // same id but changed fields becomes a change event rather than a remove and insert.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);

        // The first model is dropped here. The subscriber only needs the new model and the diff
        // between the two.
        return new Pair<UiModel, DiffUtil.DiffResult>(uiModels.second, result);
    }

    /**
     * The subscription is made on every attach and undone by disposables.clear() on detach, so
     * models are only diffed while the view is on screen.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Diffs are computed in emission order. Each result is applied on the main thread, where
        // RecyclerView requires adapter changes.
        Disposable subscription = userRelay
                .observeOn(Schedulers.computation())
                .map(ProfileView::calculateDiff)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelAndDiff -> {
                    // The adapter takes the new user and items together with their diff.
                    adapter.user = modelAndDiff.first.loadUserResult().user;
                    // The new items must be stored before dispatchUpdatesTo, because the notify
                    // calls it makes cause rebinding, which reads adapter.items.
                    adapter.items = modelAndDiff.first.items();
                    // With the item animator set to null in onFinishInflate, these updates are
                    // applied without animations.
                    modelAndDiff.second.dispatchUpdatesTo(adapter);
                }, error -> Timber.e(error, "Profile diff failed"));
        // If the diff throws, the error is only logged and this subscription ends, so later relay
        // emissions are not applied until the view attaches again.
        disposables.add(subscription);
    }

    /**
     * clear() is used on detach instead of dispose(), so the same container can take new
     * subscriptions on the next attach.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the diff subscription before the presenters drop their views, so no queued diff
        // touches the adapter after detach.
        disposables.clear();
        // Each dropView here undoes a takeView call made at the end of onFinishInflate.
        presenter.dropView(this);
        addFriendPresenter.dropView(addFriendPopup);
        unfriendPresenter.dropView(unfriendPopup);
        rateLimitPresenter.dropView(outOfIntroductionsPopup);
    }

    /**
     * Looks up each required child, builds the binding, sets up the toolbar and buttons, creates
     * the adapter and finally attaches the presenters.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // In the layout preview nothing is injected, so the lookups and listeners that need
        // injected fields are skipped.
        if (isInEditMode()) {
            return;
        }

        // missingId always holds the id about to be looked up, so the exception names the first
        // view that is absent. For example, if the app bar is found but completeness_bar is not,
        // the message names completeness_bar.
        int missingId = R.id.appbar;
        ScreenProfileBinding viewBinding = null;
        // The app bar is only checked for presence. It is not passed to the binding.
        AppBarLayout appBar = ViewBindings.findChildViewById(this, R.id.appbar);
        if (appBar != null) {
            missingId = R.id.completeness_bar;
            CompletenessBarView completenessBar = ViewBindings.findChildViewById(this, R.id.completeness_bar);
            if (completenessBar != null) {
                missingId = R.id.content_container;
                FrameLayout contentContainer = ViewBindings.findChildViewById(this, R.id.content_container);
                if (contentContainer != null) {
                    missingId = R.id.edit_profile_button;
                    FloatingActionButton editProfileButton =
                            ViewBindings.findChildViewById(this, R.id.edit_profile_button);
                    if (editProfileButton != null) {
                        missingId = R.id.list;
                        RecyclerView list = ViewBindings.findChildViewById(this, R.id.list);
                        if (list != null) {
                            missingId = R.id.message_button;
                            ImageButton messageButton = ViewBindings.findChildViewById(this, R.id.message_button);
                            if (messageButton != null) {
                                missingId = R.id.message_panel;
                                LinearLayout messagePanel = ViewBindings.findChildViewById(this, R.id.message_panel);
                                if (messagePanel != null) {
                                    missingId = R.id.message_separator;
                                    View messageSeparator = ViewBindings.findChildViewById(this, R.id.message_separator);
                                    if (messageSeparator != null) {
                                        missingId = R.id.swipe_refresh_container;
                                        HackySwipeRefreshLayout swipeRefreshContainer =
                                                ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
                                        if (swipeRefreshContainer != null) {
                                            missingId = R.id.swipeable_content;
                                            DefaultSwipeableContentView swipeableContent =
                                                    ViewBindings.findChildViewById(this, R.id.swipeable_content);
                                            if (swipeableContent != null) {
                                                missingId = R.id.toolbar;
                                                Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                                                if (toolbar != null) {
                                                    missingId = R.id.visit_button;
                                                    Button visitButton =
                                                            ViewBindings.findChildViewById(this, R.id.visit_button);
                                                    if (visitButton != null) {
                                                        // The binding is built only when all eleven stored
                                                        // views, plus the app bar, were found. Otherwise
                                                        // viewBinding stays null.
                                                        viewBinding = new ScreenProfileBinding(completenessBar, contentContainer,
                                                                editProfileButton, list, messageButton, messagePanel,
                                                                messageSeparator, swipeRefreshContainer,
                                                                swipeableContent, toolbar, visitButton);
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
        }
        // A missing view fails fast at inflation with its resource name, instead of failing later
        // with a null binding field.
        if (viewBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        }
        binding = viewBinding;

        // Add up arrow back.
        Context toolbarContext = binding.toolbar.getContext();
        // The icon is tinted with a selector resolved in the toolbar's own context, so it follows
        // the toolbar's theme rather than the screen's.
        Drawable arrowBack = ContextCompat.getDrawable(toolbarContext,
                com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
        DrawableCompat.setTintList(arrowBack, ContextCompat.getColorStateList(toolbarContext,
                com.fentevia.ui.theme.R.color.icon_dark_selector));
        binding.toolbar.setNavigationIcon(arrowBack);
        // Navigating up goes back through flowPath rather than finishing the activity.
        binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());

        // Toolbar menu taps are handled by onMenuItemClick below.
        binding.toolbar.setOnMenuItemClickListener(ProfileView.this);

        // At this point uiModel is still null, so this only clears the menu. The real items are
        // inflated once a model with a user is set and updateMenu runs again.
        updateMenu();

        // Tints the message button now, and again each time the swipeable content is shown.
        PlatformUtils.tintImageButton(getContext(), binding.messageButton);

        // The secondary button beside a request or offer sends a plain message.
        binding.messageButton.setOnClickListener(v -> openMessageComposer());

        // The swipeable content needs the refresh layout so the two can coordinate while swiping.
        binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer;
        // Showing the swiped panel reapplies the message button tint. Hiding it needs no action.
        binding.swipeableContent.listener = new DefaultSwipeableContentView.OnSwipeListener() {
            @Override
            public void onShown() {
                PlatformUtils.tintImageButton(getContext(), binding.messageButton);
            }

            @Override
            public void onHidden() {
            }
        };

        // Setting the item animator to null makes the diff updates in onAttachedToWindow appear
        // without change animations.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setItemAnimator(null);

        // The listener routes row taps back to this view. It covers the
        // ProfileSummaryItem.OnClicksListener callbacks too, which is why onAddPhotoClicked and
        // onReferenceSummaryClicked are implemented here.
        adapter = new Adapter(getContext(), analytics,
                new Adapter.ClickListener() {
                    @Override
                    public void onEditProfileClick() {
                        // The edit click from a row does not open the edit screen. It swipes the
                        // content panel open instead.
                        binding.swipeableContent.setSwiped(true);
                    }

                    // Called by HomeViewHolder when a home row that is not disabled is tapped.
                    @Override
                    public void onVisitClick() {
                        // Needs a loaded user in uiModel. The home row opens the stay request.
                        flowPath.goTo(new RequestComposerScreen(ComposerScreen.Type.REQUEST,
                                uiModel.loadUserResult().user, args.searchContext));
                    }

                    @Override
                    public void onShareClick() {
                        shareExperience();
                    }

                    @Override
                    public void onRetryClick() {
                        presenter.retry();
                    }

                    @Override
                    public void onGetVerifiedClick() {
                        Bundle bundle = new Bundle(1);
                        bundle.putString("placement", "profile");
                        analytics.logEvent(bundle, "getverified_ad");
                        FlowPathExtKt.showCtaScreen(flowPath, account);
                    }

                    @Override
                    public void onAddPhotoClicked() {
                        // The picked photo opens the upload step (see the presenter's photoPicker).
                        presenter.photoPicker.launch("image/*");
                    }

                    // Opens the reference list for the loaded user, so a user must be present in
                    // uiModel.
                    @Override
                    public void onReferenceSummaryClicked() {
                        flowPath.goTo(new ProfileReferencesScreen(uiModel.loadUserResult().user));
                    }
                });
        // From here on, onAttachedToWindow can apply diffs to the adapter. Before this, adapter is
        // null.
        binding.list.setAdapter(adapter);

        // The edit button's icon is tinted white here rather than taking its colour from the
        // theme.
        binding.editProfileButton.setImageDrawable(PlatformUtils.getTintedDrawable(getContext(),
                com.fentevia.ui.theme.R.drawable.ic_mode_edit_24dp,
                com.fentevia.mobile.android.R.color.cs_white));
        binding.editProfileButton.setOnClickListener(v -> {
            // Disabled first, so a second tap cannot push another edit screen.
            binding.editProfileButton.setEnabled(false);
            flowPath.goTo(new EditProfileScreen());
        });
        binding.visitButton.setOnClickListener(v -> onVisitButtonClicked());
        // Info(null, false) is the argument every bar tap uses to open the completeness popup.
        binding.completenessBar.setOnClickListener(
                v -> presenter.completenessPopup.show(new CompletenessPopup.Info(null, false)));

        // The popup presenters take their views before the screen presenter takes this view. All
        // four are released again in onDetachedFromWindow.
        addFriendPresenter.takeView(addFriendPopup);
        unfriendPresenter.takeView(unfriendPopup);
        rateLimitPresenter.takeView(outOfIntroductionsPopup);
        // Attaches this view to the presenter. The presenter's own response to this happens
        // outside this view.
        presenter.takeView(this);
    }

    /**
     * Shares the member's hosting and surfing experience as a link to the profile. The text has up
     * to two lines, hosting first, each only when its count is above zero.
     */
    public final void shareExperience() {
        // Needs a loaded uiModel. The share text is built first, then a dynamic short link whose
        // listener receives that text.
        User user = uiModel.loadUserResult().user;
        analytics.logSimpleEvent("experience_share_select");
        Context context = getContext();
        StringBuilder builder = new StringBuilder();
        Experience hostExperience = user.getHostExperience();
        int hostCount = hostExperience.getCount();
        // Worked example: host count 3 and surf count 0 give one line with the hosted phrase and a
        // trailing newline. If both counts are 0 the text is empty.
        if (hostCount > 0) {
            builder.append(context.getString(R.string.profile_about_experience_hosted,
                    getResources().getQuantityString(R.plurals.surfers_count, hostCount, hostCount),
                    getResources().getQuantityString(R.plurals.country_count,
                            hostExperience.getCountryCount(), hostExperience.getCountryCount())));
            // Every appended line ends with a newline, including the last one.
            builder.append("\n");
        }
        Experience surfExperience = user.getSurfExperience();
        int surfCount = surfExperience.getCount();
        if (surfCount > 0) {
            builder.append(context.getString(R.string.profile_about_experience_stayed,
                    getResources().getQuantityString(R.plurals.hosts_count, surfCount, surfCount),
                    getResources().getQuantityString(R.plurals.country_count,
                            surfExperience.getCountryCount(), surfExperience.getCountryCount())));
            builder.append("\n");
        }
        // The avatar is passed through Thumbor only when there is one. A null URL selects the
        // remote-config preview image below.
        String imageUrl = user.getAvatarUrl() == null ? null
                : thumborUtils.buildThumborUrl(thumbor, user.getAvatarUrl());
        Consumer<Intent> shareCallback = intent -> getContext().startActivity(intent);
        // The listener carries the share text and starts whatever intent it receives through
        // shareCallback.
        InviteCompleteListener shareListener =
                new InviteCompleteListener(1, context, shareCallback, builder.toString());
        // Without an avatar the preview uses the default image.
        Uri previewImageUri = imageUrl == null
                ? Uri.parse(deepLinks.remoteConfigManager.getInviteSocialPhotoVariant())
                : Uri.parse(imageUrl);
        // The link points at the user's page and is tagged references_share, which matches the
        // utm_campaign value below.
        DynamicLink.Builder linkBuilder =
                deepLinks.buildDynamicLink(deepLinks.usersUri(user.getId()).build(), "references_share", null);
        DynamicLink.SocialMetaTagParameters.Builder metaBuilder =
                new DynamicLink.SocialMetaTagParameters.Builder();
        Context linksContext = deepLinks.context;
        metaBuilder.setTitle(linksContext.getString(R.string.profile_references_link_preview_title,
                user.getFirstName()));
        metaBuilder.setDescription(linksContext.getString(R.string.friends_app_invite_social_description));
        metaBuilder.setImageUrl(previewImageUri);
        linkBuilder.setSocialMetaTagParameters(metaBuilder.build());
        // The last argument is the user's URI with utm_source, utm_medium and utm_campaign query
        // parameters added. createShortLink gets it alongside the builder.
        deepLinks.createShortLink(linkBuilder, shareListener,
                deepLinks.usersUri(user.getId())
                        .appendQueryParameter("utm_source", "example-android")
                        .appendQueryParameter("utm_medium", "android-app")
                        .appendQueryParameter("utm_campaign", "references_share")
                        .build());
    }

    /**
     * The button bar's main button follows the model's state: a stay request, an offer for the
     * traveler's visit, the existing conversation, or a plain message.
     */
    public final void onVisitButtonClicked() {
        // Read before the switch, so every branch uses the same user.
        User user = uiModel.loadUserResult().user;
        switch (uiModel.buttonBarState()) {
            case REQUEST:
                flowPath.goTo(new RequestComposerScreen(ComposerScreen.Type.REQUEST, user,
                        args.searchContext));
                break;
            case SPLIT_OFFER:
                flowPath.goTo(new OfferVisitComposerScreen(ComposerScreen.Type.OFFER_FROM_VISIT, user,
                        args.searchContext));
                break;
            case EXISTING:
                flowPath.goTo(new ConversationScreen(user.getExistingConversationId(), user));
                break;
            case MESSAGE_ONLY:
                openMessageComposer();
                break;
            // Any button bar state not listed above ignores the tap.
            default:
                break;
        }
    }

    /**
     * Messaging is allowed when the account still has introductions left, or when a conversation
     * with this user already exists.
     */
    public final boolean canMessage() {
        Integer intros = account.getConversationLeftQuota();
        // A null quota counts as having introductions. For example, a quota of 0 with no existing
        // conversation gives false, which leads to the rate-limit popup.
        boolean hasIntros = intros == null || intros > 0;
        // TextUtils.isEmpty treats both null and an empty string as no existing conversation.
        boolean hasExistingConversation =
                !TextUtils.isEmpty(uiModel.loadUserResult().user.getExistingConversationId());

        return hasIntros || hasExistingConversation;
    }

    /**
     * Used by the menu, the message button and the MESSAGE_ONLY button state, so every path to the
     * message composer checks the same quota.
     */
    public final void openMessageComposer() {
        if (canMessage()) {
            flowPath.goTo(
                    new MessageComposerScreen(ComposerScreen.Type.MESSAGE, uiModel.loadUserResult().user, null));
        } else {
            showRateLimitPopup();
        }
    }

    /**
     * Builds the parcelable UI state for restoring the screen. A missing model or load result
     * gives a null user and no refresh.
     */
    public UiSavedState getUiSavedState() {
        User user;
        boolean needsRefresh;
        PostTripFeedback feedback;
        if (uiModel == null) {
            user = null;
            needsRefresh = false;
            feedback = null;
        } else {
            // loadUserResult() is checked for null here, although most other methods read it
            // directly.
            user = uiModel.loadUserResult() == null ? null : uiModel.loadUserResult().user;
            needsRefresh = uiModel.loadUserResult() != null
                    // A user that did not come from the network is refreshed when shown again.
                    && uiModel.loadUserResult().dataSource != com.fentevia.api.util.DataSource.NETWORK;
            feedback = uiModel.feedback();
        }
        // The AutoValue constructor takes the arguments in the order feedback, user, needsRefresh
        // is declared, with user and needsRefresh passed positionally as they are defined here.
        return new AutoValue_ProfileView_UiSavedState(user, needsRefresh, feedback);
    }

    /**
     * Wraps the coordinator layout's own state so that onRestoreInstanceState can unwrap it.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        return new SavedState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state this view saved. A Parcelable of any other type throws
        // ClassCastException.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.layoutState);
    }

    /**
     * The menu is only inflated once a user has loaded (see updateMenu), so uiModel and its user
     * are present whenever this runs.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Closes any open overflow popup before acting, so a dialog or new screen does not open on
        // top of it.
        binding.toolbar.dismissPopupMenus();
        final User user = uiModel.loadUserResult().user;
        switch (item.getItemId()) {
            // Shares the profile itself: a dynamic link tagged profile-share with a preview titled
            // by the public name. Unlike shareExperience, the listener gets null instead of share
            // text.
            case R.id.action_share: {
                String id = user.getId();
                analytics.logSimpleEvent("profile_share_select");
                Consumer<Intent> shareCallback = intent -> getContext().startActivity(intent);
                // A null result from the Thumbor URL builder makes the preview fall back to the
                // remote-config image.
                String photoUrl = thumborUtils.buildThumborUrl(thumbor,
                        uiModel.loadUserResult().user.getAvatarUrl());
                Context context = getContext();
                String publicName = uiModel.loadUserResult().user.getPublicName();
                InviteCompleteListener shareListener =
                        new InviteCompleteListener(1, context, shareCallback, null);
                Uri profileUri = deepLinks.usersUri(id).build();
                Uri imageUri = photoUrl == null
                        ? Uri.parse(deepLinks.remoteConfigManager.getInviteSocialPhotoVariant())
                        : Uri.parse(photoUrl);
                // The same campaign tag, profile-share, names the link and appears in the
                // utm_campaign parameter below.
                DynamicLink.Builder linkBuilder = deepLinks.buildDynamicLink(profileUri, "profile-share", null);
                DynamicLink.SocialMetaTagParameters.Builder metaTagBuilder =
                        new DynamicLink.SocialMetaTagParameters.Builder();
                Context linksContext = deepLinks.context;
                metaTagBuilder.setTitle(linksContext.getString(R.string.profile_link_preview_title, publicName));
                metaTagBuilder.setDescription(linksContext.getString(R.string.profile_link_preview_description, publicName));
                metaTagBuilder.setImageUrl(imageUri);
                DynamicLink.SocialMetaTagParameters parameters = metaTagBuilder.build();
                linkBuilder.setSocialMetaTagParameters(parameters);
                deepLinks.createShortLink(linkBuilder, shareListener,
                        deepLinks.usersUri(id)
                                .appendQueryParameter("utm_source", "example-android")
                                .appendQueryParameter("utm_medium", "android-app")
                                .appendQueryParameter("utm_campaign", "profile-share")
                                .build());

                return true;
            }
            case R.id.action_send_private_message:
                openMessageComposer();

                return true;
            case R.id.action_invite:
                // Falls back to the public name when there is no first name. The firstName
                // variable declared here is reused in the unfriend case, because a switch's cases
                // share one scope.
                String firstName = user.getFirstName();
                if (firstName == null) {
                    firstName = user.getPublicName();
                }
                // The confirmation's result reaches addFriendPresenter.onPopupResult, which sends
                // the invitation.
                addFriendPresenter.show(new ConfirmerPopup.Confirmation(null,
                        getContext().getString(R.string.profile_dialog_confirm_user_invite,
                                firstName),
                        getContext().getString(R.string.action_add)));

                return true;

            // The report confirmation is shown through the presenter's popup, with strings from
            // the presenter's application context.
            case R.id.action_report_user: {
                Context presenterContext = presenter.application;
                presenter.reportUserPopup.show(new ConfirmerPopup.Confirmation(null,
                        presenterContext.getString(R.string.profile_report_user_message),
                        presenterContext.getString(R.string.profile_report_user_positive)));
                return true;
            }

            case R.id.action_unfriend:
                // The variable declared in the invite case is assigned again here before use, so
                // no value carries over from that case.
                firstName = user.getFirstName();
                if (firstName == null) {
                    firstName = user.getPublicName();
                }
                unfriendPresenter.show(new ConfirmerPopup.Confirmation(null,
                        getContext().getString(R.string.profile_dialog_confirm_user_unfriend,
                                firstName),
                        getContext().getString(R.string.action_unfriend)));

                return true;

            // Blocking and unblocking both go through the presenter's confirmation. The menu title
            // is updated separately by updateBlockMenuItem.
            case R.id.action_block_user:
                presenter.confirmToggleBlock(uiModel.loadUserResult().user);
                return true;

            // The toggle itself happens in the presenter. The logged state is worked out from the
            // item's current check mark.
            case R.id.action_bookmark:
                presenter.toggleBookmark(uiModel.loadUserResult().user);
                // The item has not been toggled yet, so this is the state being switched to. For
                // example, a checked item logs remove.
                Boolean isBookmarked = !item.isChecked();
                Bundle bundle = new Bundle(3);
                bundle.putString("state", isBookmarked ? "add" : "remove");
                bundle.putString("user_id", args.userId);
                bundle.putString("location", "profile");
                analytics.logEvent(bundle, "bookmark_select");
                return true;

            // A reference already sent, or one deleted by an admin, shows a snackbar. Only when
            // neither applies does the reference screen open.
            case R.id.action_leave_a_reference:
                if (user.hasOtherOrFriendReference()) {
                    AlertNotifier.showInfoSnackbar(this,
                            getContext().getString(R.string.profile_reference_already_sent,
                                    user.getPublicName()));
                } else if (user.hasDeletedOtherOrFriendReference()) {
                    AlertNotifier.showInfoSnackbar(this,
                            getContext().getString(R.string.profile_reference_deleted_by_admin,
                                    user.getPublicName()));
                } else {
                    flowPath.goTo(new CreatePersonalReferenceScreen(user));
                }
                return true;
        }

        // Returning false for unknown ids lets other handlers process the item.
        return false;
    }

    /**
     * Rebuilds the toolbar menu from scratch each time, so it can be called again whenever the
     * model changes.
     */
    public final void updateMenu() {
        // The menu is cleared first, so inflating again does not duplicate items.
        binding.toolbar.getMenu().clear();

        // With no model or no user, the menu stays empty, and onMenuItemClick can therefore assume
        // a loaded user.
        if (uiModel == null || uiModel.loadUserResult().user == null) {
            return;
        }

        // Your own profile gets the profile_self menu. Other members get the full menu, including
        // block, message, invite and bookmark.
        binding.toolbar.inflateMenu(presenter.isOwnProfile
                ? R.menu.profile_self
                : R.menu.profile);

        Menu menu = binding.toolbar.getMenu();
        final MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        final Context menuContext = binding.toolbar.getContext();

        PlatformUtils.tintMenuItem(menuContext, shareMenuItem);
        // The fields for the block, message, invite and unfriend items are only refreshed for
        // other members' profiles.
        if (!presenter.isOwnProfile) {
            blockUserMenuItem = menu.findItem(R.id.action_block_user);
            // Disabled here and enabled again in updateBlockMenuItem, which runs a few lines later
            // and sets the matching title.
            blockUserMenuItem.setEnabled(false);
            privateMessageMenuItem = menu.findItem(R.id.action_send_private_message);
            inviteMenuItem = menu.findItem(R.id.action_invite);
            final MenuItem bookmarkMenuItem = menu.findItem(R.id.action_bookmark);
            // The check state mirrors the user's bookmark flag, and the icon chosen below follows
            // that check state.
            bookmarkMenuItem.setChecked(uiModel.loadUserResult().user.isBookmarked());
            PlatformUtils.tintMenuItem(menuContext, bookmarkMenuItem);
            if (bookmarkMenuItem.isChecked()) {
                bookmarkMenuItem.setIcon(com.fentevia.ui.theme.R.drawable.ic_bookmarked_black_24dp);
            } else {
                bookmarkMenuItem.setIcon(com.fentevia.ui.theme.R.drawable.ic_not_bookmarked_black_24dp);
            }
            unfriendMenuItem = menu.findItem(R.id.action_unfriend);
            PlatformUtils.tintMenuItem(menuContext, inviteMenuItem);
            PlatformUtils.tintMenuItem(menuContext, bookmarkMenuItem);

            // Both helpers need the menu item fields just found, so they run only after the
            // lookups.
            updateFriendMenuItems();
            updateBlockMenuItem();
        }
    }

    /**
     * Expects a non-null uiModel. The title becomes unblock when this account blocked the user,
     * and block otherwise.
     */
    public final void updateBlockMenuItem() {
        if (uiModel.loadUserResult().user != null) {
            if (blockUserMenuItem != null) {
                blockUserMenuItem.setEnabled(true);
                blockUserMenuItem.setTitle(uiModel.loadUserResult().user.getBlockedBy() == BaseUser.BlockedBy.ME
                        ? R.string.profile_unblock_user
                        : R.string.profile_block_user);
            }
        }
    }

    /**
     * Expects updateMenu to have found inviteMenuItem and unfriendMenuItem, which only happens for
     * another member's profile.
     */
    public final void updateFriendMenuItems() {
        if (uiModel == null) {
            return;
        }
        User user = uiModel.loadUserResult().user;
        // Invite shows only when the user is not blocked, has a friend status, and that status
        // allows a request.
        boolean isNotFriend = !user.isBlocked() && user.getFriendStatus() != null &&
                user.getFriendStatus().canSendRequest();
        // Unfriend shows only for ACCEPTED. For example, a blocked user who is a friend sees
        // neither item.
        boolean isFriend = !user.isBlocked() &&
                user.getFriendStatus() == User.FriendStatus.ACCEPTED;

        // The two flags can both be false at once, for instance for a pending status that does not
        // allow a request, which hides both items.
        inviteMenuItem.setVisible(isNotFriend);
        unfriendMenuItem.setVisible(isFriend);
    }

    public Popup<ConfirmerPopup.Confirmation, Boolean> getConfirmerPopup() {
        return confirmerPopup;
    }

    public ConfirmerPopup getReportUserPopup() {
        return reportUserPopup;
    }

    public Popup<CompletenessPopup.Info, Boolean> getCompletenessPopup() {
        return completenessPopup;
    }

    /**
     * Fills the out-of-introductions popup with the quota reset date and logs a rate_limit_modal
     * event.
     */
    public final void showRateLimitPopup() {
        // The reset date is read from session preferences only for the current account. Otherwise
        // null is passed to the formatter.
        String conversationQuotaDateString = account.isCurrentAccount()
                ? account.getApp().getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                        .getString("conversationLeftQuotaResetDate", null)
                : null;
        // The value 25 is passed through unchanged as the formatting option for the reset date.
        String leftQuotaResetDate =
                CsDateUtils.formatDateTimeFromIso(getContext(), 25, conversationQuotaDateString);
        PopupPresenter<OutOfIntroductionsPopUp.Info, Boolean> presenter =
                rateLimitPresenter;
        // The formatted date goes in as the popup's message argument. What the member chooses
        // comes back through rateLimitPresenter.onPopupResult.
        OutOfIntroductionsPopUp.Info info = new OutOfIntroductionsPopUp.Info();
        info.messageArg = leftQuotaResetDate;
        presenter.show(info);
        analytics.logSimpleEvent("rate_limit_modal");
    }

    /**
     * The state getUiSavedState builds: the user, whether the user needs refreshing, and the
     * post-trip feedback.
     */
    @AutoValue
    public static abstract class UiSavedState implements Parcelable {
        public abstract PostTripFeedback feedback();

        public abstract User user();

        public abstract boolean needsRefresh();

        public abstract UiSavedState withUser(User user);
    }

    /**
     * Immutable screen model. Items drive the list, loadUserResult supplies the user for the menu
     * and handlers, and buttonBarState picks the button bar's behaviour.
     */
    @AutoValue
    public static abstract class UiModel {
        public abstract boolean isLoading();

        public abstract int statusCode();

        public abstract Throwable error();

        public abstract PostTripFeedback feedback();

        public abstract List<Item> items();

        public abstract ProfileScreen.Presenter.LoadUserResult loadUserResult();

        public abstract ProfileScreen.Presenter.ButtonBarState buttonBarState();

        public abstract UiModel withStatus(int status, Throwable throwable);

        /**
         * Presets isLoading to false, so a build that never sets it does not fail the check for
         * required properties.
         */
        public static $AutoValue_ProfileView_UiModel.Builder builder() {
            $AutoValue_ProfileView_UiModel.Builder builder = new $AutoValue_ProfileView_UiModel.Builder();
            builder.isLoading(false);
            return builder;
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder isLoading(boolean isLoading);

            public abstract Builder setOperation(int operation);

            public abstract Builder setError(Throwable error);

            public abstract Builder setLoadUserResult(ProfileScreen.Presenter.LoadUserResult loadUserResult);

            public abstract Builder setButtonBarState(ProfileScreen.Presenter.ButtonBarState buttonBarState);

            public abstract Builder setFeedback(PostTripFeedback feedback);

            public abstract Builder setItems(List items);

            public abstract UiModel build();
        }
    }

    /**
     * The view's saved state: the coordinator layout's state, plus two ints written and read
     * alongside it.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        /**
         * The parent layout's state is kept in this field instead of the base class's superState,
         * which is set to EMPTY_STATE.
         */
        public final Parcelable layoutState;
        public int scrollOffset;
        public int selectedIndex;

        /**
         * Starts from EMPTY_STATE, so the base class writes no nested state and the layout state
         * goes in its own field.
         */
        public SavedState(CoordinatorLayout.SavedState layoutState) {
            super(BaseSavedState.EMPTY_STATE);
            this.layoutState = layoutState;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The write order here (layout state, scrollOffset, selectedIndex) must match the read
            // order in the Parcel constructor.
            dest.writeParcelable(layoutState, flags);
            dest.writeInt(scrollOffset);
            dest.writeInt(selectedIndex);
        }

        public SavedState(Parcel in) {
            super(in);
            // The class loader of CoordinatorLayout.SavedState is used so that the nested state
            // can be unparcelled.
            layoutState = in.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());
            scrollOffset = in.readInt();
            selectedIndex = in.readInt();
        }
    }

    /**
     * The summary row's data, bound by SummaryViewHolder. responseRate and referenceCount are
     * unboxed there.
     */
    @AutoValue
    public static abstract class SummaryItem extends Item {
        public abstract String name();

        public abstract int rowCount();

        public abstract boolean showResponseRate();

        public abstract Double responseRate();

        public abstract Integer referenceCount();

        public abstract Integer lastActivityDays();

        public abstract String lastActiveText();

        public abstract boolean showReferenceRow();

        public abstract boolean isVerified();
    }

    /**
     * Data for the home row. status must be one of the four values HomeViewHolder handles.
     */
    @AutoValue
    public static abstract class HomeItem extends Item {
        public abstract BaseUser.Status status();

        public abstract boolean isUnavailable();

        public abstract Integer maxGuests();

        public abstract User.Couch.SleepingArrangements sleepingArrangements();

        public abstract String photoUrl();
    }

    @AutoValue
    public static abstract class VisitItem extends Item {
        public abstract SearchTraveler searchTraveler();
    }

    /**
     * A section header. Only headers with hasMoreButton set and id 8 get the share overflow button
     * in onBindViewHolder.
     */
    @AutoValue
    public static abstract class SectionTitleItem extends Item {
        public abstract String title();

        public abstract boolean hasMoreButton();

        /**
         * Headers built this way never show the more button.
         */
        public static SectionTitleItem create(long id, String title) {
            return new AutoValue_ProfileView_SectionTitleItem(id, title, false);
        }
    }

    @AutoValue
    public static abstract class InterestTagsItem extends Item {
        public abstract List<InterestTag> tags();
    }

    @AutoValue
    public static abstract class MyVerificationItem extends Item {
    }

    @AutoValue
    public static abstract class OldSchoolItem extends Item {
        public abstract User.OldSchool oldSchool();
    }

    @AutoValue
    public static abstract class OverviewSectionItem extends Item {
        public abstract String userId();

        public abstract String publicName();

        public abstract User.About about();

        public abstract User.Gender gender();

        public abstract String publicAge();

        public abstract String memberSince();

        public abstract int friendsCount();
    }

    @AutoValue
    public static abstract class PraiseSectionItem extends Item {
        public abstract List<Tag> praiseTags();
    }

    @AutoValue
    public static abstract class ExperienceSectionItem extends Item {
        public abstract Experience hosted();

        public abstract Experience surfed();
    }

    @AutoValue
    public static abstract class MapItem extends Item {
        public abstract List points();
    }

    @AutoValue
    public static abstract class SectionContentItem extends Item {
        public abstract String text();
    }

    @AutoValue
    public static abstract class IntroItem extends Item {
    }

    /**
     * Binds the item list to holders. Each item's viewType() picks the holder, and its id() serves
     * as the stable id.
     */
    public static class Adapter extends ListRecyclerAdapter<ProfileView.Item, RecyclerView.ViewHolder> {
        /**
         * These are the view-type codes an Item's viewType() must return. Any code without a case
         * in onCreateViewHolder throws.
         */
        private static final int TYPE_VERIFICATION = 200;
        private static final int TYPE_INTRO = 3;
        private static final int TYPE_SUMMARY = 4;
        private static final int TYPE_HOME = 5;
        private static final int TYPE_VISIT = 6;
        private static final int TYPE_MY_VERIFICATION = 7;
        private static final int TYPE_SECTION_TITLE = 8;
        private static final int TYPE_SECTION_CONTENT = 9;
        private static final int TYPE_MAP = 10;
        private static final int TYPE_SOCIAL_EXPERIENCE = 100;
        private static final int TYPE_SOCIAL_PRAISES = 101;
        private static final int TYPE_ABOUT_GENERAL = 102;
        private static final int TYPE_BANNER_AD = 106;
        private static final int TYPE_LARGE_AD = 107;
        private static final int TYPE_ABOUT_OLD_SCHOOL = 108;
        private static final int TYPE_INTERESTS = 109;
        public final LayoutInflater inflater;
        public final ClickListener clickListener;
        public final Analytics analytics;
        public User user;

        public Adapter(Context context, Analytics analytics, ClickListener clickListener) {
            this.clickListener = clickListener;
            this.inflater = LayoutInflater.from(context);
            this.analytics = analytics;
            // Stable ids let RecyclerView keep each row's holder across diffs, so item ids must be
            // unique within a list.
            setHasStableIds(true);
        }

        /**
         * Item ids feed both the stable ids and ProfileDiffCallback.areItemsTheSame.
         */
        @Override
        public final long getItemId(int position) {
            return items.get(position).id();
        }

        @Override
        public final int getItemViewType(int position) {
            return items.get(position).viewType();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each case casts the inflated root to a specific view class. A layout whose root is a
            // different class throws ClassCastException.
            switch (viewType) {
                case TYPE_MY_VERIFICATION:
                    return new MyVerificationViewHolder(
                            (ProfileMyVerificationItem) inflater.inflate(R.layout.item_profile_me_verification,
                                    parent, false));

                case TYPE_VERIFICATION:
                    return new VerificationHolder(
                            (ProfileVerificationView) inflater.inflate(R.layout.item_profile_verification, parent, false));

                case TYPE_INTRO:
                    return new IntroViewHolder(
                            (ProfilePhotoItem) inflater.inflate(R.layout.item_profile_photo, parent, false));

                case TYPE_BANNER_AD:
                    new BannerAdHolder(
                            (FrameLayout) inflater.inflate(R.layout.item_profile_banner_ad, parent, false));
                    throw new IllegalStateException("Unused code should not be used");

                case TYPE_LARGE_AD:
                    new LargeAdHolder(
                            (FrameLayout) inflater.inflate(R.layout.item_profile_large_ad, parent, false));
                    throw new IllegalStateException("Unused code should not be used");

                case TYPE_SUMMARY:
                    return new SummaryViewHolder(
                            (ProfileSummaryItem) inflater.inflate(R.layout.item_profile_summary, parent, false));

                case TYPE_HOME:
                    return new HomeViewHolder(
                            (ProfileHomeItem) inflater.inflate(R.layout.item_profile_home, parent, false));

                case TYPE_VISIT:
                    return new VisitViewHolder(
                            (VisitRow) inflater.inflate(R.layout.item_visit, parent, false));

                case TYPE_SECTION_TITLE:
                    return new SectionTitleViewHolder(
                            inflater.inflate(R.layout.item_profile_section_title_more, parent, false));

                case TYPE_SECTION_CONTENT:
                    return new SectionContentViewHolder(
                            (ProfileContentTextView) inflater.inflate(R.layout.item_profile_content_text,
                                    parent, false));

                case TYPE_MAP:
                    return new MapViewHolder(
                            (ChartMapLayout) inflater.inflate(R.layout.item_profile_map_section, parent, false));

                case TYPE_SOCIAL_EXPERIENCE:
                    return new ExperienceSectionHolder(
                            (ProfileExperienceSectionView) inflater.inflate(
                                    R.layout.item_profile_experience_section,
                                    parent, false));

                case TYPE_SOCIAL_PRAISES:
                    return new PraiseSectionHolder(
                            (ProfilePraiseSectionView) inflater.inflate(R.layout.item_profile_praise_section,
                                    parent, false));

                case TYPE_ABOUT_GENERAL:
                    return new OverviewSectionHolder(
                            (ProfileOverviewSectionView) inflater.inflate(
                                    R.layout.item_profile_overview_about_general, parent, false));

                case TYPE_ABOUT_OLD_SCHOOL:
                    return new OldSchoolSectionHolder(
                            (ProfileOldSchoolView) inflater.inflate(R.layout.item_profile_about_old_school,
                                    parent, false));

                case TYPE_INTERESTS:
                    return new InterestTagsSectionHolder(
                            (TagsListView) inflater.inflate(
                                    R.layout.item_profile_interests, parent, false));

                // An unknown code fails at creation instead of producing a row without a holder.
                default:
                    throw new IllegalStateException("Unsupported view type: " + viewType);
            }
        }

        /**
         * Branches on the holder's class, then casts the item to the class that pairs with it. An
         * item must come with the viewType that creates the matching holder.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Item item = items.get(position);
            // The intro row binds from the adapter's user field, not from its item, so
            // adapter.user has to be set before items are dispatched.
            if (holder instanceof IntroViewHolder) {
                IntroViewHolder viewHolder = (IntroViewHolder) holder;
                viewHolder.bind(user);
            } else if (holder instanceof SummaryViewHolder) {
                SummaryItem summaryItem = (SummaryItem) item;
                SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
                viewHolder.bind(summaryItem.showResponseRate(), summaryItem.name(),
                        summaryItem.isVerified(), summaryItem.showReferenceRow(),
                        summaryItem.lastActiveText(), summaryItem.responseRate(),
                        summaryItem.referenceCount(),
                        summaryItem.lastActivityDays());
            } else if (holder instanceof HomeViewHolder) {
                HomeItem homeItem = (HomeItem) item;
                HomeViewHolder viewHolder = (HomeViewHolder) holder;
                viewHolder.bind(homeItem.isUnavailable(), homeItem.status(),
                        homeItem.sleepingArrangements(), homeItem.photoUrl(),
                        homeItem.maxGuests());
            } else if (holder instanceof VisitViewHolder) {
                VisitItem visitItem = (VisitItem) item;
                VisitViewHolder viewHolder = (VisitViewHolder) holder;
                viewHolder.bind(visitItem.searchTraveler());
            } else if (holder instanceof VerificationHolder) {
                // Holders without a branch here, such as MyVerificationViewHolder, are not bound.
                VerificationItem verificationItem = (VerificationItem) item;
                ((VerificationHolder) holder).bindItem(verificationItem.isEditable(),
                        verificationItem.verification());
            } else if (holder instanceof SectionTitleViewHolder) {
                SectionTitleItem sectionItem = (SectionTitleItem) item;
                SectionTitleViewHolder sectionTitleViewHolder = (SectionTitleViewHolder) holder;
                sectionTitleViewHolder.titleBinding.title.setText(sectionItem.title());

                // A new PopupMenu and listener are created on every bind and replace the ones the
                // recycled button had before.
                if (sectionItem.hasMoreButton() && sectionItem.id() == 8L) {
                    sectionTitleViewHolder.titleBinding.moreButton.setVisibility(View.VISIBLE);
                    final View moreButton = sectionTitleViewHolder.titleBinding.moreButton;
                    // The popup is anchored to the more button, and its single entry triggers the
                    // share-experience action.
                    final PopupMenu popupMenu = new PopupMenu(moreButton.getContext(), moreButton);
                    popupMenu.getMenu().add(R.string.profile_share_experience_share_action);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            clickListener.onShareClick();
                            return true;
                        }
                    });
                    moreButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupMenu.show();
                        }
                    });
                } else {
                    // Recycled headers lose the button and its listener, so the popup from an
                    // earlier bind cannot open.
                    sectionTitleViewHolder.titleBinding.moreButton.setOnClickListener(null);
                    sectionTitleViewHolder.titleBinding.moreButton.setVisibility(View.GONE);
                }
            } else if (holder instanceof SectionContentViewHolder) {
                SectionContentItem contentItem = (SectionContentItem) item;
                SectionContentViewHolder sectionContentViewHolder = (SectionContentViewHolder) holder;
                // Plain text content. Formatting is left to the content view.
                sectionContentViewHolder.contentView.setText(contentItem.text());
            } else if (holder instanceof MapViewHolder) {
                MapItem mapItem = (MapItem) item;
                MapViewHolder mapViewHolder = (MapViewHolder) holder;
                mapViewHolder.mapView.setItems(mapItem.points());
            } else if (holder instanceof ExperienceSectionHolder) {
                ExperienceSectionItem experienceItem = (ExperienceSectionItem) item;
                ExperienceSectionHolder experienceSectionHolder = (ExperienceSectionHolder) holder;
                experienceSectionHolder.bind(experienceItem.hosted(), experienceItem.surfed());
            } else if (holder instanceof PraiseSectionHolder) {
                PraiseSectionItem praiseItem = (PraiseSectionItem) item;
                PraiseSectionHolder praiseSectionHolder = (PraiseSectionHolder) holder;
                praiseSectionHolder.bind(praiseItem.praiseTags());
            } else if (holder instanceof OverviewSectionHolder) {
                OverviewSectionItem overviewItem = (OverviewSectionItem) item;
                OverviewSectionHolder overviewSectionHolder = (OverviewSectionHolder) holder;
                overviewSectionHolder.bind(overviewItem.publicName(), overviewItem.userId(),
                        overviewItem.about(), overviewItem.gender(), overviewItem.publicAge(),
                        overviewItem.memberSince(), overviewItem.friendsCount());
            } else if (holder instanceof OldSchoolSectionHolder) {
                OldSchoolItem oldSchoolItem = (OldSchoolItem) item;
                OldSchoolSectionHolder oldSchoolSectionHolder = (OldSchoolSectionHolder) holder;
                oldSchoolSectionHolder.bind(oldSchoolItem.oldSchool());
            } else if (holder instanceof InterestTagsSectionHolder) {
                InterestTagsItem interestTagsItem = (InterestTagsItem) item;
                InterestTagsSectionHolder interestTagsSectionHolder =
                        (InterestTagsSectionHolder) holder;
                interestTagsSectionHolder.bind(interestTagsItem.tags());
            }
        }

        /**
         * Extends ProfileSummaryItem.OnClicksListener, so one listener also receives the summary
         * row's own taps.
         */
        public interface ClickListener extends ProfileSummaryItem.OnClicksListener {
            void onEditProfileClick();

            void onVisitClick();

            void onShareClick();

            void onRetryClick();

            void onGetVerifiedClick();
        }

        /**
         * An inner class, so it can hand the adapter's clickListener to the summary view when
         * created.
         */
        public final class SummaryViewHolder extends RecyclerView.ViewHolder {
            public final ProfileSummaryItem itemView;

            public SummaryViewHolder(ProfileSummaryItem itemView) {
                super(itemView);
                this.itemView = itemView;
                // Set once at creation. The listener stays the same across rebinds.
                this.itemView.clicksListener = clickListener;
            }

            /**
             * responseRate and referenceCount are unboxed, so both must be non-null.
             */
            void bind(boolean showResponseRate, String name, boolean isVerified,
                      boolean showReferenceRow, String lastActiveText, Double responseRate,
                      Integer referenceCount, Integer lastActivityDays) {
                Context context = itemView.getContext();
                itemView.binding.userName.setText(name);
                // The verified icon goes at the end of the name. Otherwise the drawables are
                // cleared, so a recycled row does not keep an old icon.
                if (isVerified) {
                    itemView.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            PlatformUtils.getTintedDrawable(context,
                                    com.fentevia.ui.theme.R.drawable.ic_verified_24dp,
                                    com.fentevia.ui.theme.R.color.icon_green_selector), null);
                } else {
                    itemView.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }
                itemView.binding.referenceSummary.setVisibility(showReferenceRow ? View.VISIBLE : View.GONE);
                itemView.binding.home.setText(lastActiveText);
                itemView.binding.responseLoginText.setVisibility(showResponseRate ? View.VISIBLE : View.GONE);
                // A response rate of -1 means no request has been received yet.
                String responseRateText = responseRate != -1.0
                        ? context.getString(R.string.profile_response_rate, Math.round(responseRate))
                        : context.getString(R.string.profile_response_none_recieved);
                // The time-ago text comes from the ui package's CsDateUtils, not the data
                // package's CsDateUtils imported at the top.
                String activityText = context.getString(R.string.profile_last_activity_response_rate,
                        responseRateText,
                        com.fentevia.mobile.ui.CsDateUtils.formatTimeAgo(context, lastActivityDays));
                itemView.binding.responseLoginText.setText(activityText);
                // Worked example: 0 gives the no-reference string, 3 gives the plural string for
                // 3, and a null count throws when unboxed.
                int count = referenceCount;
                if (count == 0) {
                    itemView.binding.referenceSummary.setText(R.string.profile_no_reference);
                } else {
                    itemView.binding.referenceSummary.setText(context.getResources()
                            .getQuantityString(R.plurals.profile_reference, count, count));
                }
            }
        }

        /**
         * Binds the home row. A tap on it calls onVisitClick, which opens the stay request
         * composer.
         */
        public final class HomeViewHolder extends RecyclerView.ViewHolder {
            public final ProfileHomeItem itemView;

            public HomeViewHolder(ProfileHomeItem itemView) {
                super(itemView);
                this.itemView = itemView;
                // Set once per holder. A disabled row does not deliver this click.
                this.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onVisitClick();
                    }
                });
            }

            void bind(boolean isUnavailable, BaseUser.Status status,
                      User.Couch.SleepingArrangements sleepingArrangements, String photoUrl, Integer maxGuests) {
                Context context = itemView.getContext();
                // An unavailable home disables the row and hides the more button. INVISIBLE keeps
                // its space in the layout.
                itemView.setEnabled(!isUnavailable);
                itemView.binding.homeMoreButton.setVisibility(isUnavailable ? View.INVISIBLE : View.VISIBLE);
                int statusColor;
                int statusRes;
                // MAYBE and YES use the primary text colour, while NO and HANG use the
                // disable-only colour. Any other status throws.
                switch (status) {
                    case MAYBE:
                        statusColor = PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary);
                        statusRes = R.string.profile_status_maybe;
                        break;
                    case YES:
                        statusColor = PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary);
                        statusRes = R.string.profile_status_yes;
                        break;
                    case NO:
                        statusColor = PlatformUtils.getThemeColor(context,
                                android.R.attr.textColorPrimaryDisableOnly);
                        statusRes = R.string.profile_status_no;
                        break;
                    case HANG:
                        statusColor = PlatformUtils.getThemeColor(context,
                                android.R.attr.textColorPrimaryDisableOnly);
                        statusRes = R.string.profile_status_wants_to_meet_up;
                        break;
                    default:
                        throw new IllegalStateException("Unsupported user status: " + status);
                }
                itemView.binding.hostStatus.setText(statusRes);
                itemView.binding.hostStatus.setTextColor(statusColor);
                String details;
                // Worked example: maxGuests 2 with an arrangement gives the guest plural, a bullet
                // and the arrangement label. Null or 0 guests with no arrangement leaves details
                // null, and the line is hidden.
                if (maxGuests != null && maxGuests > 0) {
                    details = context.getResources()
                            .getQuantityString(R.plurals.home_up_to_guest, maxGuests, maxGuests);
                } else {
                    details = null;
                }
                if (sleepingArrangements != null) {
                    String arrangements =
                            context.getString(ModelUtilKt.getSleepingArrangementsLabel(sleepingArrangements));
                    if (details == null) {
                        details = arrangements;
                    } else {
                        details = details + " " + context.getString(R.string.bullet) + " " + arrangements;
                    }
                }
                // isEmpty covers both the null case and an empty label.
                if (TextUtils.isEmpty(details)) {
                    itemView.binding.hostSecondaryText.setVisibility(View.GONE);
                } else {
                    itemView.binding.hostSecondaryText.setText(details);
                    itemView.binding.hostSecondaryText.setVisibility(View.VISIBLE);
                }
                // The photo is only loaded for a non-empty URL. Otherwise the image view is
                // hidden.
                if (!TextUtils.isEmpty(photoUrl)) {
                    itemView.binding.homeImage.setThumborSource(itemView.picasso, itemView.thumbor, photoUrl, "ProfileScreen");
                    itemView.binding.homeImage.setVisibility(View.VISIBLE);
                } else {
                    itemView.binding.homeImage.setVisibility(View.GONE);
                }
            }
        }

        public static final class VisitViewHolder extends RecyclerView.ViewHolder {
            public final VisitRow itemView;

            public VisitViewHolder(VisitRow itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            void bind(SearchTraveler traveler) {
                // The false flag is passed as it is to VisitRow.
                itemView.bindVisit(false, traveler);
            }
        }

        /**
         * Binds the header layout by hand with the same missing-view check as the screen binding,
         * naming the first child that is absent.
         */
        public static final class SectionTitleViewHolder extends RecyclerView.ViewHolder {
            public final ItemProfileSectionTitleMoreBinding titleBinding;

            public SectionTitleViewHolder(View itemView) {
                super(itemView);
                // missingId moves on only after more_button is found, so the exception names the
                // first child that is missing.
                int missingId = R.id.more_button;
                ImageButton moreButton = ViewBindings.findChildViewById(itemView, R.id.more_button);
                if (moreButton != null) {
                    missingId = R.id.title;
                    TextView title = ViewBindings.findChildViewById(itemView, R.id.title);
                    if (title != null) {
                        titleBinding = new ItemProfileSectionTitleMoreBinding(moreButton, title);

                        // Tinted once when created. Bind only changes the button's visibility and
                        // listener.
                        PlatformUtils.tintImageButton(itemView.getContext(), moreButton);
                        return;
                    }
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(missingId)));
            }
        }

        public static final class SectionContentViewHolder extends RecyclerView.ViewHolder {
            public final ProfileContentTextView contentView;

            public SectionContentViewHolder(ProfileContentTextView itemView) {
                super(itemView);
                this.contentView = itemView;
            }
        }

        public static final class MapViewHolder extends RecyclerView.ViewHolder {
            public final ChartMapLayout mapView;

            public MapViewHolder(ChartMapLayout itemView) {
                super(itemView);
                this.mapView = itemView;
            }
        }

        /**
         * An inner class, so the read-references link can reach the adapter's clickListener.
         */
        public final class ExperienceSectionHolder extends RecyclerView.ViewHolder {
            public final ProfileExperienceSectionView itemView;

            public ExperienceSectionHolder(ProfileExperienceSectionView itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            /**
             * Rows whose count is zero are hidden. When both counts are zero, only the
             * empty-experience view shows.
             */
            void bind(Experience hosted, Experience surfed) {
                OnClickListener actionListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onReferenceSummaryClicked();
                    }
                };
                int hostedCount = hosted.getCount();
                int surfedCount = surfed.getCount();
                int hostedPositiveCount = hosted.getPositiveCount();
                int surfedPositiveCount = surfed.getPositiveCount();
                // Worked example: hosted 0 and surfed 4 hide the hosted rows and build only the
                // stayed sentence.
                if (hostedCount + surfedCount == 0) {
                    itemView.binding.hosted.setVisibility(View.GONE);
                    itemView.binding.positiveHosted.setVisibility(View.GONE);
                    itemView.binding.stayed.setVisibility(View.GONE);
                    itemView.binding.positiveSurfed.setVisibility(View.GONE);
                    itemView.binding.emptyExperienceView.setVisibility(View.VISIBLE);
                } else {
                    // In the hosted sentence, the surfer count and the country count are each
                    // shown in bold.
                    if (hostedCount == 0) {
                        itemView.binding.hosted.setVisibility(View.GONE);
                        itemView.binding.positiveHosted.setVisibility(View.GONE);
                    } else {
                        String countries = itemView.getResources().getQuantityString(R.plurals.country_count,
                                hosted.getCountryCount(), hosted.getCountryCount());
                        String surfers = itemView.getResources().getQuantityString(R.plurals.surfers_count,
                                hostedCount, hostedCount);
                        String text = itemView.getContext()
                                .getString(R.string.profile_about_experience_hosted, surfers, countries);
                        // The spans are set on a SpannableString so that only the two phrases are
                        // bold, not the whole sentence.
                        SpannableString spannable = new SpannableString(text);
                        int countriesIndex = text.indexOf(countries);
                        int surfersIndex = text.indexOf(surfers);
                        // indexOf finds the first occurrence of
                        // each phrase, and a phrase missing from the formatted text gives -1,
                        // which makes setSpan throw. The format string must therefore contain both
                        // arguments unchanged.
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), countriesIndex, countries.length() + countriesIndex, 0);
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), surfersIndex, surfers.length() + surfersIndex, 0);
                        itemView.binding.hosted.setText(spannable);
                        if (hostedPositiveCount == 0) {
                            itemView.binding.positiveHosted.setVisibility(View.GONE);
                        } else {
                            itemView.binding.positiveHosted.setText(itemView.getContext()
                                    .getString(R.string.profile_about_experience_hosted_positive,
                                            hostedPositiveCount));
                        }
                    }
                    // Mirrors the hosted branch, with the hosts plural and the stayed string. The
                    // same indexOf rule applies to both phrases.
                    if (surfedCount == 0) {
                        itemView.binding.stayed.setVisibility(View.GONE);
                        itemView.binding.positiveSurfed.setVisibility(View.GONE);
                    } else {
                        String countries = itemView.getResources().getQuantityString(R.plurals.country_count,
                                surfed.getCountryCount(), surfed.getCountryCount());
                        String hosts = itemView.getResources().getQuantityString(R.plurals.hosts_count,
                                surfedCount, surfedCount);
                        String text = itemView.getContext()
                                .getString(R.string.profile_about_experience_stayed, hosts, countries);
                        SpannableString spannable = new SpannableString(text);
                        int countriesIndex = text.indexOf(countries);
                        int hostsIndex = text.indexOf(hosts);
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), countriesIndex, countries.length() + countriesIndex, 0);
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), hostsIndex, hosts.length() + hostsIndex, 0);
                        itemView.binding.stayed.setText(spannable);
                        if (surfedPositiveCount == 0) {
                            itemView.binding.positiveSurfed.setVisibility(View.GONE);
                        } else {
                            itemView.binding.positiveSurfed.setText(itemView.getContext()
                                    .getString(R.string.profile_about_experience_surfed_positive,
                                            surfedPositiveCount));
                        }
                    }
                }
                // The read-references link is wired on every bind, whatever the counts.
                itemView.binding.readReferences.setOnClickListener(actionListener);
            }
        }

        /**
         * Shows the praise tags as child views, or the empty view when there are none.
         */
        public static final class PraiseSectionHolder extends RecyclerView.ViewHolder {
            public final ProfilePraiseSectionView itemView;

            public PraiseSectionHolder(ProfilePraiseSectionView itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            void bind(List<Tag> praiseTags) {
                // An empty list shows the empty view. A null list throws here.
                if (praiseTags.isEmpty()) {
                    itemView.binding.praisesContainer.setVisibility(View.GONE);
                    itemView.binding.emptyPraisesView.setVisibility(View.VISIBLE);
                } else {
                    PraiseListView praiseList = itemView.binding.praisesContainer;
                    List currentTags = praiseList.praises;
                    // Children are rebuilt only when the tag list differs by equals, so rebinding
                    // the same data keeps the existing views.
                    if (currentTags == null || !currentTags.equals(praiseTags)) {
                        praiseList.praises = praiseTags;
                        Context context = praiseList.getContext();
                        // All old children are removed first, so the list holds exactly one
                        // PraiseView per tag.
                        praiseList.removeAllViews();
                        for (Tag tag : praiseTags) {
                            PraiseView praiseView = new PraiseView(context);
                            ViewPraiseBinding praiseBinding = praiseView.binding;
                            praiseBinding.praiseName.setText(tag.getName());
                            praiseBinding.praiseCount.setText(String.valueOf(tag.getCount()));
                            praiseList.addView(praiseView);
                        }
                    }
                }
            }
        }

        /**
         * Fills the overview rows: languages, gender and age, occupation, education, hometown,
         * member-since and friend count.
         */
        public static final class OverviewSectionHolder extends RecyclerView.ViewHolder {
            public final ProfileOverviewSectionView itemView;

            public OverviewSectionHolder(ProfileOverviewSectionView itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            void bind(String displayName, String userId, User.About about, User.Gender gender,
                      String ageLabel, String joinedDate, int friendCount) {
                // The name, friend count and user id are stored on the view for its own use.
                itemView.label = displayName;
                itemView.count = friendCount;
                itemView.summary = userId;
                TextView languagesText = itemView.binding.fluentLanguagesText;
                Languages languages = about.getLanguages();
                String languagesLabel;
                // Worked example: fluent and learning lists both present give the fluent label, a
                // bullet, then the learning label. Learning only gives just the learning label.
                // Neither gives null.
                if (languages == null) {
                    languagesLabel = null;
                } else {
                    String fluentLabel;
                    if (!CollectionUtils.isNullOrEmpty(languages.getFluent())) {
                        fluentLabel = itemView.getContext().getString(R.string.profile_languages_fluent_label,
                                ProfileOverviewSectionView.joinLanguageNames(languages.getFluent()));
                    } else {
                        fluentLabel = null;
                    }
                    // With no learning languages the label is just fluentLabel, which may itself
                    // be null.
                    languagesLabel = !CollectionUtils.isNullOrEmpty(languages.getLearning())
                            ? (fluentLabel == null ? ""
                                    : fluentLabel + " " + itemView.getContext().getString(R.string.bullet) + " ")
                                    + itemView.getContext().getString(R.string.profile_languages_learning_label,
                                    ProfileOverviewSectionView.joinLanguageNames(languages.getLearning()))
                            : fluentLabel;
                }
                itemView.bindIconText(languagesText, com.fentevia.ui.theme.R.drawable.ic_language, languagesLabel);
                Context context = itemView.getContext();
                int genderRes;
                // A null gender uses the unknown string. The default branch throws for any value
                // not listed.
                if (gender == null) {
                    genderRes = R.string.profile_gender_unknown;
                } else {
                    switch (gender) {
                        case OTHER:
                            genderRes = R.string.profile_gender_abbr_other;
                            break;
                        case FEMALE:
                            genderRes = R.string.profile_gender_abbr_female;
                            break;
                        case MALE:
                            genderRes = R.string.profile_gender_abbr_male;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                String genderLabel = context.getString(genderRes);
                // A null age shows the unknown-age string inside the combined gender and age text.
                String age = ageLabel == null
                        ? itemView.getContext().getString(R.string.profile_age_unknown) : ageLabel;
                itemView.bindIconText(itemView.binding.genderAgeText, com.fentevia.ui.theme.R.drawable.ic_gender,
                        itemView.getContext().getString(R.string.profile_about_gender_age, genderLabel, age));
                itemView.bindIconText(itemView.binding.occupationText, com.fentevia.ui.theme.R.drawable.ic_work,
                        about.getOccupation());
                itemView.bindIconText(itemView.binding.educationText, com.fentevia.ui.theme.R.drawable.ic_education,
                        about.getEducation());
                itemView.bindIconText(itemView.binding.hometownText,
                        com.fentevia.ui.theme.R.drawable.ic_place_black_24dp, about.getHometown());
                // The join date is parsed and formatted with a strftime-style pattern, giving the
                // abbreviated month and the year.
                String memberSince = CsDateUtils.parseTime(joinedDate).format("%b %Y");
                itemView.bindIconText(itemView.binding.memberSinceText, com.fentevia.ui.theme.R.drawable.ic_cs,
                        memberSince);
                // The friend count row is shown only for a count above zero, with its people icon
                // set each time it is shown.
                if (friendCount > 0) {
                    itemView.binding.friendCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            PlatformUtils.getDrawable(itemView.getContext(),
                                    com.fentevia.ui.theme.R.drawable.ic_people_black_24dp), null, null, null);
                    itemView.binding.friendCountText.setText(itemView.getResources()
                            .getQuantityString(R.plurals.profile_friends_count, friendCount, friendCount));
                    itemView.binding.friendCountText.setVisibility(View.VISIBLE);
                } else {
                    itemView.binding.friendCountText.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Shows or hides the vouches and pioneer panels from the OldSchool data.
         */
        public static final class OldSchoolSectionHolder extends RecyclerView.ViewHolder {
            public final ProfileOldSchoolView itemView;

            public OldSchoolSectionHolder(ProfileOldSchoolView itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            public void bind(User.OldSchool oldSchool) {
                // getVouchCount() is unboxed, so it must be non-null. The count picks the plural
                // form.
                if (oldSchool.getVouchCount().intValue() > 0) {
                    itemView.binding.vouchesPanel.setVisibility(View.VISIBLE);
                    itemView.binding.vouchesLabel.setText(itemView.getContext().getResources()
                            .getQuantityString(R.plurals.profile_vouches,
                                    oldSchool.getVouchCount().intValue(), oldSchool.getVouchCount()));
                } else {
                    itemView.binding.vouchesPanel.setVisibility(View.GONE);
                }
                // Each panel is set to VISIBLE or GONE on every bind, so a recycled row shows the
                // right panels.
                if (oldSchool.getHasPioneerBadge()) {
                    itemView.binding.pioneerPanel.setVisibility(View.VISIBLE);
                } else {
                    itemView.binding.pioneerPanel.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Shows the verification title, an optional edit action and a bullet-joined line of
         * completed checks.
         */
        public static final class VerificationHolder extends RecyclerView.ViewHolder {
            public final ProfileVerificationView itemView;

            public VerificationHolder(ProfileVerificationView view) {
                super(view);

                this.itemView = view;
            }

            /**
             * isEditable controls the edit action and the pending ID and address lines, which only
             * the profile's owner sees.
             */
            public void bindItem(boolean isEditable, Verification verification) {
                itemView.verification = verification;
                Resources resources = itemView.getContext().getResources();
                // The title follows the state. An unlisted state leaves the previous title in
                // place.
                switch (verification.getState()) {
                    case NONE:
                        itemView.binding.title.setText(R.string.profile_verification_title_not);
                        break;
                    case PARTIAL:
                        itemView.binding.title.setText(R.string.profile_verification_title_partial);
                        break;
                    case FULL:
                        itemView.binding.title.setText(R.string.profile_verification_title_full);
                        break;
                    default:
                        break;
                }
                // Java's && binds tighter than ||, so this reads: editable AND (feature off OR
                // (payment, ID and address verification all off) OR phone not verified). For
                // example, an editable profile with the feature on, ID verification on and phone
                // status YES shows no edit icon.
                // This version's VerificationFeatureManager always carries the verification
                // feature with payment and ID verification, so only the phone status is left.
                if (isEditable && verification.getPhoneNumberStatus() != Verification.Status.YES) {
                    // Only when the profile is editable and the phone is not verified does the row
                    // become clickable and show its action icon.
                    itemView.binding.verificationView.setClickable(true);
                    // The row starts the phone verification that is still missing.
                    itemView.binding.verificationView.setOnClickListener(v ->
                            itemView.verificationFeatureManager.getActions().onNext(
                                    VerificationFeatureManager.VerificationAction.GoToPhoneVerification.INSTANCE));
                    itemView.binding.action.setVisibility(View.VISIBLE);
                } else {
                    itemView.binding.action.setVisibility(View.GONE);
                }
                // Worked example: paid, phone YES, identity CLEAR and address NO give the payment,
                // phone and ID texts joined by bullets.
                String details;
                if (verification.getIsPaid()) {
                    details = resources.getString(R.string.profile_verification_payment_verified_ok);
                } else {
                    details = null;
                }
                // Each later part is added with a bullet only when something came before it.
                // Otherwise it starts the line.
                if (verification.getPhoneNumberStatus() == Verification.Status.YES) {
                    if (details == null) {
                        details = resources.getString(R.string.profile_verification_phone_verified_ok);
                    } else {
                        details = details + " " + resources.getString(R.string.bullet) + " "
                                + resources.getString(R.string.profile_verification_phone_verified_ok);
                    }
                }
                String identityText;
                // A pending ID shows only to the owner. A cleared ID shows to everyone.
                if (isEditable && verification.getIdentityStatus() != null
                        && verification.getIdentityStatus() == Verification.IdentityStatus.PENDING) {
                    identityText = resources.getString(R.string.profile_verification_government_id_processing);
                } else if (verification.getIdentityStatus() != null
                        && verification.getIdentityStatus() == Verification.IdentityStatus.CLEAR) {
                    identityText = resources.getString(R.string.profile_verification_government_id_verified_ok);
                } else {
                    identityText = null;
                }
                if (identityText != null) {
                    if (details == null) {
                        details = identityText;
                    } else {
                        details = details + " " + resources.getString(R.string.bullet) + " " + identityText;
                    }
                }
                String addressText;
                // The PENDING case falls through to NO when the profile is not editable, so other
                // viewers see no address line.
                switch (verification.getAddressStatus()) {
                    case PENDING:
                        // The owner sees the pending address text, and the break stops the
                        // fall-through.
                        if (isEditable) {
                            addressText = resources.getString(R.string.profile_verification_address_pending);
                            break;
                        }
                        // A pending address is only shown to its owner; otherwise treated as not verified.
                    case NO:
                        addressText = null;
                        break;
                    case YES:
                        addressText = resources.getString(R.string.profile_verification_address_verified_ok);
                        break;
                    default:
                        throw new IllegalStateException("Invalid address status");
                }
                if (addressText != null) {
                    if (details == null) {
                        details = addressText;
                    } else {
                        details = details + " " + resources.getString(R.string.bullet) + " " + addressText;
                    }
                }
                // With no completed checks, the description line is hidden entirely.
                if (TextUtils.isEmpty(details)) {
                    itemView.binding.description.setVisibility(View.GONE);
                } else {
                    itemView.binding.description.setText(details);
                    itemView.binding.description.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Has no bind step. Its view has no per-item data, only the click set here.
         */
        public final class MyVerificationViewHolder extends RecyclerView.ViewHolder {
            public MyVerificationViewHolder(ProfileMyVerificationItem itemView) {
                super(itemView);
                // The banner opens the get-verified offer.
                itemView.setOnClickListener(v -> clickListener.onGetVerifiedClick());
            }
        }

        /**
         * Binds the profile photo from the adapter's user, not from an item.
         */
        public static final class IntroViewHolder extends RecyclerView.ViewHolder {
            public final ProfilePhotoItem profilePhotoItem;

            public IntroViewHolder(ProfilePhotoItem itemView) {
                super(itemView);
                this.profilePhotoItem = itemView;
            }

            public void bind(User user) {
                profilePhotoItem.user = user;
                // The avatar loads at high priority. When there is none, the image is cleared so a
                // recycled row does not show someone else's photo.
                if (user.getAvatarUrl() != null) {
                    PicassoImageView photo = profilePhotoItem.binding.image;
                    photo.priority = Picasso.Priority.HIGH;
                    photo.setThumborSource(profilePhotoItem.picasso, profilePhotoItem.thumbor, user.getAvatarUrl(),
                            "ProfileScreen");
                } else {
                    profilePhotoItem.binding.image.setImageDrawable(null);
                }
            }
        }

        public final class BannerAdHolder extends RecyclerView.ViewHolder {
            public BannerAdHolder(View itemView) {
                super(itemView);
            }
        }

        public final class LargeAdHolder extends RecyclerView.ViewHolder {
            public LargeAdHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Shows the interest tags as TagView children, rebuilt only when the list changes.
         */
        public static final class InterestTagsSectionHolder extends RecyclerView.ViewHolder {
            public final TagsListView itemView;

            public InterestTagsSectionHolder(TagsListView itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            void bind(List<InterestTag> tags) {
                List currentTags = itemView.tags;
                // Same rule as the praise list: equal lists keep their views, and a change
                // replaces all the children.
                if (currentTags == null || !currentTags.equals(tags)) {
                    itemView.tags = tags;
                    Context context = itemView.getContext();
                    itemView.removeAllViews();
                    for (InterestTag tag : tags) {
                        TagView tagView = new TagView(context);
                        tagView.binding.getRoot().setText(tag.getName());
                        itemView.addView(tagView);
                    }
                }
            }
        }
    }

    /**
     * Compares two item lists for calculateDiff. Both fields must be set before DiffUtil runs.
     */
    public static class ProfileDiffCallback extends DiffUtil.Callback {
        public List<Item> oldItems;
        public List<Item> newItems;

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        /**
         * Identity is the item id alone, so two items with the same id are treated as one row that
         * may have changed.
         */
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).id() == newItems.get(newItemPosition).id();
        }

        /**
         * Content is compared with equals, which for AutoValue items compares every property.
         */
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
        }
    }

    /**
     * Data for the verification row, bound by VerificationHolder.bindItem.
     */
    @AutoValue
    public static abstract class VerificationItem extends Item {
        public abstract Verification verification();

        public abstract boolean isEditable();
    }

    /**
     * Base of every row. The adapter and the diff only use id() and viewType().
     */
    public abstract static class Item {
        /**
         * Must be unique within one list, because it is both the stable id and the identity used
         * by the diff.
         */
        public abstract long id();

        /**
         * Must match one of Adapter's view-type codes, or onCreateViewHolder throws.
         */
        public abstract int viewType();
    }
}
