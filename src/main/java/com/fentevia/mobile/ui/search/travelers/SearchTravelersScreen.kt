/*
 * Defines a parcelable screen for searching travelers around a location, together with the
 * presenter that runs the searches. The screen holds mutable state: the location arguments, the
 * last chosen filter and a Consumable filter result. Child screens update this state through
 * onScreenResult. DaggerModule exposes the screen so that the module adapter can hand these same
 * objects to the view. The presenter builds search requests against the API and pages through them
 * with LoadMoreHelper. It re-runs the search on location fixes and reports bookmark outcomes as
 * snackbars. It keeps its subscriptions in one CompositeDisposable, which onExitScope disposes.
 */
package com.fentevia.mobile.ui.search.travelers

import android.os.Parcel
import android.os.Parcelable
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.SearchTravelerResults
import com.fentevia.api.cs.model.SearchTravelersFilter
import com.fentevia.api.cs.model.User
import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.api.util.DataSource
import com.fentevia.api.util.RetrofitUtils
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.data.CsDateUtils
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.flow.ScreenResultListener
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GeoLocationManager
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.mortar.MortarScope
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseViewPresenter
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
import io.reactivex.functions.Function
import java.util.Objects
import java.util.concurrent.TimeUnit
import retrofit2.Response
import retrofit2.Retrofit

@Layout(R.layout.screen_search_travelers)
class SearchTravelersScreen : PersistentScreen, Blueprint, ScreenResultListener {
    /**
     * Shared with the view through the module adapter; onScreenResult sets its value whenever a
     * filter result arrives.
     */
    val filterResult = Consumable<SearchTravelerFilterResult>()

    val locationArgs: LocationArgs

    /**
     * Not written to the parcel, so after restoring from a parcel it is null, and the module
     * adapter then falls back to the filter stored in shared preferences.
     */
    var filter: SearchTravelersFilter? = null

    constructor() : super() {
        locationArgs = LocationArgs()
    }

    constructor(location: Prediction?) : this() {
        // A null prediction leaves the location unset; otherwise it is wrapped as an
        // AutoCompletePredictionLocation.
        locationArgs.location = location?.let { AutoCompletePredictionLocation(it) }
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads in the order writeToParcel writes: super(parcel) consumes its part first, then
        // LocationArgs; the cast throws if the parcel holds null there.
        locationArgs = parcel.readParcelable<LocationArgs>(LocationArgs::class.java.classLoader) as LocationArgs
    }

    /**
     * Every instance returns the same scope name, the class name.
     */
    override fun getMortarScopeName() = javaClass.name

    override fun getDaggerModule() = DaggerModule(this)

    override fun onScreenResult(screenResult: Any?) {
        if (screenResult == null) return

        // Other result types fall through with no effect; a filter result updates both filter and
        // filterResult, and a location replaces only locationArgs.location.
        when (screenResult) {
            is SearchTravelerFilterResult -> {
                filter = screenResult.filter
                filterResult.value = screenResult
            }
            is AutoCompleteLocation -> {
                locationArgs.location = screenResult
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        val screen = other as SearchTravelersScreen
        // Equality depends only on locationArgs, so two screens with different filters but equal
        // location arguments are equal; hashCode hashes the same field to stay consistent.
        return locationArgs == screen.locationArgs
    }

    override fun hashCode(): Int {
        return Objects.hash(locationArgs)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // viewState goes first and locationArgs second; the parcel constructor depends on this
        // order.
        parcel.writeSparseArray(viewState)
        parcel.writeParcelable(locationArgs, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Module
    class DaggerModule(val screen: SearchTravelersScreen)

    class SearchTravelersPresenter(
            presenter: MainActivityBlueprint.Presenter,
            app: CsApp,
            account: CsAccount,
            val geoLocationManager: GeoLocationManager,
            val api: FenteviaServiceAPI,
            val retrofit: Retrofit,
            val httpCacheHolder: HttpCacheHolder
    ) : BaseViewPresenter<SearchTravelersView>(app, presenter),
            LoadMoreHelper.DoLoadMore<SearchTravelersView.SearchParams, Response<SearchTravelerResults>> {

        /**
         * A BehaviorRelay replays its latest value to each new subscriber, so code that subscribes
         * after notifyBookmarkChanged still sees that a change happened.
         */
        val resultRelay = BehaviorRelay.create<Any>()

        @JvmField val disposables = CompositeDisposable()
        /**
         * Turns each page response into a LoadMoreHelper result, counting the page's results; a
         * missing body or results list counts as 0.
         */
        val loadMoreCallback = Function<Response<SearchTravelerResults>, Observable<LoadMoreHelper.ResponseResult<SearchTravelerResults>>> { response ->
            searchPageResult(response, response.body()?.results?.size ?: 0)
        }
        /**
         * The helper calls back into this presenter's load for each page, then maps the response
         * through loadMoreCallback.
         */
        @JvmField val loadMoreHelper = LoadMoreHelper<SearchTravelersView.SearchParams, Response<SearchTravelerResults>, SearchTravelerResults>(this, loadMoreCallback)
        /**
         * Null when the account has no user; otherwise built from the user's address.
         */
        @JvmField val homeLocation: AutoCompleteHomeLocation? =
                account.user?.let { AutoCompleteHomeLocation.create(it.address) }

        class ParserResult(
                val source: DataSource,
                val nextCursor: String?,
                val results: SearchTravelerResults?,
                val timestamp: Long?
        )

        class SearchResult(
                val searchParams: SearchTravelersView.SearchParams,
                val nextCursor: String?,
                val totalCount: Int?,
                val travelers: List<User>?,
                val source: DataSource?,
                val timestamp: Long?
        )

        override fun load(params: SearchTravelersView.SearchParams, cursor: String?): Observable<Response<SearchTravelerResults>> {
            /**
             * Paging requests wrap the given params in a new SearchParams(true, params) and pass
             * the helper's cursor straight through to createSearchRequest.
             */
            return createSearchRequest(SearchTravelersView.SearchParams(true, params), cursor)
        }

        override fun onEnterScope(scope: MortarScope) {
            super.onEnterScope(scope)

            // Without the coarse-location permission nothing is subscribed, and the search is not
            // re-run on location changes.
            if (PlatformUtils.hasPermission(application, "android.permission.ACCESS_COARSE_LOCATION")) {
                val request = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                        .setInterval(1000L)
                        .setFastestInterval(1000L)

                // Passes the one-day CACHE_DURATION_MILLIS; the subscription is kept in
                // disposables so that onExitScope cancels it.
                val disposable = geoLocationManager.observeLocationUpdates(request, CACHE_DURATION_MILLIS, 10)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // Each fix searches again from the view's current parameters;
                                // fixes arriving without a view are dropped, errors are ignored.
                                val view = view ?: return@subscribe
                                view.searchSubject.onNext(view.createParams(true))
                            },
                            { }
                        )
                disposables.add(disposable)
            }
        }

        /** Traveler search results are cached; a bookmark change drops them so the next search shows it. */
        fun invalidateTravelerCache() {
            httpCacheHolder.invalidateUrlsEndingWith("/visits/search")
        }

        /** Tells the subscribers of resultRelay that a bookmark changed. */
        fun notifyBookmarkChanged() {
            resultRelay.accept(Irrelevant.INSTANCE)
        }

        fun onBookmarkSuccess(bookmark: Boolean) {
            // If no view is attached, the snackbar is skipped; the message differs between
            // bookmarking and unbookmarking.
            val view = view ?: return
            AlertNotifier.showSnackbar(view,
                if (bookmark) R.string.bookmarking_user_complete else R.string.unbookmarking_user_complete)
        }

        fun onBookmarkError(bookmark: Boolean, error: Throwable) {
            val view = view ?: return
            // defaultRes is handed to logAndGetErrorMessageRes along with the error, and the
            // resource it returns is the one shown.
            val defaultRes = if (bookmark) R.string.error_bookmarking_user else R.string.error_unbookmarking_user
            AlertNotifier.showSnackbar(view,
                error.logAndGetErrorMessageRes("SearchTravelersPresenter", defaultRes, true, "Error while changing bookmark"))
        }

        override fun onExitScope() {
            super.onExitScope()
            // Resets paging state before disposing, so a pending location update or page load
            // cannot reach the view after the scope ends.
            loadMoreHelper.reset()
            disposables.dispose()
        }

        fun createSearchRequest(
                params: SearchTravelersView.SearchParams, cursor: String?): Observable<Response<SearchTravelerResults>> {
            // The bounding box and latLng sent with the request both come from the params'
            // auto-complete location.
            val arguments = SearchLocationArguments(params.autoCompleteLocation)
            val filter = params.filter
            // The default age bounds are left out of the request
            val minAge = if (filter.minAge == 18) null else filter.minAge
            val maxAge = if (filter.maxAge == 100) null else filter.maxAge

            val startDate = params.locationName
            val startDateString = if (startDate == null) null else CsDateUtils.formatIsoDate(startDate)

            val endDate = params.dates
            val endDateString = if (endDate == null) null else CsDateUtils.formatIsoDate(endDate)

            // params.enabled picks refreshSearchTravelers over searchTravelers; both get identical
            // arguments and the same Retrofit response transformer. Boolean filters are sent only
            // as true or null, so isVerified false and null both omit the parameter.
            return if (params.enabled) {
                api.refreshSearchTravelers(
                        arguments.bbox,
                        arguments.latLng,
                        cursor,
                        startDateString,
                        endDateString,
                        filter.radius.stringValue,
                        if (filter.hasReferences() == true) true else null,
                        if (filter.isVerified == true) true else null,
                        filter.gender.value,
                        filter.languagesString,
                        filter.countriesString,
                        minAge,
                        maxAge,
                        filter.keywords
                ).compose(RetrofitUtils.responseTransformer(retrofit))
            } else api.searchTravelers(
                    arguments.bbox,
                    arguments.latLng,
                    cursor,
                    startDateString,
                    endDateString,
                    filter.radius.stringValue,
                    if (filter.hasReferences() == true) true else null,
                    if (filter.isVerified == true) true else null,
                    filter.gender.value,
                    filter.languagesString,
                    filter.countriesString,
                    minAge,
                    maxAge,
                    filter.keywords
            ).compose(RetrofitUtils.responseTransformer(retrofit))
        }

        companion object {
            const val FIRST_PAGE = 0
            /**
             * One day, or 86,400,000 ms.
             */
            val CACHE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTravelersScreen> = object : Parcelable.Creator<SearchTravelersScreen> {
            override fun createFromParcel(parcel: Parcel): SearchTravelersScreen {
                return SearchTravelersScreen(parcel)
            }

            override fun newArray(size: Int): Array<SearchTravelersScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
