/*
 * Shows one member's profile as a navigable, parcelable screen whose nested Presenter fetches the
 * user, turns each result into a UI model of list items plus a button-bar state, and renders it
 * onto ProfileView. Loads, blocks, unblocks, bookmarks and unbookmarks all push models into one
 * relay; a scan folds them so an error model keeps the last user, and UserObserver draws the
 * folded model. The screen owns a Data holder that its Dagger module hands to the presenter, so
 * saved UI state and results from screens pushed on top survive parceling and reach the presenter.
 * onEnterScope applies any pending result and subscribes to the relay before onLoad attaches
 * popups and starts the first load. onExitScope clears the subscriptions and unregisters the photo
 * picker.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Pair;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.Countries;
import com.fentevia.api.cs.model.Country;
import com.fentevia.api.cs.model.Experience;
import com.fentevia.api.cs.model.FriendStatusRequest;
import com.fentevia.api.cs.model.Group;
import com.fentevia.api.cs.model.HasCodeName;
import com.fentevia.api.cs.model.InterestTag;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.SearchTraveler;
import com.fentevia.api.cs.model.Tag;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.Verification;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.util.DataSource;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.dagger.Provides;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.UiAnalyticsKt;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.search.RequestContext;
import com.fentevia.mobile.ui.search.SearchContext;
import com.fentevia.mobile.ui.search.TravelerContext;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.fentevia.mobile.ui.posttrip.RecommendScreen;
import com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.CollectionUtils;
import com.fentevia.mobile.util.PersistentScreen;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * A flow screen for one member; besides its own fields it parcels the inherited viewState, gives
 * the presenter its Dagger module and receives results from screens pushed above it.
 */
@Layout(R.layout.screen_profile)
public class ProfileScreen extends PersistentScreen implements Blueprint, ScreenResultListener,
    Parcelable {

  /**
   * Rebuilds a screen through the Parcel constructor, which reads the fields in the order
   * writeToParcel wrote them.
   */
  public static final Parcelable.Creator<ProfileScreen> CREATOR =
      new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
          return new ProfileScreen(source);
        }

        @Override
        public final Object[] newArray(int size) {
          return new ProfileScreen[size];
        }
      };
  /**
   * The one mutable holder shared with the presenter through the Dagger module, so the presenter's
   * writes are what writeToParcel later saves.
   */
  public final Presenter.Data presenterData;
  /**
   * Part of the scope name and the id every presenter request is made for.
   */
  public final String userId;
  public final String publicName;
  /**
   * May be null; a TravelerContext swaps the home section for a visit item and makes the button
   * bar SPLIT_OFFER.
   */
  public final SearchContext searchContext;
  /**
   * Passed to the presenter as Args.showAsGuest; when true the message panel is made invisible.
   */
  public final boolean standalone;

  /**
   * Starts with an initial saved UI state and no pending result, so on first scope entry the
   * presenter has nothing restored and waits for the network load.
   */
  public ProfileScreen(String userId, String publicName, SearchContext searchContext,
      boolean standalone) {
    this.userId = userId;
    this.publicName = publicName;
    this.searchContext = searchContext;
    Presenter.Data presenterData = new Presenter.Data();
    // The saved state is replaced later by the view's own state in takeView and by loaded users
    // through withUser.
    presenterData.uiState = new AutoValue_ProfileView_UiSavedState(null, false, null);
    this.presenterData = presenterData;
    this.standalone = standalone;
  }

  /**
   * Takes the deleted flag, id and public name from the given user; baseUser must not be null,
   * since its getters are called directly.
   */
  public static void showForUser(Context context, FlowPath path, BaseUser baseUser,
      SearchContext searchContext) {
    showOrWarnDeleted(context, path, baseUser.isDeleted(), baseUser.getId(),
        baseUser.getPublicName(), searchContext);
  }

  /**
   * A deleted member only gets a long toast and the flow does not move; otherwise a non-standalone
   * profile is pushed with the given search context.
   */
  public static void showOrWarnDeleted(Context context, FlowPath path, boolean deleted, String id,
      String publicName, SearchContext searchContext) {
    if (deleted) {
      Toast.makeText(context, R.string.user_no_longer_member, Toast.LENGTH_LONG).show();
    } else {
      path.goTo(new ProfileScreen(id, publicName, searchContext, false));
    }
  }

  /**
   * Only a ProfileResult is kept, and it is not applied here but in the presenter's next
   * onEnterScope; a second result before that overwrites the first.
   */
  @Override
  public final void onScreenResult(Object result) {
    if (result instanceof ProfileResult) {
      presenterData.pendingResult = (ProfileResult) result;
    }
  }

  /**
   * Class name plus member id, e.g. the class name followed by "42", so profiles of different
   * members get separate scopes while reopening the same member reuses the name.
   */
  @Override
  public final String getMortarScopeName() {
    return getClass().getName() + userId;
  }

  /**
   * An inner, non-static class so its providers read this screen's current fields.
   */
  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    // A standalone profile is shown as to a guest, without the button bar.
    @Provides
    Presenter.Args providesProfileArgs() {
      return new Presenter.Args(userId, searchContext, standalone);
    }

    // The scope shares the screen's Data, so saved state and pending results reach the presenter.
    @Provides
    Presenter.Data providesProfileData() {
      return presenterData;
    }
  }

  /**
   * A new module each call, but every instance reads the same screen fields and hands out the same
   * Data object.
   */
  @Override
  public final Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * For callers with no search context; the screen is not standalone, so the button bar can show.
   */
  public ProfileScreen(String userId, String publicName) {
    this(userId, publicName, null, false);
  }

  /**
   * The write order must match the Parcel constructor: viewState, userId, publicName,
   * searchContext, the standalone byte, then presenterData.
   */
  @Override public final void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    dest.writeString(userId);
    dest.writeString(publicName);
    dest.writeParcelable(searchContext, flags);
    // The boolean travels as one byte, 1 for true and 0 for false.
    dest.writeByte(standalone ? (byte) 1 : (byte) 0);
    dest.writeParcelable(presenterData, 0);
  }

  @Override public final int describeContents() {
    return 0;
  }

  /**
   * The superclass reads from the parcel first, which matches writeToParcel writing viewState
   * before anything else; the reads after it keep the same order.
   */
  public ProfileScreen(Parcel in) {
    super(in);
    userId = in.readString();
    publicName = in.readString();
    searchContext = in.readParcelable(SearchContext.class.getClassLoader());
    // Any nonzero byte counts as standalone.
    standalone = in.readByte() != 0;
    presenterData = in.readParcelable(Presenter.Data.class.getClassLoader());
  }

  /**
   * One presenter per profile scope; it holds the load and action streams and the observer that
   * renders them.
   */
  @Singleton
  public static class Presenter extends BaseViewPresenter<ProfileView> {

    /**
     * Chosen in uiModelMapper in priority order: own profile, then existing conversation, then
     * traveler context, then hosting status YES or MAYBE, else message only.
     */
    public enum ButtonBarState {
      REQUEST, MESSAGE_ONLY, SPLIT_OFFER, EXISTING, COMPLETENESS
    }

    public static class LoadMoreAlbums {
    }

    /**
     * One fetched user with where it came from (DISK, NETWORK or MEMORY), whether a conversation
     * already exists, and the request speed, which is null for users restored from memory or
     * returned by block and bookmark calls.
     */
    public static class LoadUserResult {

      public final DataSource dataSource;
      public final User user;
      public final boolean hasConversation;
      public final Long speed;

      public LoadUserResult(DataSource dataSource, User user, boolean hasConversation,
          Long speed) {
        this.dataSource = dataSource;
        this.user = user;
        this.hasConversation = hasConversation;
        this.speed = speed;
      }
    }

    /**
     * The presenter's view of the screen's fields; showAsGuest comes from
     * ProfileScreen.standalone.
     */
    public static class Args {
      public final String userId;
      public final SearchContext searchContext;
      public final boolean showAsGuest;

      public Args(String userId, SearchContext searchContext, boolean showAsGuest) {
        this.userId = userId;
        this.searchContext = searchContext;
        this.showAsGuest = showAsGuest;
      }
    }

    /**
     * Parcelable state shared between screen and presenter: uiState holds the last known user, and
     * pendingResult is set by onScreenResult and cleared by onEnterScope once applied.
     */
    public static class Data implements Parcelable {
      public ProfileView.UiSavedState uiState;
      public ProfileResult pendingResult;

      @Override public final int describeContents() {
        return 0;
      }

      /**
       * uiState is written before pendingResult, and CREATOR reads them in the same order.
       */
      @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uiState, flags);
        dest.writeParcelable(pendingResult, flags);
      }

      public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override public Data createFromParcel(Parcel source) {
          Data data = new Data();
          data.uiState = source.readParcelable(User.class.getClassLoader());
          data.pendingResult = source.readParcelable(ProfileResult.class.getClassLoader());
          return data;
        }

        @Override public Data[] newArray(int size) {
          return new Data[size];
        }
      };
    }

    /**
     * The three popups are attached to the view's popups in onLoad and detached in takeView;
     * results from the report and completeness popups are ignored.
     */
    public final PopupPresenter reportUserPopup;
    public final PopupPresenter completenessPopup;
    public final PopupPresenter confirmerPopup;

    public final FenteviaServiceAPI api;
    public final NetworkManager networkManager;
    public final Retrofit retrofit;
    public final Analytics analytics;
    public final Picasso picasso;
    public final DeepLinks deepLinks;
    public final HttpCacheHolder httpCache;
    public final DashboardManager dashboardManager;
    public final Args args;
    public final Data presenterState;
    public final CsAccount account;
    public final Thumbor thumbor;
    public final ThumborUtils thumborUtils;
    /**
     * Starts TRUE so the first subscriber sees the refresh indicator on; loadContent sets it TRUE
     * again and back to FALSE when the load ends, success or failure.
     */
    public final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(Boolean.TRUE);
    /**
     * Holds every subscription made by this presenter so onExitScope can cancel them in one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Fixed in the constructor by comparing the screen's user id with the signed-in account's id.
     */
    public final boolean isOwnProfile;
    /**
     * Every model from loads, blocks and bookmarks enters here; a relay has no error signal, so
     * failures arrive as error models built by onErrorReturn.
     */
    public final PublishRelay modelRelay = PublishRelay.create();
    /**
     * Registered on each onEnterScope and unregistered on exit; null before the first entry.
     */
    public ActivityResultLauncher photoPicker;
    /**
     * Builds the model for one (operation, result) pair: intro and summary first, then a trip
     * visit or home item, then the profile sections unless the user is blocked, then the
     * button-bar state and the operation code.
     */
    public final Function<Pair<Integer, LoadUserResult>, ProfileView.UiModel> uiModelMapper =
        pair -> {
          Presenter presenter = Presenter.this;
          final ProfileView.UiModel.Builder builder = ProfileView.UiModel.builder();
          LoadUserResult result = pair.second;
          builder.setLoadUserResult(result);
          // The null check is implied by instanceof, so this is true only for a TravelerContext.
          boolean isTraveler =
              (presenter.args.searchContext != null
                  && presenter.args.searchContext instanceof TravelerContext);
          ArrayList<Object> items = new ArrayList<>();
          items.add(new AutoValue_ProfileView_IntroItem());

          // Positive counts of hosting and surfing are summed for the summary, e.g. 3 hosted plus
          // 4 surfed gives 7.
          int positiveCount = result.user.getHostExperience().getPositiveCount() +
              result.user.getSurfExperience().getPositiveCount();

          items.add(
              new AutoValue_ProfileView_SummaryItem(presenter.isOwnProfile,
                  result.user.getPublicName(),
                  result.user.isVerified(), result.user.getOldSchool().isAmbassador(),
                  result.user.getPublicAddress().getDescription(),
                  result.user.getResponseRate(),
                  result.user.getReferenceCount(),
                  result.user.getDaysSinceLastActivity(),
                  positiveCount));

          // The application context supplies section titles, so strings follow the app's locale
          // rather than a view's.
          Context context = presenter.application;
          // Searching for travelers shows the traveler's public trip under section id 3 instead of
          // the member's home.
          if (isTraveler) {
            items.add(ProfileView.SectionTitleItem.create(3,
                context.getString(R.string.profile_public_trip_title)));

            SearchTraveler traveler =
                ((TravelerContext) presenter.args.searchContext).getTraveler();
            items.add(new AutoValue_ProfileView_VisitItem(traveler));
          } else {
            // The map image is the cover photo of the album at index 1; with fewer than two
            // albums there is no map image.
            String mapImage = result.user.getAlbumList().getAlbums().size() > 1
                ? result.user.getAlbumList()
                .getAlbums()
                .get(1).getCoverPhoto()
                .getImageUrl() : null;
            // May be null, since it is an Integer passed straight into the home item.
            Integer maxSurfers = result.user.getGuestPreferences().getMaxSurfers();
            items.add(
                new AutoValue_ProfileView_HomeItem(result.user.isBlocked(),
                    result.user.getStatus(),
                    result.user.getCouch().getSleepingArrangements(),
                    mapImage, maxSurfers));
          }

          boolean myProfile = presenter.isOwnProfile;
          // A blocked member's profile ends after the home item; none of the about, overview,
          // verification, experience or praise sections are added.
          if (!result.user.isBlocked()) {
            // Each optional text section adds a title and a content item with fixed numeric ids,
            // e.g. 105 and 106 for the about text, and only when the text is non-empty.
            if (!TextUtils.isEmpty(result.user.getAbout().getDescription())) {
              items.add(ProfileView.SectionTitleItem.create(105,
                  context.getString(R.string.profile_about_me_title)));
              items.add(new AutoValue_ProfileView_SectionContentItem(
                  result.user.getAbout().getDescription(), 106L));
            }

            String id = result.user.getId();
            String publicName = result.user.getPublicName();
            User.About about = result.user.getAbout();
            User.Gender gender = result.user.getGender();
            String publicAge = result.user.getPublicAge();
            String memberSince = result.user.getMemberSince();
            int friendCount = result.user.getFriendCount();
            items.add(
                new AutoValue_ProfileView_OverviewSectionItem(id, publicName, about, gender,
                    publicAge, memberSince, friendCount));
            // Interest tags are shown only when the list is present and has at least one tag.
            if (result.user.getInterestTags() != null && !result.user.getInterestTags().isEmpty()) {
              List<InterestTag> interestTags = result.user.getInterestTags();
              items.add(new AutoValue_ProfileView_InterestTagsItem(interestTags));
            }

            // Compared against the account's id by calling equals on it, so account.userId must
            // not be null here.
            boolean isOwnUser = presenter.account.userId.equals(result.user.getId());
            Verification verification = result.user.getVerification();
            items.add(new AutoValue_ProfileView_VerificationItem(isOwnUser, verification));
            // The experience title carries the own-profile flag, unlike the titles made through
            // create.
            items.add(new AutoValue_ProfileView_SectionTitleItem(8L,
                context.getString(R.string.profile_about_experience_title), myProfile));

            Experience host = result.user.getHostExperience();
            Experience surf = result.user.getSurfExperience();
            items.add(new AutoValue_ProfileView_ExperienceSectionItem(host, surf));
            // A missing map experience becomes an empty list, so the map item never gets null.
            List geographyList = result.user.getMapExperience() == null
                ? Collections.emptyList() : result.user.getMapExperience();

            items.add(new AutoValue_ProfileView_MapItem(geographyList));

            items.add(ProfileView.SectionTitleItem.create(10,
                context.getString(R.string.profile_about_praise_title)));
            // Praise tags go to the item as returned, without a null check.
            List<Tag> tags = result.user.getTags();

            items.add(new AutoValue_ProfileView_PraiseSectionItem(tags));
            if (!TextUtils.isEmpty(result.user.getAbout().getInterests())) {
              items.add(ProfileView.SectionTitleItem.create(107,
                  context.getString(R.string.profile_interests_title)));
              items.add(new AutoValue_ProfileView_SectionContentItem(
                  result.user.getAbout().getInterests(), 108L));
            }
            if (!TextUtils.isEmpty(result.user.getAbout().getTeach())) {
              items.add(ProfileView.SectionTitleItem.create(109,
                  context.getString(R.string.profile_teach_title)));
              items.add(new AutoValue_ProfileView_SectionContentItem(
                  result.user.getAbout().getTeach(), 200L));
            }
            if (!TextUtils.isEmpty(result.user.getAbout().getSurfReasons())) {
              items.add(ProfileView.SectionTitleItem.create(201,
                  context.getString(R.string.profile_surf_reasons)));
              items.add(new AutoValue_ProfileView_SectionContentItem(
                  result.user.getAbout().getSurfReasons(), 202L));
            }
            if (!TextUtils.isEmpty(result.user.getAbout().getMedia())) {
              items.add(ProfileView.SectionTitleItem.create(203,
                  context.getString(R.string.profile_media_title)));
              items.add(new AutoValue_ProfileView_SectionContentItem(
                  result.user.getAbout().getMedia(), 204L));
            }
            if (!TextUtils.isEmpty(result.user.getAbout().getAmazingThing())) {
              items.add(ProfileView.SectionTitleItem.create(205,
                  context.getString(R.string.profile_amazing_thing)));
              items.add(new AutoValue_ProfileView_SectionContentItem(
                  result.user.getAbout().getAmazingThing(), 206L));
            }
            if (!TextUtils.isEmpty(result.user.getAbout().getOfferHosts())) {
              items.add(ProfileView.SectionTitleItem.create(207,
                  context.getString(R.string.profile_offer_hosts_title)));
              items.add(new AutoValue_ProfileView_SectionContentItem(
                  result.user.getAbout().getOfferHosts(), 208L));
            }

            // A missing Countries object yields null for both lists, and a null or empty list
            // skips its section; names are joined with joinNames, e.g. "France, Peru".
            Countries countries = result.user.getAbout().getCountries();
            List<Country> visited = countries == null ? null
                : result.user.getAbout()
                    .getCountries()
                    .getVisited();
            List<Country> lived = result.user.getAbout().getCountries() == null ? null
                : result.user.getAbout()
                    .getCountries()
                    .getLived();
            if (visited != null && !visited.isEmpty()) {
              items.add(ProfileView.SectionTitleItem.create(301,
                  context.getString(R.string.edit_profile_countries_visited_label)));
              items.add(new AutoValue_ProfileView_SectionContentItem(joinNames(visited), 302L));
            }
            if (lived != null && !lived.isEmpty()) {
              items.add(ProfileView.SectionTitleItem.create(209,
                  context.getString(R.string.profile_countries_lived_title)));
              items.add(new AutoValue_ProfileView_SectionContentItem(joinNames(lived), 300L));
            }
            if (result.user.getGroups() != null && !result.user.getGroups().isEmpty()) {
              items.add(ProfileView.SectionTitleItem.create(303,
                  context.getString(R.string.profile_groups_title)));
              String groupsText = null;
              List<Group> groups = result.user.getGroups();
              if (!CollectionUtils.isNullOrEmpty(groups)) {
                StringBuilder groupsBuilder = new StringBuilder();
                for (Group group : groups) {
                  groupsBuilder.append("\u2022 ").append(group.getName()).append("\n");
                }
                groupsText = groupsBuilder.toString();
              }
              items.add(new AutoValue_ProfileView_SectionContentItem(groupsText, 304L));
            }
            // The old-school section shows when the member has at least one vouch or holds the
            // pioneer badge.
            if (result.user.getOldSchool() != null && ((result.user.getOldSchool()
                .getVouchCount() != 0) || result.user.getOldSchool().getHasPioneerBadge())) {
              items.add(ProfileView.SectionTitleItem.create(305,
                  context.getString(R.string.profile_old_school_title)));
              items.add(new AutoValue_ProfileView_OldSchoolItem(result.user.getOldSchool()));
            }
          }

          builder.setItems(items);

          // Example: another member, no conversation, a null search context and hosting status
          // MAYBE gives REQUEST; status NO would give MESSAGE_ONLY. Own profile wins over a
          // conversation.
          ButtonBarState state;
          boolean hasConversation = result.hasConversation;
          if (myProfile) {
            state = ButtonBarState.COMPLETENESS;
          } else if (hasConversation) {
            state = ButtonBarState.EXISTING;
          } else if (presenter.args.searchContext != null
              && presenter.args.searchContext instanceof TravelerContext) {
            state = ButtonBarState.SPLIT_OFFER;
          } else if (result.user.getStatus() == BaseUser.Status.YES
              || result.user.getStatus() == BaseUser.Status.MAYBE) {
            state = ButtonBarState.REQUEST;
          } else {
            state = ButtonBarState.MESSAGE_ONLY;
          }

          builder.setButtonBarState(state);
          // The operation code becomes the model's status code: 2 load, 3 bookmark, 4 unbookmark,
          // 5 block, 6 unblock; UserObserver picks messages by it.
          builder.setOperation(pair.first);
          return builder.build();
        };

    /**
     * Set at the start of each load and read when the first content shows, to report process_time.
     */
    public long loadStartNanos;
    /**
     * Applied only to the load stream; block and bookmark results go straight to the mapper.
     */
    public final io.reactivex.ObservableTransformer<Pair<Integer, LoadUserResult>, Pair<Integer, LoadUserResult>> profileTransformer;

    public Presenter(CsApp application, MainActivityBlueprint.Presenter activityPresenter,
        FenteviaServiceAPI api, NetworkManager networkManager, Retrofit retrofit,
        Analytics analytics, Picasso picasso, DeepLinks deepLinks, HttpCacheHolder httpCache,
        DashboardManager dashboardManager, Args args, Data presenterData, CsAccount account,
        Thumbor thumbor, ThumborUtils thumborUtils) {
      super(application, activityPresenter);
      this.api = api;
      this.networkManager = networkManager;
      this.retrofit = retrofit;
      this.analytics = analytics;
      this.picasso = picasso;
      this.deepLinks = deepLinks;
      this.httpCache = httpCache;
      this.dashboardManager = dashboardManager;
      this.args = args;
      this.presenterState = presenterData;
      this.account = account;
      this.thumbor = thumbor;
      this.thumborUtils = thumborUtils;
      // args.userId must not be null, since equals is called on it.
      this.isOwnProfile = args.userId.equals(account.userId);
      this.reportUserPopup = new PopupPresenter() {
        @Override
        protected void onPopupResult(Object result) {
        }
      };

      this.completenessPopup = new PopupPresenter() {
        @Override
        protected void onPopupResult(Object result) {
        }
      };
      // Only a confirmed true while the view is attached triggers the block. It acts on the user
      // held in the saved UI state, not on a user passed in.
      this.confirmerPopup = new PopupPresenter() {
        @Override
        protected void onPopupResult(Object result) {
          if (Boolean.TRUE.equals(result) && Presenter.this.getView() != null) {
            toggleBlock(Presenter.this.presenterState.uiState.user());
          }
        }
      };
      // Every result waits for the dashboard, which ProfileScreen$Presenter$5 reads for this user.
      this.profileTransformer = upstream -> upstream.flatMap(new ProfileScreen$Presenter$5(this, args));
    }

    /**
     * Returns null for a null or empty list; otherwise names joined with ", " and the final
     * separator cut off, e.g. [France, Peru] gives "France, Peru". Every element must be a
     * HasCodeName or the cast fails.
     */
    public static String joinNames(List objs) {
      if (CollectionUtils.isNullOrEmpty(objs)) {
        return null;
      }
      StringBuilder builder = new StringBuilder();
      for (HasCodeName obj : (List<HasCodeName>) objs) {
        builder.append(obj.getName()).append(", ");
      }
      if (builder.length() > 0) {
        builder.setLength(builder.length() - 2);
      }
      return builder.toString();
    }

    /**
     * A failed load as operation 2 with no user; the scan in onEnterScope then copies the previous
     * user and items into it.
     */
    public static ProfileView.UiModel createErrorModel(Throwable error) {
      ProfileView.UiModel.Builder builder = ProfileView.UiModel.builder();
      builder.setOperation(2);
      builder.setError(error);
      return builder.build();
    }

    /**
     * A failed block, unblock, bookmark or unbookmark: the error with that operation's code, so the
     * matching retry snackbar shows.
     */
    public static ProfileView.UiModel operationErrorModel(int operation, Throwable error) {
      ProfileView.UiModel.Builder builder = ProfileView.UiModel.builder();
      builder.setOperation(operation);
      builder.setError(error);
      return builder.build();
    }

    // Asks for confirmation before blocking; unblocking happens right away.
    public final void confirmToggleBlock(User user) {
      // BlockedBy.ME means this member is already blocked by the viewer, so unblocking runs at
      // once; any other value shows a confirmation naming the member, whose true result reaches
      // confirmerPopup.
      if (user.getBlockedBy() != BaseUser.BlockedBy.ME) {
        PopupPresenter presenter = confirmerPopup;
        Context context = this.application;
        String title = context.getString(R.string.dialog_block_member_title, user.getPublicName());
        String content = context.getString(R.string.dialog_block_member_content,
            user.getPublicName(), user.getPublicName());
        String action = context.getString(R.string.dialog_block_member_action_block);
        presenter.show(new ConfirmerPopup.Confirmation(title, content, action));
      } else {
        toggleBlock(user);
      }
    }

    /**
     * Popups are detached before the superclass attaches the new view, and onLoad attaches them
     * again; the view's saved state then replaces the presenter's, so later confirmations act on
     * the view's user.
     */
    @Override
    public final void takeView(ProfileView view) {
      this.reportUserPopup.dropView(view.getReportUserPopup());
      this.completenessPopup.dropView(view.getCompletenessPopup());
      this.confirmerPopup.dropView(view.getConfirmerPopup());
      super.takeView(view);
      // Cancels image loads still tagged for a previous view of this profile.
      this.picasso.cancelTag("ProfileScreen");
      this.presenterState.uiState = view.getUiSavedState();
    }

    /**
     * Fetches the user, records where it came from, saves it in the shared state, updates the
     * account when it is the viewer's own profile, tags it as operation 2, runs the transformer
     * and mapper, turns a failure into an error model and delivers to the relay on the main
     * thread. Each call starts a new request; earlier ones keep running and also emit.
     */
    public final void loadContent() {
      Timber.v("Profile loadContent()");
      loadStartNanos = System.nanoTime();

      // Switches the refresh indicator on before the request starts.
      loadingSubject.onNext(Boolean.TRUE);
      String userId = this.args.userId;
      Disposable disposable =
          this.api
              .refreshUser(userId)
              .compose(RetrofitUtils.errorTransformer(this.retrofit))
              // A response served without the network came from the HTTP cache.
              .map(response -> new LoadUserResult(response.raw().networkResponse() == null
                  ? DataSource.DISK : DataSource.NETWORK, response.body(),
                  response.body().getExistingConversationId() != null,
                  RetrofitUtils.getRequestSpeed(response)))
              // The saved state keeps the newest user, so a re-entered screen shows it at once.
              .flatMap(RxUtils.wrapConsumer(result -> presenterState.uiState =
                  presenterState.uiState.withUser(result.user)))
              // The signed-in member's own profile also refreshes the account's copy.
              .flatMap(RxUtils.wrapConsumer(result -> {
                if (isOwnProfile) {
                  account.updateUser(result.user);
                }
              }))
              // Operation 2: the load.
              .map(result -> new Pair<>(2, result))
              .compose(profileTransformer)
              .map(uiModelMapper)
              .onErrorReturn(Presenter::createErrorModel)
              .observeOn(AndroidSchedulers.mainThread())
              .doAfterTerminate(() -> loadingSubject.onNext(Boolean.FALSE))
              .subscribe(
                  modelRelay,
                  RxUtils.createEmptyAction()
              );
      // Kept so onExitScope can cancel a load still in flight.
      disposables.add(disposable);
    }

    /** The retry of the error state and of a failed reload loads the profile again. */
    public final void retry() {
      loadContent();
    }

    /** A closed completeness popup reloads, so the new completeness shows. */
    public final void reloadContent() {
      loadContent();
    }

    /**
     * Subscribed to the scanned relay in onEnterScope; models arrive on the main thread because
     * every producer observes on it. The relay cannot error, so onError only sees failures from
     * the scan step.
     */
    public class UserObserver extends DisposableObserver<ProfileView.UiModel> {
      @Override
      public final void onComplete() {
        Timber.d("Test");
      }

      @Override
      public final void onError(Throwable e) {
        throw new OnErrorNotImplementedException(e);
      }

      /**
       * Logs any error, stores the model on the view, shows the error message for its operation,
       * renders the user and button bar when the model has both user and items, and reports timing
       * analytics once, on the first content shown.
       */
      @Override
      public final void onNext(ProfileView.UiModel uiModel) {
        Timber.Forest forest = Timber.Forest;
        forest.v("Profile onNext(DataResult)");
        Throwable error = uiModel.error();
        // After the scan an error model still carries the previous user, so a failed reload of a
        // shown profile logs as "refreshing user: <id>" while a first failure logs as "loading".
        if (error != null) {
          String text = Presenter.class.getSimpleName();
          boolean isRefresh =
              uiModel.loadUserResult() != null && uiModel.loadUserResult().user != null;
          String format =
              isRefresh ? "refreshing user: " + args.userId : "loading";
          ThrowableUiKt.logThrowable(uiModel.error(), text, format, true);
        }

        ProfileView profileView = Presenter.this.view;
        if (profileView != null) {
          forest.v("ProfileView setUserData()");
          // The old model and whether content was already shown are captured before the view
          // changes, for the list diff and for logging analytics only once.
          ProfileView.UiModel oldModel = profileView.uiModel;
          boolean contentWasShown = profileView.binding.swipeableContent.isContentShown();
          profileView.uiModel = uiModel;
          if (uiModel.error() != null) {
            // Operations: 2 = load, 3/4 = (un)bookmark, 5/6 = (un)block.
            int strRes;
            // A load error with no user anywhere reads "error loading", and one with an earlier
            // user reads "error refreshing". Codes other than 2 through 6 throw, but models with
            // errors are made only with those codes.
            switch (profileView.uiModel.statusCode()) {
              case 2:
                strRes =
                    (profileView.uiModel.loadUserResult() == null
                        || profileView.uiModel.loadUserResult().user == null) ?
                        R.string.profile_error_loading :
                        R.string.profile_error_refreshing;
                break;
              case 3:
                strRes = R.string.error_bookmarking_user;
                break;
              case 4:
                strRes = R.string.error_unbookmarking_user;
                break;
              case 5:
                strRes = R.string.profile_error_blocking_user;
                break;
              case 6:
                strRes = R.string.profile_error_unblocking_user;
                break;
              default:
                throw new IllegalStateException(
                    "Unsupported operation: " + profileView.uiModel.statusCode());
            }
            // The error may map to a more specific message; -1 means nothing is shown.
            strRes = ThrowableUiKt.getErrorMessageRes(profileView.uiModel.error(), strRes);
            if (strRes != -1) {
              switch (profileView.uiModel.statusCode()) {
                case 2:
                  // If content is already on screen, a snackbar keeps it visible; otherwise the
                  // whole content area switches to the error message.
                  if (profileView.binding.swipeableContent.isContentShown()) {
                    AlertNotifier.createPositionedSnackbar(profileView, strRes, false, -1.0f);
                  } else {
                    profileView.binding.swipeableContent.showError(
                        profileView.getContext().getString(strRes));
                  }
                  break;
                case 3:
                case 4:
                  AlertNotifier.showSnackbarWithAction(profileView,
                      profileView.uiModel.statusCode() == 3 ? R.string.error_bookmarking_user
                          : R.string.error_unbookmarking_user,
                      com.fentevia.mobile.android.R.string.action_retry,
                      // Retry runs the same (un)bookmark again.
                      v -> profileView.presenter.toggleBookmark(profileView.uiModel.loadUserResult().user),
                      false);
                  break;
                case 5:
                case 6:
                  AlertNotifier.showSnackbarWithAction(profileView,
                      profileView.uiModel.statusCode() == 5 ? R.string.profile_error_blocking_user
                          : R.string.profile_error_unblocking_user,
                      com.fentevia.mobile.android.R.string.action_retry,
                      // Retry runs the same (un)block again.
                      v -> profileView.presenter.toggleBlock(profileView.uiModel.loadUserResult().user), false);
                  break;
              }

            }
          }
          // Rendering needs both a user and items; the initial model restored from memory has no
          // items, so the screen waits for the first mapped result.
          if ((profileView.uiModel.loadUserResult() != null
              && profileView.uiModel.items() != null)) {
            User user = profileView.uiModel.loadUserResult().user;
            // A user found deleted shows a long toast and leaves the screen; nothing else is
            // rendered.
            if (user.isDeleted()) {
              forest.d("Profile deleted user, going back.");
              Toast.makeText(profileView.getContext().getApplicationContext(),
                  R.string.user_no_longer_member, Toast.LENGTH_LONG).show();
              profileView.flowPath.goBack();
            } else {
              profileView.updateMenu();

              // A feedback without an experience asks about the stay as host or as surfer,
              // depending on isHostMe; one with an experience uses the reference text. The
              // snackbar stays until dismissed.
              PostTripFeedback feedback = profileView.uiModel.feedback();
              if (feedback != null) {
                AlertNotifier.showActionSnackbar(profileView, feedback.getExperience() == null ?
                        feedback.isHostMe() ?
                            profileView.getContext()
                                .getString(R.string.dashboard_post_trip_feedback_stay_host,
                                    feedback.getOtherUserDisplayName()) :
                            profileView.getContext().getString(
                                R.string.dashboard_post_trip_feedback_stay_surfer,
                                feedback.getOtherUserDisplayName())
                        : profileView.getContext()
                            .getString(R.string.dashboard_post_trip_feedback_reference_text,
                                feedback.getOtherUserDisplayName()),
                    R.string.profile_action_feedback,
                    // The action opens the post-trip steps for this member.
                    v -> profileView.flowPath.goTo(new RecommendScreen(args.userId)),
                    false, Snackbar.LENGTH_INDEFINITE);
              }

              if (!profileView.presenter.isOwnProfile) {
                profileView.updateBlockMenuItem();
              }
              // Successful operations show their own confirmation: 5 and 6 name the member in an
              // info snackbar, 3 and 4 show a positioned one.
              if ((profileView.uiModel.error() == null) && ((profileView.uiModel.statusCode() == 5)
                  || (profileView.uiModel.statusCode() == 6))) {
                AlertNotifier.showInfoSnackbar(profileView,
                    profileView.uiModel.statusCode() == 5 ? profileView.getContext().getString(
                        R.string.profile_blocking_user_complete, user.getPublicName())
                        : profileView.getContext().getString(
                            R.string.profile_unblocking_user_complete, user.getPublicName()));
              }
              if ((profileView.uiModel.error() == null) && (
                  (profileView.uiModel.statusCode() == 3) || (profileView.uiModel.statusCode() == 4))) {
                AlertNotifier.createPositionedSnackbar(profileView,
                    profileView.uiModel.statusCode() == 3 ? R.string.bookmarking_user_complete
                        : R.string.unbookmarking_user_complete, false, -1.0f);
              }
              // With an earlier rendered model, the old and new models go to the view's relay as a
              // pair for diffing; otherwise the adapter is filled directly.
              if ((oldModel != null && oldModel.loadUserResult() != null)
                  && (oldModel.items() != null)) {
                Pair<ProfileView.UiModel, ProfileView.UiModel> pair =
                    new Pair<>(oldModel, profileView.uiModel);
                profileView.userRelay.accept(pair);
              } else {
                profileView.adapter.user = profileView.uiModel.loadUserResult().user;
                profileView.adapter.setItems(profileView.uiModel.items());
              }
              ButtonBarState buttonBarState = profileView.uiModel.buttonBarState();
              // The panel shows only when neither side has blocked the other and the screen is not
              // a guest view; otherwise it is made invisible, keeping its space in the layout.
              boolean blockedByUser = user.getBlockedBy() != BaseUser.BlockedBy.NONE;
              if ((!blockedByUser) && !profileView.args.showAsGuest) {
                profileView.binding.messagePanel.setVisibility(View.VISIBLE);
                // On one's own profile the panel becomes a completeness bar at the user's
                // percentage, with the visit and message buttons hidden.
                if (buttonBarState == Presenter.ButtonBarState.COMPLETENESS) {
                  profileView.binding.completenessBar.setProgress(
                      user.getCompleteness().getPercent());
                  profileView.binding.completenessBar.setVisibility(View.VISIBLE);
                  profileView.binding.messagePanel.setBackgroundResource(0);
                  profileView.binding.visitButton.setVisibility(View.GONE);
                  profileView.binding.messageSeparator.setVisibility(View.GONE);
                  profileView.binding.messageButton.setVisibility(View.GONE);
                } else {
                  // The private-message menu item is hidden for every other state; only REQUEST
                  // from a RequestContext shows it again, in place of the message button.
                  if (profileView.privateMessageMenuItem != null) {
                    profileView.privateMessageMenuItem.setVisible(false);
                  }
                  profileView.binding.messagePanel.setBackgroundColor(
                      profileView.getContext().getResources()
                          .getColor(com.fentevia.mobile.android.R.color.cs_blue));
                  profileView.binding.completenessBar.setVisibility(View.GONE);
                  switch (buttonBarState) {
                    case EXISTING:
                      profileView.binding.visitButton.setText(
                          R.string.profile_view_existing_messages_button);
                      profileView.binding.messageSeparator.setVisibility(View.GONE);
                      profileView.binding.messageButton.setVisibility(View.GONE);
                      break;
                    case MESSAGE_ONLY:
                      profileView.binding.visitButton.setText(
                          R.string.profile_send_message_button);
                      profileView.binding.messageSeparator.setVisibility(View.GONE);
                      profileView.binding.messageButton.setVisibility(View.GONE);
                      break;
                    case SPLIT_OFFER:
                      profileView.binding.visitButton.setText(
                          R.string.profile_offer_couch_button);
                      // SPLIT_OFFER changes only the visit label; the separator and message button
                      // keep their previous visibility.
                      break;
                    case REQUEST:
                      profileView.binding.visitButton.setText(
                          R.string.profile_request_couch_button);
                      if (profileView.args.searchContext instanceof RequestContext) {
                        profileView.privateMessageMenuItem.setVisible(true);
                        profileView.binding.messageSeparator.setVisibility(View.GONE);
                        profileView.binding.messageButton.setVisibility(View.GONE);
                      }
                      break;
                    default:
                      break;
                  }
                }
              } else {
                profileView.binding.messagePanel.setVisibility(View.INVISIBLE);
              }
              // Content shows only after a non-deleted user is rendered; other members' profiles
              // let the container take focus before its children.
              profileView.binding.swipeableContent.showContent();
              if (!profileView.presenter.isOwnProfile) {
                profileView.binding.contentContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
              }
            }
          }

          // Logged once per screen, on the first model with a user while content was not yet
          // shown, including a failed first load after a user was restored from memory. Example: a
          // load started 1.5 s earlier reports process_time 1500.
          LoadUserResult loadUserResult = uiModel.loadUserResult();
          if ((!contentWasShown) && (loadUserResult != null)) {
            long elapsedNanos = System.nanoTime() - Presenter.this.loadStartNanos;
            long elapsedTime = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
            // Sized for the five keys below; network_speed is added only when the request speed is
            // known.
            Bundle params = new Bundle(5);
            params.putString("id", args.userId);
            if (isOwnProfile) {
              params.putString("type", "mine");
            } else {
              params.putString("type", "other");
            }
            params.putString("data_source",
                UiAnalyticsKt.analyticsName(loadUserResult.dataSource));
            if (loadUserResult.speed != null) {
              params.putLong("network_speed", loadUserResult.speed);
            }
            params.putLong("process_time", elapsedTime);
            analytics.logEvent(params, "view_profile_data");
          }
        }
      }
    }

    /**
     * The registration key is a fresh random UUID on each scope entry, so every entry gets its own
     * launcher; onExitScope unregisters it.
     */
    @Override
    public final void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // A photo picked from the system picker opens the upload screen with that one photo.
      this.photoPicker = this.activityPresenter.getActivity()
          .getActivityResultRegistry().register(UUID.randomUUID().toString(),
              new ActivityResultContracts.GetContent(),
              // A picked photo opens the upload step with it; closing the picker changes nothing.
              uri -> {
                if (uri != null) {
                  activityPresenter.flowPath.goTo(new PhotoUploadScreen(null, null,
                      Collections.singletonList(new PhotoUploadScreen.Presenter.PhotoToUpload(true, (android.net.Uri) uri))));
                }
              });
      // A returned user replaces the saved user; a returned positive or negative reference adds
      // one to the saved user's count, e.g. 4 becomes 5. A result with neither stays pending, and
      // a reference needs a saved user.
      Data saved = this.presenterState;
      ProfileResult result = saved.pendingResult;
      if (result != null) {
        User resultUser = result.user;
        if (resultUser != null) {
          saved.uiState = saved.uiState.withUser(resultUser);
          saved.pendingResult = null;
        } else {
          Reference reference = result.reference;
          if (reference != null) {
            switch (reference.getExperience()) {
              case POSITIVE:
              case NEGATIVE:
                saved.uiState.user().setReferenceCount(
                    saved.uiState.user().getReferenceCount().intValue() + 1);
                break;
              default:
                break;
            }
            saved.pendingResult = null;
          }
        }
      }

      // The starting model has status 1, no error and no items, and carries the saved user as a
      // MEMORY result when there is one.
      ProfileView.UiSavedState savedState = saved.uiState;
      LoadUserResult loadUserResult;
      if (savedState.user() != null) {
        loadUserResult = new LoadUserResult(DataSource.MEMORY, savedState.user(), false, null);
      } else {
        loadUserResult = null;
      }
      AutoValue_ProfileView_UiModel initValue = new AutoValue_ProfileView_UiModel(1, null,
          loadUserResult, null, false, savedState.feedback(), null);
      // A new model without a user (an error) keeps the loaded user, items, button bar and
      // feedback of the previous one, so retries and snackbars still find the user.
      io.reactivex.functions.BiFunction<ProfileView.UiModel, ProfileView.UiModel, ProfileView.UiModel>
          accumulator = (previous, next) -> next.loadUserResult() != null ? next
              : new AutoValue_ProfileView_UiModel(next.statusCode(), next.error(),
                  previous.loadUserResult(), previous.buttonBarState(), next.isLoading(),
                  previous.feedback(), previous.items());
      // scan emits the starting model first, then one folded model per relay value; subscribeWith
      // returns the observer itself, which is also the disposable.
      Disposable disposable =
          (Disposable) this.modelRelay.scan(initValue, accumulator).subscribeWith(new UserObserver());
      CompositeDisposable disposables = this.disposables;
      disposables.add(disposable);
      Scheduler scheduler = AndroidSchedulers.mainThread();
      // The BehaviorSubject replays its latest value, so a fresh subscription sets the refresh
      // indicator at once; views detached in between are skipped.
      disposables.add(
          this.loadingSubject
              .observeOn(scheduler)
              .subscribe(loading -> {
                ProfileView view = getView();
                if (view != null) {
                  view.binding.swipeableContent.setRefreshing(loading);
                }
              }, RxUtils.createEmptyAction()));
    }

    @Override
    public final void onExitScope() {
      super.onExitScope();
      this.disposables.clear();
      this.photoPicker.unregister();
      this.picasso.cancelTag("ProfileScreen");
    }

    /**
     * Blocks when the viewer has not blocked this member (operation 5), else unblocks (operation
     * 6). The cached user URL is invalidated, e.g. one ending in "/users/42", the new user is
     * saved and mapped, and failures become error models for the retry snackbar.
     */
    public final void toggleBlock(User user) {
      final boolean block = user.getBlockedBy() != BaseUser.BlockedBy.ME;
      int operation = block ? 5 : 6;
      showErrorRes(block ? R.string.profile_blocking_user : R.string.profile_unblocking_user);
      FenteviaServiceAPI fenteviaServiceAPI = this.api;

      Disposable disposable =
          (block ? fenteviaServiceAPI.blockUser(user.getId(), "")
                  : fenteviaServiceAPI.unblockUser(user.getId())).subscribeOn(Schedulers.io())
              // The cached copy of the user is stale now.
              .flatMap(RxUtils.wrapConsumer(
                  blocked -> httpCache.invalidateUrlsEndingWith("/users/" + blocked.getId())))
              .flatMap(RxUtils.wrapConsumer(blocked -> presenterState.uiState =
                  presenterState.uiState.withUser(blocked)))
              .map(blocked -> new Pair<>(operation, new LoadUserResult(DataSource.NETWORK, blocked,
                  blocked.getExistingConversationId() != null, null)))
              .map(uiModelMapper)
              .onErrorReturn(error -> operationErrorModel(operation, error))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  modelRelay,
                  RxUtils.createEmptyAction()
              );
      this.disposables.add(disposable);
    }

    /**
     * Sends a friend request; unlike block and bookmark it does not use the relay. Success
     * invalidates the cached user, logs an event, shows a snackbar if a view is attached and
     * reloads the profile; failure shows a snackbar unless no view is attached or the message is
     * -1.
     */
    public final void sendInvitation(User user) {
      showError(application.getResources().getString(R.string.profile_send_invitation_progress));
      String id = user.getId();
      FriendStatusRequest request = new FriendStatusRequest(FriendStatusRequest.Status.REQUEST);
      Disposable disposable =
          this.api.updateFriendStatus(id, request).subscribeOn(Schedulers.io())
              // The friend status of the cached user changed.
              .flatMap(RxUtils.wrapConsumer(
                  response -> httpCache.invalidateUrlsEndingWith("/users/" + id)))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(response -> {
                hideProgress();
                analytics.logSimpleEvent("invitefriend");
                ProfileView view = getView();
                if (view != null) {
                  AlertNotifier.showInfoSnackbar(view, application.getString(
                      R.string.profile_send_invitation_success));
                }
                loadContent();
              }, error -> {
                hideProgress();
                ProfileView view = getView();
                // -1 marks account states that the app handles elsewhere.
                int messageRes = ThrowableUiKt.getErrorMessageRes(error,
                    R.string.profile_send_invitation_failure);
                if (view != null && messageRes != -1) {
                  AlertNotifier.showSnackbar(view, messageRes);
                }
              });
      this.disposables.add(disposable);
    }

    /**
     * Bookmarks when the user is not bookmarked (operation 3), else unbookmarks (operation 4),
     * then invalidates the cached user, saves the new user and emits its mapped model, or an error
     * model with the same operation so a retry repeats it.
     */
    public final void toggleBookmark(User user) {
      final boolean bookmark = !user.isBookmarked();
      int operation = bookmark ? 3 : 4;
      FenteviaServiceAPI fenteviaServiceAPI = this.api;
      Observable observable = (bookmark ? fenteviaServiceAPI.bookmarkUser(user.getId())
              : fenteviaServiceAPI.unBookmarkUser(user.getId())).subscribeOn(Schedulers.io())
          .flatMap(RxUtils.wrapConsumer(
              bookmarked -> httpCache.invalidateUrlsEndingWith("/users/" + bookmarked.getId())))
          .flatMap(RxUtils.wrapConsumer(bookmarked -> presenterState.uiState =
              presenterState.uiState.withUser(bookmarked)))
          .map(bookmarked -> new Pair<>(operation, new LoadUserResult(DataSource.NETWORK,
              bookmarked, bookmarked.getExistingConversationId() != null, null)))
          .map(uiModelMapper)
          .onErrorReturn(error -> operationErrorModel(operation, error))
          .observeOn(AndroidSchedulers.mainThread());
      io.reactivex.functions.Consumer<Throwable> onError = RxUtils.createEmptyAction();
      Disposable disposable = observable.subscribe(this.modelRelay, onError);
      this.disposables.add(disposable);
    }

    /**
     * Needs an attached view; reattaches the popups dropped in takeView and starts a load, so each
     * onLoad sends a new request.
     */
    @Override
    public final void onLoad(Bundle savedInstanceState) {
      ProfileView view = this.view;
      if (view == null) {
        return;
      }
      this.reportUserPopup.takeView(view.getReportUserPopup());
      this.completenessPopup.takeView(view.getCompletenessPopup());
      this.confirmerPopup.takeView(view.getConfirmerPopup());
      loadContent();
    }
  }
}
