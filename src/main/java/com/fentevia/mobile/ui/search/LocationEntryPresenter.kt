/*
 * Builds the suggestion list for a location search entry screen and opens the matching screen when
 * the user picks a suggestion. Suggestions come from the device's current location, saved search
 * history, the account's home address and server place predictions. Typed text goes through a
 * relay that is debounced and deduplicated into loadAutoCompleteLocations. That method picks a
 * list shape from the trimmed length and pushes the result to the view's adapter through
 * updateLocations. A selection is logged to analytics, saved to history in shared preferences when
 * it is a prediction, and turned into a backstack rewrite in openLocation. Resolving the current
 * location checks location settings first, can start a settings resolution with request code 1
 * whose result arrives through the activity result subscription, and every subscription is
 * disposed in onExitScope.
 */
package com.fentevia.mobile.ui.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.validation.ModelValidation
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.BugReporter
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GeoLocationManager
import com.fentevia.mobile.mortar.MortarScope
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.search.events.SearchEventsScreen
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.ui.view.places.AutoCompleteAndroidLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteDrawable
import com.fentevia.mobile.ui.view.places.AutoCompleteHomeLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteNoLocation
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteTypedPredictionLocation
import com.fentevia.mobile.ui.view.places.Type
import com.fentevia.mobile.util.LruSet
import com.fentevia.mobile.util.PersistentScreen
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationEntryPresenter @Inject constructor(
  app: CsApp,
  val analytics: Analytics,
  val fenteviaServiceAPI: FenteviaServiceAPI,
  val locationManager: GeoLocationManager,
  gson: Gson,
  csAccount: CsAccount,
  val args: Args,
  val data: Data,
  mainPresenter: MainActivityBlueprint.Presenter,
) : BaseViewPresenter<LocationEntryView>(app, mainPresenter) {
  /**
   * Minimum trimmed query length, read from resources, below which no server predictions are
   * requested and only local suggestions are shown.
   */
  private val autoCompleteMinInputSize: Int
  /**
   * Receives each query from updateQuery and onLoad; it is only subscribed in onLoad, and a
   * PublishRelay keeps no value, so anything accepted before that subscription is lost.
   */
  private val predictionsRelay = PublishRelay.create<String>()
  /**
   * Each piece of async work keeps its own disposable so onExitScope can cancel all of them; they
   * start empty so disposing before the first assignment does nothing.
   */
  private var predictionsDisposable = Disposables.empty()
  private var autoCompleteDisposable = Disposables.empty()
  private var currentLocationDisposable = Disposables.empty()
  private var locationRequestDisposable = Disposables.empty()
  private var activityResultDisposable = Disposables.empty()
  internal val searchHistory: SearchHistory
  /**
   * A single mutable current-location row reused in every list; the resolution callbacks change
   * its location, address and resolving flag in place, so the next list rebuild shows the latest
   * state.
   */
  private val androidLocation: AutoCompleteAndroidLocation
  /**
   * Null when the account has no user or no address; the short-query list then uses an
   * AutoCompleteNoLocation placeholder in its place.
   */
  private val homeLocation: AutoCompleteHomeLocation?

  inner class SearchHistory(
    val context: Context,
    val gson: Gson
  ) {
    // Loaded once when the presenter is built; onLocationItemSelected writes it back to the same
    // preferences file and key, so the two places must stay in sync.
    val recentLocations: LruSet<AutoCompleteLocation>

    init {
      val preferences = context.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
      val json = preferences.getString("search_history", null)
      // With no saved JSON under the key, history starts empty.
      recentLocations = if (json == null) {
        LruSet<AutoCompleteLocation>()
      } else {
        LruSet(gson.fromJson(json, object : TypeToken<List<AutoCompleteLocation>>() {}.type))
      }
    }
  }

  init {
    autoCompleteMinInputSize = app.resources.getInteger(
      R.integer.auto_complete_predictions_min_input_size
    )
    searchHistory = SearchHistory(app, gson)
    homeLocation = csAccount.user?.address?.let {
      AutoCompleteHomeLocation.create(it)
    }
    // Starts without a location; the cast to String? selects which constructor overload receives
    // the null.
    androidLocation = AutoCompleteAndroidLocation(null as String?)
    // Request code 1 is the location settings resolution started in onLocationItemSelected
    activityResultDisposable = mainPresenter.activityResultSubject.subscribe({ result: BaseActivityPresenter.OnActivityResultEvent ->
      if (result.requestCode == 1) {
        // Settings resolution only reopens when the user accepted the change and the coarse
        // permission is still held; openLocation(null) opens explore in forced mode and does not
        // wait for a location fix.
        if (result.resultCode == Activity.RESULT_OK && PlatformUtils.hasPermission(
            application, Manifest.permission.ACCESS_COARSE_LOCATION
          )
        ) {
          openLocation(null)
        }
      }
    }, throwOnThrowable())
  }

  /**
   * Wraps the request in a settings check; a settings problem reaches the subscriber as an error,
   * which the click path inspects for RESOLUTION_REQUIRED.
   */
  private fun checkLocationSettings(request: LocationRequest): Observable<LocationSettingsResponse> {
    val locationSettingsRequest = LocationSettingsRequest.Builder()
      .addLocationRequest(request).setAlwaysShow(true)
      .build()
    return locationManager.checkLocationSettings(locationSettingsRequest)
      .toObservable()
  }

  /**
   * Maps each server result to a prediction row and adds the attribution logo only when there is
   * at least one result, so 3 predictions give 4 items with the logo last. A failed validation in
   * doOnSuccess or a failed call both become an empty list, so the zips in
   * loadAutoCompleteLocations still emit.
   */
  private fun getPredictions(input: String): Observable<List<AutoCompleteLocation>> {
    return fenteviaServiceAPI.getPlacePredictions(input)
      .doOnSuccess(ModelValidation::checkAutocompleteResults)
      .flatMapObservable { Observable.fromIterable(it) }
      .map { AutoCompletePredictionLocation(it) as AutoCompleteLocation }
      .toList()
      .toObservable()
      .map { locations ->
        if (locations.size != 0) {
          locations.add(
            AutoCompleteDrawable(
              com.fentevia.ui.theme.R.drawable.mapbox_logo_black,
              false
            )
          )
        }
        locations
      }
      .onErrorReturn { e ->
        e.logAndGetErrorMessageRes(
          "SearchLocationPresenter", -1, true,
          "Error while getting Geocode Predictions"
        )
        emptyList()
      }
  }

  /**
   * An empty query returns the whole history. Otherwise names are matched as case-insensitive
   * substrings in the default locale, so "par" keeps a saved "Paris".
   */
  private fun getSearchHistory(query: String): Observable<List<AutoCompleteLocation>> {
    return if (TextUtils.isEmpty(query)) {
      Observable.just(searchHistory.recentLocations.toList(true))
    } else {
      Observable.just(searchHistory.recentLocations.toList(true))
        .flatMap { Observable.fromIterable(it) }
        .filter { location ->
          location.getName().lowercase(Locale.getDefault()).contains(
            query.lowercase(
              Locale.getDefault()
            )
          )
        }
        .toList()
        .toObservable()
        .onErrorReturn { e ->
          e.logAndGetErrorMessageRes(
            "SearchLocationPresenter", -1, true,
            "Error while getting Search history"
          )
          emptyList()
        }
    }
  }

  internal fun loadAutoCompleteLocations(query: String, includeHome: Boolean) {
    val input = query.trim()
    // Chooses one of three list shapes by trimmed length. If the minimum were 3, "ny" gives the
    // local list, "nyc" gives predictions plus history, and "Paris" gives the typed-search shape.
    // If the minimum is 4 or more, the middle branch is never used.
    val observable = if (input.length < autoCompleteMinInputSize) {
      // Too short for predictions: current location, matching history and home
      Observable.zip(
        Observable.just(androidLocation),
        getSearchHistory(input),
        Observable.just<AutoCompleteLocation>(homeLocation ?: AutoCompleteNoLocation())
      ) { current: AutoCompleteLocation, history: List<AutoCompleteLocation>, home: AutoCompleteLocation ->
        val items = ArrayList<AutoCompleteLocation>()
        items.add(current)
        items.addAll(history)
        // Home is appended last and only when the caller asks for it.
        if (includeHome) items.add(home)
        items
      }
    } else if (input.length < 4) {
      Observable.zip(
        getPredictions(input),
        getSearchHistory(input)
      ) { predictions, searchLocations ->
        val items = ArrayList<AutoCompleteLocation>()
        // Predictions come first, including their trailing logo, followed by matching history
        // entries.
        items.addAll(predictions)
        items.addAll(searchLocations)
        items
      }
    } else {
      // Top prediction followed by one typed search entry per search type
      getPredictions(input)
        .map { result ->
          val locationPredictions = ArrayList<AutoCompleteLocation>()
          // Only the first result is used for the typed rows. If it is not a prediction, for
          // example because getPredictions returned an empty list after an error, the list stays
          // empty.
          val prediction = result.getOrNull(0)
          if (prediction is AutoCompletePredictionLocation) {
            locationPredictions.add(prediction)
            locationPredictions.add(
              AutoCompleteTypedPredictionLocation(
                prediction.prediction,
                Type.HOSTS
              )
            )
            locationPredictions.add(
              AutoCompleteTypedPredictionLocation(
                prediction.prediction,
                Type.TRAVELERS
              )
            )
            locationPredictions.add(
              AutoCompleteTypedPredictionLocation(
                prediction.prediction,
                Type.EVENTS
              )
            )
            val logo = AutoCompleteDrawable(
              com.fentevia.ui.theme.R.drawable.mapbox_logo_black,
              false
            )
            // With results [P1, P2, P3, logo] (size 4) this yields P1, three typed rows, P2 and a
            // fresh logo. With [P1, logo] (size 2) the second slot is that logo and no extra logo
            // is added.
            locationPredictions.add(if (result.size > 1) result[1] else logo)
            if (result.size > 2) {
              locationPredictions.add(logo)
            }
          }
          locationPredictions
        }
    }
    // Cancels the previous load so a slower older response cannot replace the list for a newer
    // query.
    autoCompleteDisposable.dispose()
    autoCompleteDisposable = observable
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { locations -> updateLocations(this@LocationEntryPresenter, locations) },
        { e ->
          Timber.e(e, "Error while loading AutoComplete location")
          // A failure clears the list instead of leaving stale suggestions.
          updateLocations(this@LocationEntryPresenter, emptyList())
        }
      )
  }

  /**
   * A null location means explore in forced mode. Typed rows other than EXPLORE open the matching
   * search screen, and anything else opens explore for that location.
   */
  fun openLocation(location: AutoCompleteLocation?) {
    val forceExploreMode: Boolean
    val screen: PersistentScreen
    if (location == null) {
      forceExploreMode = true
      screen = ExploreScreen(null, forceExploreMode)
    } else {
      forceExploreMode = false
      screen = if (location is AutoCompleteTypedPredictionLocation && location.type != Type.EXPLORE) {
        when (location.type) {
          Type.HOSTS -> SearchHostsScreen(location.prediction)
          Type.TRAVELERS -> SearchTravelersScreen(location.prediction)
          Type.EVENTS -> SearchEventsScreen(location.prediction)
          else -> throw IllegalArgumentException("Unknown prediction type!")
        }
      } else {
        ExploreScreen(location, forceExploreMode)
      }
    }
    val path = activityPresenter.flowPath
    val replacementBuilder = path.backstack.toBuilder()
    // Pops the entry screen and any search screens from the top, then drops an explore screen on
    // top so explore is not stacked twice. For example, [Explore, LocationEntry] plus a HOSTS pick
    // gives [Explore, SearchHosts], while a plain pick gives a single new Explore.
    var top: Any? = replacementBuilder.entries.peek().value
    while (top is LocationEntryScreen || top is SearchHostsScreen || top is SearchTravelersScreen ||
      top is SearchEventsScreen
    ) {
      replacementBuilder.pop()
      top = replacementBuilder.entries.peek().value
    }
    if (screen is ExploreScreen && top is ExploreScreen) {
      replacementBuilder.pop()
    }
    replacementBuilder.push(screen)
    path.setBackstack(replacementBuilder.build())
  }

  fun onLocationItemSelected(autocompleteLocation: AutoCompleteLocation) {
    // Requires an attached view; the current input text is recorded as search_text.
    val query = view!!.query
    val current = autocompleteLocation is AutoCompleteAndroidLocation
    val suggestionType = when {
      current -> "current_location"
      autocompleteLocation.isHistorical -> "location_history"
      else -> "location"
    }
    val suggestionText = if (current) "Current Location" else autocompleteLocation.getDisplayName(
      application
    )
    val predictionLocation = autocompleteLocation is AutoCompleteTypedPredictionLocation
    val suggestionId = when {
      predictionLocation -> (autocompleteLocation as AutoCompleteTypedPredictionLocation)
        .prediction.id

      autocompleteLocation is AutoCompletePredictionLocation -> autocompleteLocation
        .prediction.id

      else -> null
    }
    val searchMode = args.mode
    val event = if (predictionLocation) {
      when ((autocompleteLocation as AutoCompleteTypedPredictionLocation).type) {
        Type.HOSTS -> "search_hosts"
        Type.TRAVELERS -> "search_travelers"
        Type.EVENTS -> "search_events"
        else -> "search_location"
      }
    } else {
      "search_location"
    }
    val parameters = Bundle(6)
    parameters.putString("placement", "location_entry_page")
    parameters.putString("suggestion_type", suggestionType)
    parameters.putString("suggestion_text", suggestionText)
    parameters.putString("suggestion_place_id", suggestionId)
    parameters.putString("search_mode", searchMode)
    parameters.putString("search_text", query)
    analytics.logEvent(parameters, event)
    // Only prediction rows are saved to history, and the current-location row never is. Marking an
    // item historical before adding it makes a later pick of it report location_history.
    if (!current) {
      if (predictionLocation || autocompleteLocation is AutoCompletePredictionLocation) {
        searchHistory.recentLocations
          .add(autocompleteLocation.also { it.isHistorical = true })
        // The whole set is serialized again and written with apply, which does not block the
        // caller.
        val values = searchHistory.recentLocations.toList(false)
        val json = searchHistory.gson.toJson(values)
        val editor = searchHistory.context
          .getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE).edit()
        editor.putString("search_history", json)
        editor.apply()
      }
      openLocation(autocompleteLocation)
    } else {
      autocompleteLocation as AutoCompleteAndroidLocation
      // An already-resolved current location opens at once; otherwise, with permission, it is
      // resolved first.
      if (autocompleteLocation.location != null) {
        openLocation(autocompleteLocation)
      } else if (PlatformUtils.hasPermission(
          application,
          Manifest.permission.ACCESS_COARSE_LOCATION
        )
      ) {
        // Sets the resolving flag and rebuilds the list so the current-location row shows that
        // state while the fix is pending.
        androidLocation.isResolvingCurrentLocation = true
        loadAutoCompleteLocations(data.query, args.includeHome)
        val locationRequest = LocationRequest.create()
          .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
          .setInterval(1000)
          .setFastestInterval(1000)
        locationRequestDisposable = checkLocationSettings(locationRequest)
          .subscribeOn(Schedulers.computation())
          .flatMap {
            locationManager.observeLocationUpdates(
              locationRequest, TimeUnit.HOURS.toMillis(1), 60
            )
          }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { locationAddress ->
              androidLocation.run {
                location = locationAddress.location
                address = locationAddress.address
                isResolvingCurrentLocation = false
              }
              openLocation(androidLocation)
            },
            { e ->
              androidLocation.isResolvingCurrentLocation = false
              // When settings need a change and permission is held, the system dialog is started
              // with request code 1; its outcome arrives in the init subscription.
              if ((e as? ApiException)?.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED &&
                PlatformUtils.hasPermission(
                  application, Manifest.permission.ACCESS_COARSE_LOCATION
                )
              ) {
                try {
                  val resolutionRequired = e as ResolvableApiException
                  resolutionRequired.startResolutionForResult(activityPresenter.getActivity(), 1)
                } catch (ex: IntentSender.SendIntentException) {
                  Timber.e(ex, "There was an error attempting resolution")
                }
              } else if (e is TimeoutException) {
                Timber.w("Timeout Exception while getting current currentLocationText")
                BugReporter.logMessage("Timeout: SearchLocation Getting current Location")
                view?.let {
                  AlertNotifier.showSnackbar(it, R.string.location_entry_current_location_error)
                }
              } else if (e is IOException) {
                Timber.w(e)
                BugReporter.logException(e)
                view?.let {
                  AlertNotifier.showSnackbar(it, R.string.location_entry_current_location_error)
                }
              } else {
                Timber.e(e, "Could not find current currentLocationText")
                view?.let {
                  AlertNotifier.showSnackbar(it, R.string.location_entry_current_location_error)
                }
              }
              // Every error path rebuilds the list so the row no longer shows as resolving.
              loadAutoCompleteLocations(data.query, args.includeHome)
            }
          )
      } else {
        // A denial shows an error in onPermissionsResult.
        PlatformUtils.requestLocationPermission(activityPresenter.findActivity()!!)
      }
    }
  }

  /**
   * Stores the query in Data so it survives reloads; the relay applies the debounce before any
   * list load.
   */
  fun updateQuery(query: String) {
    Timber.d("New location: $query")
    predictionsRelay.accept(query)
    data.query = query
  }

  /**
   * Background variant of the click flow. With clicked true, success goes back through
   * onLocationItemSelected, which now finds a location and opens it; with false, it only refreshes
   * the list. Its errors are logged but show no snackbar.
   */
  private fun resolveCurrentLocation(clicked: Boolean) {
    androidLocation.isResolvingCurrentLocation = true
    val locationRequest = LocationRequest.create()
      .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
      .setInterval(1000)
      .setFastestInterval(1000)
    currentLocationDisposable = checkLocationSettings(locationRequest)
      .observeOn(AndroidSchedulers.mainThread())
      .flatMap {
        locationManager.observeLocationUpdates(
          locationRequest,
          TimeUnit.HOURS.toMillis(1), 60
        )
      }
      .subscribe(
        { locationAddress ->
          androidLocation.run {
            location = locationAddress.location
            address = locationAddress.address
            isResolvingCurrentLocation = false
          }
          if (clicked) {
            onLocationItemSelected(androidLocation)
          } else {
            loadAutoCompleteLocations(data.query, args.includeHome)
          }
        },
        { e ->
          androidLocation.isResolvingCurrentLocation = false
          if (e is TimeoutException) {
            Timber.w("Timeout Exception while getting current currentLocationText")
            BugReporter.logMessage("Timeout: SearchLocation Getting current Location")
          } else if (e is IOException) {
            Timber.w(e)
            BugReporter.logException(e)
          } else {
            Timber.e(e, "Could not find current currentLocationText")
          }
          loadAutoCompleteLocations(data.query, args.includeHome)
        }
      )
  }

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // Resolves the location ahead of time only when permission is already granted, so no prompt
    // appears on entry.
    if (PlatformUtils.hasPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION)) {
      resolveCurrentLocation(false)
    }
  }

  override fun onExitScope() {
    super.onExitScope()
    predictionsDisposable.dispose()
    autoCompleteDisposable.dispose()
    currentLocationDisposable.dispose()
    locationRequestDisposable.dispose()
    activityResultDisposable.dispose()
  }

  protected override fun onLoad(savedInstanceState: Bundle?) {
    predictionsDisposable.dispose()
    // Re-subscribed on every load. Queries are debounced by 500 ms on the io scheduler, and
    // repeats of the same query are skipped before the list is loaded on the main thread.
    predictionsDisposable = predictionsRelay
      .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
      .distinctUntilChanged()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { query -> loadAutoCompleteLocations(query, args.includeHome) },
        throwOnThrowable()
      )

    // Uses the query from the arguments only when no saved query exists; otherwise the saved one
    // wins. For example, args "Rome" with saved "" gives "Rome", and saved "Lisbon" gives
    // "Lisbon".
    var query = ""
    val argsQueryLen = args.query.length
    if (argsQueryLen > 0 && data.query.isNullOrBlank()) {
      query = args.query
    } else if (!data.query.isBlank()) {
      query = data.query
    }
    if (!query.isNullOrBlank()) {
      val view = view as LocationEntryView
      val inputField = view.binding.searchInput
      inputField.setText(query)
      inputField.setSelection(query.length)
    }
    Timber.d("Start with query: $query")
    // Even an empty query is pushed, so the initial local list loads after the debounce.
    predictionsRelay.accept(query)
  }

  override fun onPermissionsResult(
    requestCode: Int, permissions: Array<String>,
    grantResults: IntArray
  ) {
    // A grant resumes the current-location click flow with clicked true; a denial only shows an
    // error.
    if (requestCode == PlatformUtils.LOCATION_PERMISSION_REQUEST_CODE) {
      if (PlatformUtils.arePermissionsGranted(permissions, grantResults)) {
        this.resolveCurrentLocation(true)
      } else {
        view?.let {
          AlertNotifier.showSnackbar(it, R.string.location_entry_permissions_error)
        }
      }
    }
  }

  companion object {
    private fun updateLocations(
      presenter: LocationEntryPresenter,
      autoCompleteLocations: List<AutoCompleteLocation>?
    ) {
      val view = presenter.view
      if (view != null && autoCompleteLocations != null) {
        val adapter = view.adapter
        adapter.replaceWith(autoCompleteLocations)
        // The first update turns on primary text and redraws all rows.
        if (!adapter.showPrimaryText) {
          adapter.showPrimaryText = true
          adapter.notifyDataSetChanged()
        }
        // When a non-empty input yields nothing, an empty query is pushed. After the debounce the
        // list falls back to the local list, unless the last query passed through was already
        // empty.
        if (autoCompleteLocations.isEmpty() &&
          !TextUtils.isEmpty(view.binding.searchInput.text)
        ) {
          view.presenter.updateQuery("")
        }
      }
    }
  }

  /**
   * Launch arguments: mode is reported as search_mode, query is the initial text, and includeHome
   * is passed to every list load.
   */
  @Parcelize
  data class Args(
    val includeHome: Boolean,
    val mode: String,
    val query: String
  ) : Parcelable

  /**
   * Mutable saved state holding the latest query; it is parcelable so it can be kept across
   * recreation.
   */
  @Parcelize
  data class Data(var query: String = "") : Parcelable
}
