/*
 * Drives the explore screen: it picks a location, calls the explore service for it, and turns each
 * result into a UiModel for the view. onPresenterEnter must run before onUiEvent, because it
 * consumes any prediction handed back from location entry and builds the lateinit uiModel stream
 * from eventRelay. executeExplore chains location sources as Maybes (the picked prediction, the
 * last saved request, the device location, the profile home address) and pushes explore results
 * into eventRelay. Those sources also set the shared coordinates field, which
 * buildSearchPrediction later combines with exploreLocation and the stored title to pass a
 * location to the search screens.
 */
package com.fentevia.mobile.ui.search

import android.Manifest
import android.content.Context
import android.os.Bundle
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.ExploreEvent
import com.fentevia.api.cs.model.ExploreHost
import com.fentevia.api.cs.model.ExploreLocation
import com.fentevia.api.cs.model.ExploreRequest
import com.fentevia.api.cs.model.ExploreResponse
import com.fentevia.api.cs.model.ExploreTraveler
import com.fentevia.api.cs.model.places.Coordinates
import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.api.util.RetrofitUtils
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GeoLocationManager
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BasePresenter
import com.fentevia.mobile.ui.search.events.SearchEventsScreen
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.util.Consumable
import com.fentevia.mobile.util.LocationUtils
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.google.android.gms.location.LocationRequest
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import retrofit2.HttpException
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Implements CoroutineScope with the injected dispatcher as its context, so launch and rxMaybe in
 * this class run on that dispatcher.
 */
@Singleton class ExplorePresenter @Inject constructor(
  private val app: CsApp,
  private val mainPresenter: MainActivityBlueprint.Presenter,
  private val activityOwner: ActivityOwner,
  private val flow: FlowPath,
  private val backResult: Consumable<Prediction>,
  private val analytics: Analytics,
  private val csAccount: CsAccount,
  private val gson: Gson,
  private val locationManager: GeoLocationManager,
  private val serviceApi: FenteviaServiceAPI,
  private val retrofit: Retrofit,
  private val args: ExploreScreen.Args,
  override val coroutineContext: CoroutineDispatcher
) : BasePresenter(), CoroutineScope {

  /**
   * Built in onPresenterEnter; replays the latest UiModel to each new subscriber, starting with an
   * in-progress model.
   */
  lateinit var uiModel: Observable<UiModel>
  /**
   * Set from each successful explore response; read for the analytics search text and to fill in
   * names and bboxes in buildSearchPrediction.
   */
  private var exploreLocation: ExploreLocation? = null
  /**
   * When set, executeExplore explores this pick before trying any fallback source.
   */
  private var prediction: Prediction? = null

  /**
   * Last point resolved by any location source. It is volatile because the saved-request source
   * sets it inside rxMaybe on the injected dispatcher, which may not be the main thread that reads
   * it.
   */
  @Volatile private var coordinates: Coordinates? = null

  /**
   * Holds the current location-to-explore chain; executeExplore disposes it before starting
   * another, so only one chain feeds eventRelay at a time.
   */
  private var locationDisposable: Disposable = Disposables.empty()
  private var permissionDisposable: Disposable = Disposables.empty()
  private var uiModelDisposable: Disposable = Disposables.empty()

  /**
   * Every Result goes through this relay; a relay never terminates, so an explore chain that
   * finishes does not complete uiModel.
   */
  private val eventRelay = PublishRelay.create<Result>()
  /**
   * switchMap drops the in-flight call when a new request arrives. Each call emits InFlight, then
   * Success with the body or Failure. A non-2xx response is turned into an HttpException, so it
   * lands in Failure rather than Success.
   */
  private val exploreCall =
    ObservableTransformer<ExploreRequest, Result.OnExploreResult> { requests ->
      requests.switchMap { request ->
        serviceApi.explore(request.latLng, request.bbox)
          .compose(RetrofitUtils.errorTransformer(retrofit))
          .flatMap { response ->
            if (response.isSuccessful) Single.just(response) else Single.error(HttpException(response))
          }
          .map<Result.OnExploreResult> { Result.OnExploreResult.Success(it.body()!!) }
          .onErrorReturn { Result.OnExploreResult.Failure(it) }
          .observeOn(AndroidSchedulers.mainThread())
          .toObservable()
          .startWith(Result.OnExploreResult.InFlight)
      }
    }

  companion object {
    /**
     * Eight hours in minutes (480), passed to observeLocationWithFallback.
     */
    private val exploreCacheMinutes = TimeUnit.HOURS.toMinutes(8)
  }

  override fun onPresenterEnter() {
    // Consume the pending prediction
    prediction = backResult.value as Prediction?
    backResult.value = null

    prediction?.let { p ->
      val loc = p.name
      // Remember the title of the selected location
      val exploreTitlePrefs =
        app.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
      // apply writes to disk asynchronously, but the read just below still sees the new title,
      // since SharedPreferences updates its in-memory copy at once.
      with(exploreTitlePrefs.edit()) {
        putString("exploreTitle", loc)
        apply()
      }
    }

    val exploreTitlePrefs =
      app.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
    // Read once per enter; every UiModel the stream builds uses this captured title until the next
    // enter.
    val title = exploreTitlePrefs.getString("exploreTitle", "").orEmpty()

    // InFlight results are filtered out, so the only progress state is the startWith model.
    // replay(1) keeps the latest model, and autoConnect(1) subscribes to the relay on the first
    // subscriber, keeping that connection so onPresenterExit can cut it.
    uiModel = eventRelay
      .observeOn(AndroidSchedulers.mainThread())
      .filter { it !is Result.OnExploreResult.InFlight }
      .map { rendererEvent ->
        when (rendererEvent) {
          is Result.OnExploreResult.Success -> {
            with(rendererEvent.exploreResponse) {
              exploreLocation = location
              // Prefers the stored title. For example, a title of "" and a location named "Lisbon"
              // gives "Lisbon".
              val exploreTitle = (if (title.isEmpty()) location?.name else title).orEmpty()
              // The location line prefers the picked prediction name, then the response location
              // name, then the stored title.
              val customTitle = prediction?.name ?: location?.name ?: title

              UiModel(
                title = exploreTitle,
                location = customTitle,
                eventsCount = events.count,
                hostsCount = hosts.count,
                travelersCount = travelers.count,
                events = events.top,
                hosts = hosts.top,
                travelers = travelers.top
              )
            }
          }
          is Result.OnExploreResult.InFlight -> error("Impossible")
          is Result.OnExploreResult.Failure -> {
            val errorMsgRes = rendererEvent.throwable.logAndGetErrorMessageRes(
              "ExplorePresenter",
              R.string.explore_error_message,
              false,
              "Explore request for $title"
            )

            // A resource id of -1 gives an empty error message instead of a string lookup.
            UiModel(
              title = title,
              errorMessage = if (errorMsgRes != -1) app.getString(errorMsgRes) else ""
            )
          }
          // No source in the general path gave a location, so the view shows just the title, with
          // no error and no progress.
          Result.OnNoDefaultLocationFound -> {
            UiModel(title = title)
          }
          // The current-location-only path found nothing, so the view shows the location error.
          Result.OnNoCurrentLocationFound -> {
            UiModel(
              title = title,
              errorMessage = app.getString(R.string.location_entry_current_location_error)
            )
          }
        }
      }
      .startWith(
        UiModel(title = title, inProgress = true)
      )
      .replay(1)
      .autoConnect(1) { uiModelDisposable = it }

    // Explore again once the location permission request (code 12) returns
    permissionDisposable = mainPresenter.permissionsResultSubject.subscribe(
      { event ->
        if (event.requestCode == PlatformUtils.LOCATION_PERMISSION_REQUEST_CODE) {
          // This runs whether the permission was granted or denied; without it,
          // getCurrentLocationRequest is empty and the chain moves on to the other sources.
          executeExplore()
        }
      },
      throwOnThrowable()
    )
  }

  /**
   * After disposal, the uiModel built on the next enter reconnects to the relay through its own
   * autoConnect.
   */
  override fun onPresenterExit() {
    permissionDisposable.dispose()
    uiModelDisposable.dispose()

    // Dispose any running location and explore calls
    locationDisposable.dispose()
  }

  /**
   * Each run picks a location and emits into eventRelay; args.onOnlyResolveCurrentLocation chooses
   * between a two-source chain and a four-source chain.
   */
  private fun executeExplore() {
    // Dispose any previous location calls before calling explore request again
    locationDisposable.dispose()

    // If both sources complete empty, defaultIfEmpty emits OnNoCurrentLocationFound, so the view
    // does not stay in progress.
    if (args.onOnlyResolveCurrentLocation) {
      // Explore the last saved or the current location
      locationDisposable = getLastSavedExploreRequest()
        .switchIfEmpty(getCurrentLocationRequest())
        .toObservable()
        .compose(exploreCall)
        .map<Result> { it }
        .defaultIfEmpty(Result.OnNoCurrentLocationFound)
        .subscribe(eventRelay, throwOnThrowable())
    } else {
      // Explore the user-selected location, falling back to the last saved, current and home location
      val userPrediction = prediction
      Timber.d("Maybe for user-selected location")
      // A null pick completes empty, so the next source is tried; a pick is also saved as the last
      // request. The fallback Maybes are built here at once, so getCurrentLocationRequest checks
      // the permission now, but each is subscribed only if every earlier one completed empty.
      val userChosenLocation = Maybe.create<ExploreRequest> { emitter ->
        if (userPrediction == null) {
          emitter.onComplete()
        } else {
          emitter.onSuccess(
            ExploreRequest(mapToRequestParams(userPrediction.coordinates), userPrediction.coordinates.bbox)
          )
        }
      }
        .doOnSuccess { saveLastExploreRequest(it!!) }
        .switchIfEmpty(getLastSavedExploreRequest())
        .switchIfEmpty(getCurrentLocationRequest())
        .switchIfEmpty(getHomeLocationRequest())

      // If all four sources come up empty, the result is OnNoDefaultLocationFound.
      locationDisposable = userChosenLocation
        .toObservable()
        .compose(exploreCall)
        .map<Result> { it }
        .defaultIfEmpty(Result.OnNoDefaultLocationFound)
        .subscribe(eventRelay, throwOnThrowable())
    }
  }

  /**
   * Completes empty when there is no user. Otherwise it uses the profile address coordinates, with
   * no bbox, and records them in coordinates.
   */
  private fun getHomeLocationRequest(): Maybe<ExploreRequest> {
    Timber.d("Maybe for home location, address: ${csAccount.user?.address}")
    return Maybe.create { emitter ->
      val userHomeLocation = csAccount.user
      if (userHomeLocation == null) {
        emitter.onComplete()
      } else {
        // Location entered in profile settings
        val homeCoordinates = Coordinates(userHomeLocation.address.lat, userHomeLocation.address.lng)
        coordinates = homeCoordinates
        emitter.onSuccess(ExploreRequest(mapToRequestParams(homeCoordinates)))
      }
    }
  }

  /**
   * Rounds both axes with precision 2.0 and joins them into the latLng string for the explore
   * call; getLastSavedExploreRequest later splits this string on commas.
   */
  private fun mapToRequestParams(point: Coordinates): String =
    LocationUtils.toLocationString(
      LocationUtils.roundToPrecision(point.lat, 2.0),
      LocationUtils.roundToPrecision(point.lng, 2.0)
    )

  private fun saveLastExploreRequest(request: ExploreRequest) {
    // Launched in this scope, so the JSON encoding and the write run on the injected dispatcher,
    // and doOnSuccess does not wait for them.
    launch {
      app.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
        .edit()
        .apply {
          putString("exploreRequest", gson.toJson(request))
          apply()
        }
      Timber.d("Last explore search saved")
    }
  }

  /**
   * Empty when coarse location permission is missing. Otherwise it asks the location manager for a
   * fix. Errors, timeouts included, are logged and then turned into empty completion, so the chain
   * moves to the next source.
   */
  private fun getCurrentLocationRequest(): Maybe<ExploreRequest> {
    val hasLocationPerms =
      PlatformUtils.hasPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
    Timber.d("Location permission: %s", hasLocationPerms)
    return if (!hasLocationPerms) {
      Maybe.empty()
    } else {
      val locationRequest = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        .setInterval(1000L)
        .setFastestInterval(1000L)
      locationManager.observeLocationWithFallback(
        locationRequest,
        exploreCacheMinutes,
        2
      )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
          // Stored unrounded, while the request string built below is rounded.
          coordinates = Coordinates(it.latitude, it.longitude)
        }
        .map {
          val latLng = LocationUtils.toLocationString(
            LocationUtils.roundToPrecision(it.latitude, 2.0),
            LocationUtils.roundToPrecision(it.longitude, 2.0)
          )
          ExploreRequest(latLng)
        }
        .doOnError {
          if (it is TimeoutException) {
            Timber.w(
              it,
              "Time out while getting current location"
            )
          } else {
            Timber.e(it, "Error while getting current location")
          }
        }
        .toMaybe()
        .onErrorComplete()
    }
  }

  /**
   * A missing key makes the block return null, which rxMaybe turns into empty completion. A saved
   * request also restores coordinates from the first two comma-separated parts of latLng, plus the
   * saved bbox.
   */
  private fun getLastSavedExploreRequest(): Maybe<ExploreRequest> = rxMaybe(coroutineContext) {
    Timber.d("Last explore search load")
    app.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
      .getString("exploreRequest", null)
      ?.let { json -> gson.fromJson(json, ExploreRequest::class.java) }
      ?.also { request ->
        request.latLng.split(",").let { latLonBbox ->
          coordinates = Coordinates(
            latLonBbox[0].toDouble(),
            latLonBbox[1].toDouble(),
            request.bbox
          )
        }
      }
  }

  /**
   * Without a picked prediction, coordinates must already have been set by a location source, or
   * this returns null.
   */
  private fun buildSearchPrediction(): Prediction? {
    // A picked prediction that already has a bbox is returned unchanged; in the other cases, gaps
    // are filled from exploreLocation and the stored title.
    var x = prediction
    val exploreTitlePrefs =
      app.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
    val title = exploreTitlePrefs.getString("exploreTitle", "").orEmpty()
    // Fill in a missing name or bbox from the resolved explore location
    x =
      if (x == null) {
        if (coordinates == null) return null
        // Coordinates that already carry a bbox are used as they are; otherwise the bbox comes
        // from exploreLocation, if there is one.
        if (coordinates!!.bbox != null) {
          Prediction(
            name = exploreLocation?.name ?: title,
            coordinates = coordinates!!
          )
        } else {
          Prediction(
            name = exploreLocation?.name ?: title,
            coordinates = coordinates!!.copy(
              bbox = exploreLocation?.coordinates?.bbox
            )
          )
        }
      } else if (x.coordinates.bbox == null) {
        // For example, a pick with an empty name and no bbox comes back named after
        // exploreLocation (or else the title), carrying exploreLocation's bbox when it has one.
        x.let {
          val location = if (it.name.isEmpty()) exploreLocation?.name ?: title else it.name
          it.copy(name = location, coordinates = it.coordinates.copy(bbox = exploreLocation?.coordinates?.bbox ?: it.coordinates.bbox))
        }
      } else {
        x
      }

    return x
  }

  private fun trackSearchEvent(search: String) {
    // search_text is null until an explore response has set exploreLocation.
    val bundle = Bundle(2)
    bundle.putString("placement", "explore_page")
    bundle.putString("search_text", exploreLocation?.name)
    analytics.logEvent(bundle, search)
  }

  /**
   * The defaults describe an empty, idle screen; progress, no-location and error models set only
   * the title and at most one flag or message.
   */
  data class UiModel(
    val title: String? = null,
    val inProgress: Boolean = false,
    val errorMessage: String? = null,
    val location: String = "",
    val eventsCount: Int = 0,
    val hostsCount: Int = 0,
    val travelersCount: Int = 0,
    val events: List<ExploreEvent> = emptyList(),
    val hosts: List<ExploreHost> = emptyList(),
    val travelers: List<ExploreTraveler> = emptyList()
  )

  sealed class Result {
    sealed class OnExploreResult : Result() {
      data class Success(val exploreResponse: ExploreResponse) : OnExploreResult()
      data class Failure(val throwable: Throwable) : OnExploreResult()

      object InFlight :
        OnExploreResult()
    }

    object OnNoDefaultLocationFound : Result()
    object OnNoCurrentLocationFound : Result()
  }

  sealed class UiEvent {
    object OnAttach : UiEvent()
    object OnRefresh : UiEvent()
    object OnSearchClicked : UiEvent()
    object OnEventsClicked : UiEvent()
    object OnHostsClicked : UiEvent()
    object OnTravelersClicked : UiEvent()
  }

  fun onUiEvent(uiEvent: UiEvent) {
    when (uiEvent) {
      UiEvent.OnAttach -> {
        // Ask for the location permission only once; otherwise explore right away
        if (!app.getSharedPreferences(
            "sessionPrefsV5Backup",
            Context.MODE_PRIVATE
          ).getBoolean(
            "exploreLocationPromptSeen", false
          ) &&
          !PlatformUtils.hasPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
          // The flag is set before prompting, so later attaches explore right away even if the
          // prompt is dismissed. The permission result comes back through
          // permissionsResultSubject, which starts the explore.
          app.getSharedPreferences(
            "sessionPrefsV5Backup",
            Context.MODE_PRIVATE
          )
            .edit()
            .putBoolean("exploreLocationPromptSeen", true)
            .apply()
          // With no current activity, nothing is requested and no explore runs on this attach.
          activityOwner.getActivity()?.let { PlatformUtils.requestLocationPermission(it) }
        } else {
          executeExplore()
        }
      }
      is UiEvent.OnRefresh -> executeExplore()
      is UiEvent.OnSearchClicked -> {
        trackSearchEvent("search_bar_select")
        // Because of replay(1), this returns the latest model at once, or the in-progress model if
        // no result has arrived yet.
        val title = uiModel.blockingFirst().title.orEmpty()
        val locationEntryScreen = LocationEntryScreen(
          LocationEntryPresenter.Args(
            false,
            "explore",
            title
          )
        )
        flow.goTo(locationEntryScreen)
      }
      is UiEvent.OnEventsClicked -> {
        trackSearchEvent("search_events")
        flow.goTo(
          SearchEventsScreen(
            buildSearchPrediction()
          )
        )
      }

      is UiEvent.OnHostsClicked -> {
        trackSearchEvent("search_hosts")
        // A null prediction selects the no-argument SearchHostsScreen, while the events and
        // travelers screens receive the null as it is.
        val searchPrediction = buildSearchPrediction()
        flow.goTo(
          if (searchPrediction != null) SearchHostsScreen(searchPrediction) else SearchHostsScreen()
        )
      }

      is UiEvent.OnTravelersClicked -> {
        trackSearchEvent("search_travelers")
        flow.goTo(
          SearchTravelersScreen(
            buildSearchPrediction()
          )
        )
      }
    }
  }
}
