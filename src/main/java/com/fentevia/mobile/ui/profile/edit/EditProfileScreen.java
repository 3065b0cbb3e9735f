/*
 * Defines the edit-profile screen, a persistent and parcelable screen. Its Data holds the section
 * list, the original user, an editable clone and the scroll position, and its DaggerModule hands
 * that Data and the requested Focus to a singleton Presenter. On load, the presenter either reuses
 * lists it has already loaded or fetches languages, countries and the current user in parallel. It
 * then builds a section view, with a header where the type has one, for each item, and scrolls to
 * the focus or to the saved position. Edits go to editedUser only: Done saves it through
 * UpdateUserHelper, while Up or Back compare it with user and ask before discarding changes.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.Country;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.user.DaysOfWeek;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.UpdateUserHelper;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.gson.Gson;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Layout(R.layout.screen_edit_profile)
@KeyboardOptions(adjustResize = true)
public class EditProfileScreen extends PersistentScreen implements Blueprint, ScreenResultListener {
    /**
     * The Parcel constructor must read back, in the same order, what writeToParcel writes.
     */
    public static final Parcelable.Creator<EditProfileScreen> CREATOR = new Parcelable.Creator<EditProfileScreen>() {
        @Override
        public EditProfileScreen createFromParcel(Parcel in) {
            return new EditProfileScreen(in);
        }

        @Override
        public EditProfileScreen[] newArray(int size) {
            return new EditProfileScreen[size];
        }
    };

    /**
     * Shared with the presenter through DaggerModule, so the presenter's edits land in this object
     * and are parcelled with the screen.
     */
    public final Data data;
    /**
     * Where the first populateSections scrolls. A screen built from a Parcel or with the int
     * constructor leaves it null, which means the saved scrollPosition is restored instead.
     */
    public Focus focus;

    public EditProfileScreen() {
        // By default the screen scrolls to the About Me header.
        this(Focus.ABOUT_ME);
    }

    public EditProfileScreen(Focus focus) {
        this.data = new Data();
        this.focus = focus;
    }

    // Shows only the home section, already expanded.
    public EditProfileScreen(int mode) {
        // Focus stays null here, so populateSections restores the scroll position instead of
        // scrolling to a section. Because no user is set, the presenter loads one.
        ArrayList<EditProfileItem> items = new ArrayList<>(1);
        EditProfileItem item = new EditProfileItem(EditProfileItem.Type.HOME);
        item.expanded = true;
        items.add(item);
        this.data = new Data(items);
    }

    public EditProfileScreen(User user) {
        // Both user and editedUser are set up front, so onDataLoaded keeps this user instead of
        // the fetched one. A null user leaves both null, and the fetched user is used. Edits go to
        // the clone, not to user.
        this.data = new Data();
        data.user = user;
        if (user == null) {
            data.editedUser = null;
        } else {
            data.editedUser = user.makeClone();
        }
    }

    public EditProfileScreen(Parcel in) {
        super(in);
        // Focus is not parcelled, so a restored screen has a null focus and returns to its saved
        // scroll position.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public final Object getDaggerModule() {
        return new DaggerModule();
    }

    @Override
    public final String getMortarScopeName() {
        return getClass().getName();
    }

    @Override
    public final void onScreenResult(Object result) {
        // Only Address results are applied, and they are written onto the edited copy; any other
        // result type is ignored.
        if (result instanceof Address) {
            Address address = (Address) result;
            data.editedUser.setAddress(address);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order here must match what the Parcel constructor reads.
        dest.writeSparseArray(viewState);
        dest.writeParcelable(data, flags);
    }

    /**
     * Bundles the three values zipped together in onLoad, so onDataLoaded receives them in a
     * single callback.
     */
    public static final class Result {
        public final User user;
        public final List<Language> languages;
        public final List<Country> countries;

        public Result(User user, List<Language> languages, List<Country> countries) {
            this.user = user;
            this.languages = languages;
            this.countries = countries;
        }
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        Data provideData() {
            return data;
        }

        Focus provideFocus() {
            return focus;
        }
    }

    /**
     * Screen state that is parcelled with the screen and injected into the presenter, so it
     * outlives any single view.
     */
    public static class Data implements Parcelable {
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        public final List<EditProfileItem> items;
        public User user;
        public User editedUser;
        public int scrollPosition;

        public Data() {
            // Creates one item per EditProfileItem.Type, in the enum's declaration order, which is
            // also the order in which populateSections adds the sections.
            List<EditProfileItem> items = new ArrayList<>(EditProfileItem.Type.values().length);
            for (EditProfileItem.Type type : EditProfileItem.Type.values()) {
                items.add(new EditProfileItem(type));
            }
            this.items = items;
        }

        public Data(ArrayList<EditProfileItem> items) {
            this.items = items;
        }

        public Data(Parcel in) {
            // Reads fields in the same order writeToParcel writes them: user, editedUser,
            // scrollPosition, items.
            user = in.readParcelable(User.class.getClassLoader());
            editedUser = in.readParcelable(User.class.getClassLoader());
            scrollPosition = in.readInt();
            List<EditProfileItem> items = new ArrayList<>();
            in.readTypedList(items, EditProfileItem.CREATOR);
            this.items = items;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(user, 0);
            dest.writeParcelable(editedUser, 0);
            dest.writeInt(scrollPosition);
            dest.writeTypedList(items);
        }
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<EditProfileView> {
        public final Data data;
        public final FenteviaServiceAPI api;
        public final Retrofit retrofit;
        public final KeyboardOwner keyboardOwner;
        public final Gson gson;
        public final CsAccount account;
        public final Analytics analytics;
        public final UpdateUserHelper updateUserHelper;
        /**
         * Holds the latest interest search result for subscribers; it gets an empty list when a
         * response has no items.
         */
        public final BehaviorRelay<List> behaviorRelay;
        public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> confirmerPopup;
        public final PopupPresenter<DaysOfWeek, DaysOfWeek> daysOfWeekPopup;
        public final Handler handler;
        public Focus focus;
        public List<Language> languages;
        public List<Country> countries;
        public List interests;
        /**
         * The parallel load started in onLoad. While it is active, a new onLoad shows the loading
         * state instead of starting another load.
         */
        public Disposable dataSubscription;
        /**
         * The latest interest search. Each new search disposes the previous one, so only the
         * newest result reaches behaviorRelay.
         */
        public Disposable contentSubscription;
        public ConsumerSingleObserver singleObserver;
        /**
         * The save in progress; a further Done disposes it before starting another.
         */
        public Disposable pendingRequest;
        /** The interest search the About section has scheduled last (it cancels the one before). */
        public Runnable searchRunnable;

        public Presenter(MainActivityBlueprint.Presenter activityPresenter,
                  CsApp application,
                  FenteviaServiceAPI api,
                  Gson gson,
                  Retrofit retrofit,
                  KeyboardOwner keyboardOwner,
                  Data data,
                  CsAccount account,
                  Analytics analytics,
                  Focus focus,
                  HttpCacheHolder cacheHolder) {
            super(application, activityPresenter);
            this.api = api;
            this.retrofit = retrofit;
            this.keyboardOwner = keyboardOwner;
            this.gson = gson;
            this.data = data;
            this.account = account;
            this.analytics = analytics;
            this.focus = focus;
            this.behaviorRelay = BehaviorRelay.create();
            this.handler = new Handler();
            this.confirmerPopup = new EditProfileScreen$Presenter$1(this);
            // The days popup gets the same Data instance this presenter holds.
            this.daysOfWeekPopup = new EditProfileScreen$Presenter$2(this, data);
            this.updateUserHelper = new UpdateUserHelper(api, account, cacheHolder, new EditProfileScreen$Presenter$3(this));
        }

        public static Result createResult(User user, List<Language> languages, List<Country> countries) {
            return new Result(user, languages, countries);
        }

        @Override
        public final void dropView(EditProfileView view) {
            // The popups are released before super.dropView, and the scroll position is saved so
            // that a recreated view or a restored screen can return to it.
            confirmerPopup.dropView(view.getConfirmerPopup());
            daysOfWeekPopup.dropView(view.getDaysOfWeekPopup());
            data.scrollPosition = view.getScrollPosition();
            super.dropView(view);
        }

        @Override
        public final void onLoad(Bundle savedInstanceState) {
            EditProfileView view = this.view;
            if (view == null) {
                return;
            }
            // The popups are attached on every load so they can show on the new view; dropView
            // detaches them.
            confirmerPopup.takeView(view.getConfirmerPopup());
            daysOfWeekPopup.takeView(view.getDaysOfWeekPopup());
            // Three cases apply. If the user and languages are already present (for example a view
            // recreated after a finished load), the sections are rebuilt at once. If a load is
            // still running, only the spinner is shown and onDataLoaded fills the view. Otherwise
            // a new load starts.
            if (data.user != null && languages != null) {
                populateSections();
            } else if (data.user != null && languages != null || RxUtils.isActive(dataSubscription)) {
                view.getSwipeableContent().showLoading();
            } else {
                EditProfileView currentView = this.view;
                if (currentView != null) {
                    currentView.getSwipeableContent().showLoading();
                    Observable langActivityObservable = Observable
                            .fromCallable(new EditProfileScreen$Presenter$4(this))
                            .subscribeOn(Schedulers.io());
                    Observable countryActivityObservable = Observable
                            .fromCallable(new EditProfileScreen$Presenter$5(this))
                            .subscribeOn(Schedulers.io());
                    // The max-stale=0 cache directive forbids answering with a stale cached
                    // response, so the profile reflects the server's current state.
                    Observable myProfileCSObservable = api
                            .getUser(account.userId, "max-stale=0")
                            .compose(RetrofitUtils.responseTransformer(retrofit))
                            .map(response -> ((retrofit2.Response<User>) response).body()).subscribeOn(Schedulers.io());
                    // zip emits once, when all three sources have produced a value, and fails as a
                    // whole if any of them fails. Results are delivered on the main thread because
                    // onDataLoaded touches views.
                    dataSubscription = Observable
                            .zip(langActivityObservable, countryActivityObservable, myProfileCSObservable,
                                    (languages, countries, user) -> createResult((User) user,
                                            (List<Language>) languages, (List<Country>) countries))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> onDataLoaded((Result) result), error -> {
                                Timber.e((Throwable) error, "Error loading the profile to edit");
                                EditProfileView loadView = this.view;
                                int messageRes = ThrowableUiKt.getErrorMessageRes((Throwable) error,
                                        R.string.edit_profile_error_generic);
                                // An error that maps to -1 shows nothing, as does one arriving
                                // after the view is gone; the loading state then stays on screen.
                                if (loadView != null && messageRes != -1) {
                                    loadView.getSwipeableContent().showError(
                                            loadView.getContext().getString(messageRes));
                                }
                            });
                }
            }
        }

        @Override
        public final void onExitScope() {
            super.onExitScope();
            // Disposing here keeps results of the interest search or the data load from arriving
            // after the scope has ended.
            RxUtils.disposeIfActive(contentSubscription);
            contentSubscription = null;
            RxUtils.disposeIfActive(dataSubscription);
            dataSubscription = null;
        }

        /**
         * The lists and the freshly loaded user are kept; a user already being edited (restored
         * state) is not replaced.
         */
        public final void onDataLoaded(Result result) {
            languages = result.languages;
            countries = result.countries;
            if (data.user == null) {
                data.user = result.user;
                // The sections edit the clone, while user keeps the loaded state for the
                // comparison in confirmDiscard.
                data.editedUser = result.user.makeClone();
            }
            populateSections();
        }

        public final void onUpClicked() {
            confirmDiscard();
        }

        /** Saves the edited copy; UpdateUserHelper's callback ends the progress. */
        public final void onDoneClicked() {
            if (data.editedUser == null) {
                return;
            }
            keyboardOwner.hideKeyboard();
            showErrorRes(R.string.edit_profile_updating_progress);
            // Disposing the earlier save first means only the latest request reports back to the
            // callback.
            RxUtils.disposeIfActive(pendingRequest);
            pendingRequest = updateUserHelper.updateUser(data.editedUser);
        }

        /** Scrolls to the About Me header, or to the interests field inside its section. */
        public final void scrollToFocus(EditProfileView view, Focus target) {
            // header is null until populateSections has added the About Me header, and then there
            // is nothing to scroll to.
            if (view.header == null) {
                return;
            }
            int top = view.header.getTop();
            if (target == Focus.INTERESTS) {
                // The loop does not stop at the first match, so if several sections contain
                // interests_text, the last one wins. The target is the section's top plus the
                // field's top inside it, for example 1200 + 80 = 1280.
                for (EditProfileSection section : view.sections) {
                    View interests = section.findViewById(R.id.interests_text);
                    if (interests != null) {
                        top = section.getTop() + interests.getTop();
                    }
                }
            }
            view.binding.contentContainer.smoothScrollTo(0, top);
        }

        @Override
        public final boolean handlesBackPress() {
            // Back is always consumed, and confirmDiscard decides whether to leave.
            confirmDiscard();
            return true;
        }

        public final void confirmDiscard() {
            // With no loaded user (still loading, or the load failed), the screen goes straight
            // back. Otherwise the original is compared with the edited clone, and any difference
            // shows the confirmer, whose true answer EditProfileScreen$Presenter$1 turns into
            // going back.
            if (data.user != null && !data.user.equals(data.editedUser)) {
                keyboardOwner.hideKeyboard();
                confirmerPopup.show(new ConfirmerPopup.Confirmation
                        (null,
                                application.getString(R.string.edit_profile_confirmer_message),
                                application.getString(R.string.edit_profile_confirmer_action_discard)));
            } else {
                activityPresenter.flowPath.goBack();
            }
        }

        public final void populateSections() {
            // Each call appends newly inflated header and section views to view.sections and to
            // the container, in data.items order.
            final EditProfileView view = this.view;
            if (view == null) {
                return;
            }
            view.getSwipeableContent().showContent();
            for (final EditProfileItem item : data.items) {
                // A type without a header gets no header view: header stays null, and the section
                // is always visible and not exclusive.
                EditProfileSectionHeaderView header = item.type.hasHeader ? (EditProfileSectionHeaderView) LayoutInflater.from(view.getContext())
                        .inflate(R.layout.item_edit_profile_section_header, view
                                .binding.container, false) : null;
                if (item.type.hasHeader) {
                    header.binding.title.setText(item.type.titleRes);
                    // An icon value of -1 means no icon, so the left icon is hidden rather than
                    // loaded.
                    header.binding.leftIcon.setVisibility(item.type.icon == -1 ? View.GONE : View.VISIBLE);
                    if (item.type.icon != -1) {
                        header.binding.leftIcon.setImageDrawable(PlatformUtils.getDrawable(header.getContext(), item.type.icon));
                    }
                }
                final EditProfileSection section = (EditProfileSection) LayoutInflater.from(view.getContext())
                        .inflate(item.type.sectionLayoutRes, view.binding.container, false);
                view.sections.add(section);
                section.exclusive = item.type.hasHeader;
                section.setPresenter(view.presenter);
                // Example: a collapsed item with a header starts GONE, while the same item with
                // expanded=true, or any item without a header, starts VISIBLE.
                section.setVisibility(item.expanded || !item.type.hasHeader ? View.VISIBLE : View.GONE);
                if (item.type.hasHeader) {
                    // The click listener receives the view, section, item and header it belongs
                    // to.
                    header.setOnClickListener(new EditProfileView$1(view, section, item, header));
                    view.binding.container.addView(header);
                }
                view.binding.container.addView(section);
                if (item.type == EditProfileItem.Type.ABOUT_ME) {
                    // The About Me header is kept as the scroll target for scrollToFocus.
                    view.header = header;
                }
            }
            view.setUser(data.editedUser);
            if (focus == null) {
                // scrollPosition is copied before posting, so the scroll that runs after layout
                // uses the value as it was at this point.
                final int scrollPosition = data.scrollPosition;
                view.post(() -> view.binding.contentContainer.scrollTo(0, scrollPosition));
            } else {
                switch (focus) {
                    case ABOUT_ME:
                        // Delayed so the sections can lay out before scrolling.
                        view.postDelayed(() -> scrollToFocus(view, Focus.ABOUT_ME), 800L);
                        break;
                    case INTERESTS:
                        view.postDelayed(() -> scrollToFocus(view, Focus.INTERESTS), 300L);
                        break;
                    default:
                        throw new AssertionError("Unknown Focus: " + focus);
                }
                // Clearing focus makes later populateSections calls, such as after the view is
                // recreated, restore the saved position instead of jumping to the focus again.
                focus = null;
            }
        }

        /** Searches interest tags by keyword; the About section shows what behaviorRelay gets. */
        public final void fetchInterestTags(String query) {
            // Disposing the previous search keeps a slow earlier response from overwriting a newer
            // one.
            RxUtils.disposeIfActive(contentSubscription);
            contentSubscription = api.searchInterests(null, query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        interests = response.getItems();
                        // A missing items list is replaced by an empty list, so subscribers always
                        // receive a non-null list, while the interests field itself keeps the
                        // null.
                        behaviorRelay.accept(interests == null ? new ArrayList() : interests);
                    }, error -> Timber.e(error, "Error searching interests"));
        }

        public final void logTagSelection(String type) {
            // Logs a profile_tags event carrying a single type key.
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("type", type));
            analytics.logEvent(bundle, "profile_tags");
        }
    }

    /**
     * The part of the screen populateSections scrolls to on first display; a null focus means the
     * saved position is restored.
     */
    public enum Focus {
        INTERESTS, ABOUT_ME
    }
}
