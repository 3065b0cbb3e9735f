/*
 * Shows a paged list of events found around a search location, and can be written to and restored
 * from a Parcel. The screen owns one Data, which holds the event list, the search location and any
 * pending event change, and one LocationArgs. DaggerModule exposes both, so the Presenter and the
 * view work on the screen's own objects. Results from other screens arrive in onScreenResult, and
 * the Presenter applies a parked event change in its onLoad. The Presenter fetches the first page
 * in refreshEvents and later pages through LoadMoreHelper calling load, with nextPageKey deciding
 * from each 25-event page whether another page exists.
 */
package com.fentevia.mobile.ui.search.events;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.SearchEvent;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.places.Prediction;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.GeoLocationManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.PaginationData;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.search.LocationArgs;
import com.fentevia.mobile.ui.search.SearchLocationArguments;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.view.places.AutoCompleteAndroidLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteHomeLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteNoLocation;
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.gms.location.LocationRequest;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Singleton;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

@Layout(R.layout.screen_search_events)
@KeyboardOptions(
    adjustPan = true
)
public class SearchEventsScreen extends PersistentScreen implements Blueprint, ScreenResultListener, Parcelable {
  /**
   * Shared by reference through DaggerModule, so changes the Presenter makes to items or location
   * are what gets parceled with the screen.
   */
  public final Data data;
  public final LocationArgs locationArgs;

  public SearchEventsScreen() {
    data = new Data();
    locationArgs = new LocationArgs();
  }

  public SearchEventsScreen(Prediction prediction) {
    this();
    // A screen opened from a place prediction starts with that prediction as its location
    // argument, while data.location stays unset.
    locationArgs.location = new AutoCompletePredictionLocation(prediction);
  }

  @Override public final Object getDaggerModule() {
    // Each call creates a new module, but the module reads this screen's fields, so every instance
    // provides the same Data and LocationArgs.
    return new DaggerModule();
  }

  @Override public final String getMortarScopeName() {
    return this.getClass().getName();
  }

  @Override public final void onScreenResult(Object result) {
    if (result == null) {
      return;
    }
    // Only two result types are handled: an event change is parked in data until the Presenter's
    // onLoad applies it, and an autocomplete location replaces the location argument; any other
    // result is dropped.
    if (result instanceof EventDetailsScreen.Presenter.EventChange) {
      data.eventChange = (EventDetailsScreen.Presenter.EventChange) result;
    } else if (result instanceof AutoCompleteLocation) {
      locationArgs.location = (AutoCompleteLocation) result;
    }
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SearchEventsScreen that = (SearchEventsScreen) o;

    // Data.equals compares only location, so two screens with different event lists but equal
    // locations and location arguments are equal.
    return data.equals(that.data)
        && locationArgs.equals(that.locationArgs);
  }

  @Override public final int hashCode() {
    return Objects.hash(data, locationArgs);
  }

  @Override public final void writeToParcel(Parcel dest, int flags) {
    // The write order must mirror the Parcel constructor, which reads data and then locationArgs
    // after super(in).
    dest.writeSparseArray(viewState);
    dest.writeParcelable(data, 0);
    dest.writeParcelable(locationArgs, 0);
  }

  @Override public final int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchEventsScreen> CREATOR =
      new Parcelable.Creator<SearchEventsScreen>() {
        @Override
        public SearchEventsScreen createFromParcel(Parcel in) {
          return new SearchEventsScreen(in);
        }

        @Override
        public SearchEventsScreen[] newArray(int size) {
          return new SearchEventsScreen[size];
        }
      };

  public SearchEventsScreen(Parcel in) {
    super(in);
    // Data is nested in this class, so the screen's class loader can also find it.
    data = in.readParcelable(SearchEventsScreen.class.getClassLoader());
    locationArgs = in.readParcelable(LocationArgs.class.getClassLoader());
  }

  /**
   * Paging state and events come from PaginationData; this class adds the search location and an
   * event change waiting to be applied.
   */
  public static class Data extends PaginationData<SearchEvent> {
    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
      @Override
      public Data createFromParcel(Parcel in) {
        Data data = new Data(in);
        // location is read after the PaginationData fields, matching writeToParcel, which writes
        // it after super.writeToParcel; eventChange is neither written nor read, so a restored
        // Data has no change pending.
        data.location = in.readParcelable(AutoCompleteLocation.class.getClassLoader());
        return data;
      }

      @Override
      public Data[] newArray(int size) {
        return new Data[size];
      }
    };

    public AutoCompleteLocation location;
    public EventDetailsScreen.Presenter.EventChange eventChange;

    public Data() {
    }

    public Data(Parcel in) {
      super(in);
    }

    @Override public final boolean equals(Object o) {
      if (this == o) return true;

      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      Data that = (Data) o;

      // Only location takes part in equality and hashing; items, paging state and eventChange are
      // ignored.
      return Objects.equals(location, that.location);
    }

    @Override public final int hashCode() {
      return Objects.hash(location);
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeParcelable(location, flags);
    }

    @Override public final int describeContents() {
      return 0;
    }
  }

  @com.fentevia.mobile.dagger.Module
  public
  class DaggerModule {
    Data providesData() {
      // Returns the screen's own Data rather than a copy, so state the Presenter writes stays with
      // the screen.
      return data;
    }

    public LocationArgs provideArgs() {
      return locationArgs;
    }
  }

  /**
   * Implements DoLoadMore so that LoadMoreHelper calls load with a string page number for each
   * further page.
   */
  @Singleton public static class Presenter extends BaseViewPresenter<SearchEventsView>
      implements LoadMoreHelper.DoLoadMore<String, Response<List<SearchEvent>>> {
    public final FenteviaServiceAPI api;
    public final Data screenData;
    public final CsAccount account;
    public final LoadMoreHelper loadMoreHelper;
    public final AutoCompleteHomeLocation homeLocation;
    public final Picasso picasso;
    public final GeoLocationManager locationManager;
    public final Retrofit retrofit;
    public final Consumer<Throwable> popupListener = RxUtils.createEmptyAction();
    /**
     * Kept so that onExitScope can dispose the location request; it stays null until
     * requestLocation runs.
     */
    public ConsumerSingleObserver locationSubscription;
    public Disposable searchSubscription;
    /**
     * Set by requestLocation and cleared by whichever location callback runs.
     */
    public boolean requestingLocation;
    public AutoCompleteAndroidLocation androidLocation;

    public Presenter(CsApp app, MainActivityBlueprint.Presenter activityPresenter,
        FenteviaServiceAPI api, Data data,
        Picasso picasso, GeoLocationManager locationManager,
        Retrofit retrofit, CsAccount csAccount) {
      super(app, activityPresenter);
      // Further pages pass through toPageResult, which computes their next page key.
      Function<Response<List<SearchEvent>>, Observable<LoadMoreHelper.ResponseResult<List<SearchEvent>>>> loadMoreCallback =
          this::toPageResult;
      screenData = data;
      this.picasso = picasso;
      this.locationManager = locationManager;
      this.retrofit = retrofit;
      loadMoreHelper = new LoadMoreHelper<>(this, loadMoreCallback);
      this.api = api;
      this.account = csAccount;
      User user = csAccount.user;
      // Without a signed-in user there is no home location, so onLocationError falls back to
      // AutoCompleteNoLocation.
      homeLocation = user == null ? null : AutoCompleteHomeLocation.create(user.getAddress());
    }

    @Override public final void onLoad(Bundle savedInstanceState) {
      // Apply a join or leave made on the event details screen to the listed event
      if (screenData.eventChange != null) {
        final String eventId = screenData.eventChange.event.getId();
        SearchEvent event = null;
        // Linear search by id that updates only the first match; if the event is no longer listed,
        // the early return skips the reset below and the change stays pending.
        for (int i = 0, size = screenData.items.size(); i < size; i++) {
          if (screenData.items.get(i).getId().equals(eventId)) {
            event = screenData.items.get(i);
            break;
          }
        }
        if (event == null) {
          return;
        }

        // Example: an event listed with 10 participants shows 11 after JOINED or 9 after LEFT; any
        // other change type leaves the count unchanged.
        switch (screenData.eventChange.type) {
          case JOINED:
            event.setParticipantCount(event.getParticipantCount() + 1);
            break;
          case LEFT:
            event.setParticipantCount(event.getParticipantCount() - 1);
            break;
        }
        screenData.hasMore = loadMoreHelper.hasMore();
        screenData.eventChange = null;
      }
    }

    @Override public final void onExitScope() {
      super.onExitScope();
      // Either subscription may still be null if no location request or search was ever started.
      if (locationSubscription != null) {
        DisposableHelper.dispose(locationSubscription);
      }
      if (searchSubscription != null) {
        searchSubscription.dispose();
      }
      // Cancels any Picasso requests that carry this tag.
      picasso.cancelTag("SearchEventsScreen.List");
    }

    /**
     * The integer goes to refreshSearchEvents where load passes its page number, and nextPageKey
     * counts from it: with 1 and a full page of 25, the helper's next key becomes "2".
     */
    public final void refreshEvents(final Integer location) {
      SearchLocationArguments args = new SearchLocationArguments(screenData.location);
      String bounds = args.getBbox();
      String latlon = args.getLatLng();
      Observable<Response<List<SearchEvent>>> responseObservable =
          api.refreshSearchEvents(bounds, latlon, location, 25);
      // A search still in flight is disposed first, so an older response cannot overwrite a newer
      // list.
      if (searchSubscription != null) {
        searchSubscription.dispose();
      }
      // The paging key reaches loadMoreHelper inside flatMap, before the switch to the main
      // thread, so it is already set when showFirstPage reads hasMore.
      searchSubscription = responseObservable
          .compose(RetrofitUtils.transformer(retrofit))
          .flatMap(
              RxUtils.wrapConsumer(response -> loadMoreHelper.setLoadParams(null, nextPageKey(location, response))))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              this::showFirstPage,
              this::showLoadError);
    }

    public final void requestLocation() {
      requestingLocation = true;
      LocationRequest request = LocationRequest.create()
          .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
          .setInterval(500);
      // Passed with the timeout to observeLocationWithFallback; their units and meaning belong to
      // GeoLocationManager.
      int count = 5;
      long timeout = 30;
      locationSubscription = (ConsumerSingleObserver) locationManager
          .observeLocationWithFallback(request, timeout, count)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              this::onLocationFound,
              this::onLocationError);
    }

    /**
     * Next page key after a page of the given number: the following page number while the page came
     * back full (25 events), null at the end.
     */
    static String nextPageKey(int page, Response<List<SearchEvent>> response) {
      List<SearchEvent> events = response.body();
      // Example: page 1 with 25 events gives "2", while page 3 with 12 events, or a null body,
      // gives null, which ends paging.
      return events != null && events.size() == 25 ? String.valueOf(page + 1) : null;
    }

    /** Maps a further page for LoadMoreHelper: the helper's key is the page just loaded. */
    Observable<LoadMoreHelper.ResponseResult<List<SearchEvent>>> toPageResult(Response<List<SearchEvent>> response) {
      // Example: after page "2" is loaded, a full page yields "3"; Integer.parseInt needs
      // loadMoreHelper.key to hold a page number, and a non-numeric key makes this mapping throw.
      return Observable.just(new LoadMoreHelper.ResponseResult<>(
          nextPageKey(Integer.parseInt(loadMoreHelper.key), response), response.body()));
    }

    /** A refreshed first page replaces the listed events. */
    void showFirstPage(Response<List<SearchEvent>> response) {
      List<SearchEvent> events = response.body();
      // The list is cleared even when the body is null, so an empty response empties the screen.
      screenData.items.clear();
      if (events != null) {
        screenData.items.addAll(events);
      }
      screenData.hasMore = loadMoreHelper.hasMore();
      SearchEventsView view = getView();
      // screenData is updated even when no view is attached when the response arrives.
      if (view != null) {
        view.refreshing = false;
        // The adapter receives a copy of items, so later changes to screenData.items do not reach
        // it until the next setPage.
        view.adapter.setPage(new ArrayList<Object>(screenData.items), screenData.hasMore);
      }
    }

    void showLoadError(Throwable error) {
      Timber.e(error, "Error while searching events");
      SearchEventsView view = getView();
      if (view != null) {
        view.refreshing = false;
        // The adapter maps the error to a string resource id, which is resolved here.
        view.binding.swipeableContent.showError(
            view.getResources().getString(view.adapter.getErrorMessage(error)));
      }
    }

    /** The device location becomes the search location. */
    void onLocationFound(Location location) {
      requestingLocation = false;
      androidLocation = new AutoCompleteAndroidLocation(null, location);
      SearchEventsView view = getView();
      if (view != null) {
        // The fix goes to the view rather than into screenData; what follows depends on
        // SearchEventsView.applyLocation.
        view.applyLocation(androidLocation);
      }
    }

    /** Without a device location the search falls back to the home location, else to no location. */
    void onLocationError(Throwable error) {
      Timber.w(error, "Error while getting current location");
      requestingLocation = false;
      SearchEventsView view = getView();
      if (view != null) {
        view.applyLocation(homeLocation == null ? new AutoCompleteNoLocation() : homeLocation);
      }
    }

    @Override public final void onPermissionsResult(int requestCode, String[] permissions, int[] result) {
      switch (requestCode) {
        // Only request code 12 is handled; if permission is denied, no location is requested and
        // requestingLocation keeps its value.
        case 12:
          if (PlatformUtils.arePermissionsGranted(permissions, result)) {
            requestLocation();
          }
          break;
      }
    }

    @Override public final Observable<Response<List<SearchEvent>>> load(String o, String cursor) {
      SearchLocationArguments args = new SearchLocationArguments(screenData.location);
      String bounds = args.getBbox();
      String latlon = args.getLatLng();
      // The cursor is a page number string from nextPageKey; a non-numeric value makes parseInt
      // throw.
      int intCursor = Integer.parseInt(cursor);
      // Returns the stream without subscribing to it; LoadMoreHelper receives it as the result of
      // load.
      return api.searchEvents(bounds, latlon, intCursor, 25)
          .compose(RetrofitUtils.transformer(retrofit));
    }
  }
}
