/*
 * Defines the host search screen and the presenter behind it. The screen holds the chosen location
 * and filter, and takes them back from child screens in onScreenResult. Through Parcel it keeps
 * only viewState and the location, and it passes its state to the view through DaggerModule. The
 * presenter starts a search when a location fix arrives or dates are picked, and builds each
 * request in fetchHosts from the view's SearchParams. It pages results through LoadMoreHelper and
 * reports bookmark outcomes, and onExitScope disposes the location subscription and the bookmark
 * request.
 */
package com.fentevia.mobile.ui.search.hosts

import android.Manifest
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.SearchHostResults
import com.fentevia.api.cs.model.SearchHostsFilter
import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.api.util.DataSource
import com.fentevia.api.util.RetrofitUtils
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.CsDateUtils
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.flow.ScreenResultListener
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GeoLocationManager
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.mortar.MortarScope
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.annotation.KeyboardOptions
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo
import com.fentevia.mobile.ui.search.LocationArgs
import com.fentevia.mobile.ui.search.SearchLocationArguments
import com.fentevia.mobile.ui.search.searchPageResult
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.LoadMoreHelper
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.ui.view.places.AutoCompleteHomeLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation
import com.fentevia.mobile.util.Consumable
import com.fentevia.mobile.util.Irrelevant
import com.fentevia.mobile.util.PersistentScreen
import com.fentevia.mobile.util.PlatformUtils
import com.google.android.gms.location.LocationRequest
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit
import retrofit2.Response
import retrofit2.Retrofit

@Layout(R.layout.screen_search_hosts)
@KeyboardOptions(adjustPan = true)
class SearchHostsScreen : PersistentScreen, Blueprint, ScreenResultListener {
    /**
     * Set from filter screen results and not written to the parcel, so after a restore it is null
     * and the module's SearchHostsFilter binding falls back to the saved preference copy or a
     * fresh filter.
     */
    var filter: SearchHostsFilter? = null
    /**
     * The module binding returns this same instance to the view, and onScreenResult sets its value
     * whenever a filter result arrives.
     */
    val filterResultConsumable: Consumable<SearchHostFilterResult> =
        Consumable()
    /**
     * This is the only field that decides equality, and the only one that writeToParcel writes
     * besides viewState.
     */
    val locationArgs: LocationArgs

    constructor() : super() {
        locationArgs = LocationArgs()
    }

    /**
     * Starts the screen already pointed at a place prediction, which is wrapped as the location.
     */
    constructor(prediction: Prediction) : this() {
        val predictionLocation = AutoCompletePredictionLocation(prediction)
        locationArgs.location = predictionLocation
    }

    /**
     * A filter result replaces both the filter and the consumable's value, and a chosen location
     * replaces locationArgs.location; null and any other type are ignored.
     */
    override fun onScreenResult(result: Any?) {
        if (result == null) return
        if (result is SearchHostFilterResult) {
            filter = result.filter
            filterResultConsumable.value = result
        } else if (result is AutoCompleteLocation) {
            locationArgs.location = result
        }
    }

    override fun getMortarScopeName(): String {
        return javaClass.name
    }

    override fun getDaggerModule(): Any {
        return DaggerModule(this)
    }

    /**
     * Two screens are equal when their locationArgs are equal, whatever their filters; hashCode
     * hashes the same single field, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val searchHostsScreen = other as SearchHostsScreen
        return locationArgs == searchHostsScreen.locationArgs
    }

    override fun hashCode(): Int {
        return Objects.hash(locationArgs)
    }

    /**
     * Gives the module adapter this screen, so its bindings can return the screen's filter,
     * consumable and locationArgs.
     */
    @com.fentevia.mobile.dagger.Module
    class DaggerModule(val screen: SearchHostsScreen)

    class SearchHostsPresenter(
        application: CsApp,
        mainPresenter: MainActivityBlueprint.Presenter,
        val geoLocationManager: GeoLocationManager,
        val serviceApi: FenteviaServiceAPI,
        val retrofit: Retrofit,
        account: CsAccount,
        val httpCacheHolder: HttpCacheHolder
    ) : BaseViewPresenter<SearchHostsView?>(application, mainPresenter),
        LoadMoreHelper.DoLoadMore<SearchHostsView.SearchParams, Response<SearchHostResults>> {
        /**
         * Built once in init from the signed-in user's address; it is null when no user is signed
         * in.
         */
        @JvmField val homeLocation: AutoCompleteHomeLocation?
        var locationDisposable: Disposable? = null
        /**
         * Holds the location subscription until onExitScope disposes it.
         */
        val disposables = CompositeDisposable()
        /**
         * Replays its latest value to new subscribers; notifyBookmarkChanged pushes a marker into
         * it.
         */
        val resultRelay: BehaviorRelay<Any> = BehaviorRelay.create()
        /**
         * Turns one page response into a load-more result that counts that page's results; a
         * missing body or list counts as 0.
         */
        val loadMoreCallback: Function<Response<SearchHostResults>, Observable<LoadMoreHelper.ResponseResult<SearchHostResults>>> =
            Function { response -> searchPageResult(response, response.body()?.results?.size ?: 0) }
        /**
         * Receives this presenter as its DoLoadMore source, so each page it requests comes through
         * load.
         */
        @JvmField val loadMoreHelper =
            LoadMoreHelper<SearchHostsView.SearchParams, Response<SearchHostResults>, SearchHostResults>(
                this,
                loadMoreCallback
            )
        val datePickerPresenter: PopupPresenter<DateRangePickerInfo, List<Date>> =
            object : PopupPresenter<DateRangePickerInfo, List<Date>>() {
                // Takes the first and last picked dates as the range, both formatted yyyy-MM-dd,
                // so a one-date list gives the same start and end. Nothing happens without an
                // attached view or a result.
                override fun onPopupResult(popupResult: List<Date>?) {
                    val view = this@SearchHostsPresenter.view as SearchHostsView?
                    val dateInfoList =
                        popupResult
                    if (view != null && dateInfoList != null) {
                        val start =
                            CsDateUtils.formatDate("yyyy-MM-dd", dateInfoList[0])
                        val end = CsDateUtils.formatDate(
                            "yyyy-MM-dd",
                            dateInfoList[dateInfoList.size - 1]
                        )
                        view.startDate = start
                        view.endDate = end
                        view.updateDateRangeText()
                        view.binding.dateRangeRow.dateRange.isActivated = true
                        // The search runs again only once a location is known; until then the new
                        // dates wait for the next search.
                        if (view.location != null) {
                            view.search(false)
                        }
                    }
                }
            }

        /** The bookmark request started from a host card; a new one replaces it. */
        @JvmField var bookmarkDisposable: Disposable? = null

        init {
            homeLocation = if (account.user != null) AutoCompleteHomeLocation.create(
                account.user!!.address
            ) else null
        }

        /**
         * Without coarse location permission nothing is subscribed here.
         */
        override fun onEnterScope(scope: MortarScope) {
            super.onEnterScope(scope)
            if (PlatformUtils.hasPermission(
                    application,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // Requests balanced-power location updates, no more often than once a second.
                val locationRequest =
                    LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                        .setInterval(1000)
                        .setFastestInterval(1000)
                val serviceTimeOutSeconds = dayMillis
                // On the main thread, each update sets the view to use the current location and
                // runs search(true); updates that arrive while no view is attached are dropped.
                val locationSubscription = geoLocationManager.observeLocationUpdates(
                    locationRequest,
                    serviceTimeOutSeconds,
                    10
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    {
                        if (view == null) {
                            return@subscribe
                        }
                        val searchHostsView =
                            view as SearchHostsView
                        searchHostsView.useCurrentLocation = true
                        searchHostsView.search(true)
                    },
                    { }
                )
                disposables.add(locationSubscription)
            }
        }

        /**
         * Resets paging, then disposes the location subscription and any pending bookmark request.
         */
        override fun onExitScope() {
            super.onExitScope()
            loadMoreHelper.reset()
            disposables.dispose()
            bookmarkDisposable?.dispose()
        }

        /** Host search results are cached; a bookmark change drops them so the next search shows it. */
        fun invalidateHostCache() {
            httpCacheHolder.invalidateUrlsEndingWith("/users/search")
        }

        /** Tells the subscribers of resultRelay that a bookmark changed. */
        fun notifyBookmarkChanged() {
            resultRelay.accept(Irrelevant.INSTANCE)
        }

        /**
         * The snackbar text follows the direction of the change, bookmarking or unbookmarking;
         * nothing shows without a view.
         */
        fun onBookmarkSuccess(bookmark: Boolean) {
            val view = view ?: return
            AlertNotifier.showSnackbar(view,
                if (bookmark) R.string.bookmarking_user_complete else R.string.unbookmarking_user_complete)
        }

        /**
         * Logs the error and shows a message resource derived from it, with the error string for
         * the matching direction as the default.
         */
        fun onBookmarkError(bookmark: Boolean, error: Throwable) {
            val view = view ?: return
            val defaultRes = if (bookmark) R.string.error_bookmarking_user else R.string.error_unbookmarking_user
            AlertNotifier.showSnackbar(view,
                error.logAndGetErrorMessageRes("SearchHostsPresenter", defaultRes, true, "Error while changing bookmark"))
        }

        /** The toolbar's back arrow and title leave the search. */
        fun finishIfCancel() {
            activityPresenter.flowPath.goBack()
        }

        /** Opens the date range picker on the dates set, or empty when no range is set. */
        fun showDatePicker(startDate: String?, endDate: String?) {
            // When startDate is null the picker opens empty, even if endDate is set.
            datePickerPresenter.show(
                if (startDate == null) DateRangePickerInfo(null as Array<String>?)
                else DateRangePickerInfo(arrayOf(startDate, endDate))
            )
        }

        /**
         * Both onLoad and takeView hand the view's date picker to datePickerPresenter, so picked
         * dates have a target whenever a view is attached.
         */
        override fun onLoad(state: Bundle?) {
            val view = view as SearchHostsView? ?: return
            datePickerPresenter.takeView(view.datePicker)
        }

        override fun takeView(view: SearchHostsView?) {
            super.takeView(view)
            datePickerPresenter.takeView(view!!.datePicker)
        }

        /**
         * Called by loadMoreHelper for each page; it wraps the params in a new SearchParams with
         * true as the first argument, then fetches that page.
         */
        override fun load(
            params: SearchHostsView.SearchParams,
            page: String?
        ): Observable<Response<SearchHostResults>> {
            return fetchHosts(
                SearchHostsView.SearchParams(true, params),
                page
            )
        }

        /**
         * Only params.currentLocation chooses between refreshSearchHosts and searchHosts, and both
         * calls receive identical arguments.
         */
        fun fetchHosts(
            params: SearchHostsView.SearchParams,
            page: String?
        ): Observable<Response<SearchHostResults>> {
            val searchLocationArguments =
                SearchLocationArguments(params.location)
            val filter = params.filter
            // The default bounds are sent as null: with minAge 18 and maxAge 45 the request gets
            // fromAge null and toAge 45, and the full 18 to 100 range sends neither.
            val fromAge = if (filter.minAge == 18) null else filter.minAge
            val toAge = if (filter.maxAge == 100) null else filter.maxAge
            // Dates are converted with formatIsoDate, and a null date stays null.
            val startDate = params.startDate?.let { CsDateUtils.formatIsoDate(it) }
            val endDate = params.endDate?.let { CsDateUtils.formatIsoDate(it) }
            val isCurrentLocation = params.currentLocation
            val hostsObservable =
                if (isCurrentLocation) {
                    serviceApi.refreshSearchHosts(
                        searchLocationArguments.bbox,
                        searchLocationArguments.latLng,
                        filter.radius.stringValue,
                        page,
                        startDate,
                        endDate,
                        filter.sort.value,
                        filter.keywords,
                        filter.languagesString,
                        fromAge,
                        toAge,
                        filter.gender.value,
                        toTrueOrNull(filter.allowsSmoking()),
                        toTrueOrNull(filter.hasNoPets()),
                        toTrueOrNull(filter.allowsPets()),
                        toTrueOrNull(filter.hasChildren()),
                        toTrueOrNull(filter.allowsChildren()),
                        toTrueOrNull(filter.isVerified()),
                        filter.couchStatusParameter,
                        toTrueOrNull(filter.hasReferences()),
                        filter.lastActivity.value,
                        filter.sleepingArrangementsParameter,
                        filter.minGuestsWelcome,
                        toTrueOrNull(filter.isWheelchairAccessible())
                    )
                } else serviceApi.searchHosts(
                    searchLocationArguments.bbox,
                    searchLocationArguments.latLng,
                    filter.radius.stringValue,
                    page,
                    startDate,
                    endDate,
                    filter.sort.value,
                    filter.keywords,
                    filter.languagesString,
                    fromAge,
                    toAge,
                    filter.gender.value,
                    toTrueOrNull(filter.allowsSmoking()),
                    toTrueOrNull(filter.hasNoPets()),
                    toTrueOrNull(filter.allowsPets()),
                    toTrueOrNull(filter.hasChildren()),
                    toTrueOrNull(filter.allowsChildren()),
                    toTrueOrNull(filter.isVerified()),
                    filter.couchStatusParameter,
                    toTrueOrNull(filter.hasReferences()),
                    filter.lastActivity.value,
                    filter.sleepingArrangementsParameter,
                    filter.minGuestsWelcome,
                    toTrueOrNull(filter.isWheelchairAccessible())
                )
            // Every response, from either branch, passes through RetrofitUtils.responseTransformer
            // with this retrofit instance.
            return hostsObservable.compose(RetrofitUtils.responseTransformer(retrofit))
        }

        /**
         * Holders for a parsed result and for a result page with its source and timestamp; every
         * field may be null.
         */
        class ParserResult(
            val dataSource: DataSource?,
            val query: String?,
            val results: SearchHostResults?,
            val timestamp: Long?
        )

        class SearchResult(
            val params: SearchHostsView.SearchParams?,
            val location: String?,
            val pageNumber: Int?,
            val items: List<*>?,
            val dataSource: DataSource?,
            val timestamp: Long?
        )

        companion object {
            /**
             * True maps to true, while false and null both map to null, so an unchecked option and
             * an unset one produce the same argument; for example, allowsSmoking() returning false
             * gives null.
             */
            @JvmStatic
            fun toTrueOrNull(aBoolean: Boolean?): Boolean? {
                return if (aBoolean != null && aBoolean) true else null
            }
        }
    }

    companion object {
        /**
         * Rebuilds screens through the Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHostsScreen> =
            object : Parcelable.Creator<SearchHostsScreen> {
                override fun createFromParcel(parcel: Parcel): SearchHostsScreen {
                    return SearchHostsScreen(
                        parcel
                    )
                }

                override fun newArray(size: Int): Array<SearchHostsScreen?> {
                    return arrayOfNulls(size)
                }
            }
        /**
         * One day, 86,400,000 ms, passed as the second argument to observeLocationUpdates.
         */
        val dayMillis = TimeUnit.DAYS.toMillis(1)
    }

    // Parcelable
    constructor(parcel: Parcel) : super(parcel) {
        // Read after super(parcel), in the order writeToParcel writes them: viewState first, then
        // locationArgs.
        locationArgs = parcel.readParcelable(LocationArgs::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * filter and filterResultConsumable are not written, so after a restore the filter is null and
     * the consumable holds no value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSparseArray(viewState)
        dest.writeParcelable(locationArgs, 0)
    }
}
