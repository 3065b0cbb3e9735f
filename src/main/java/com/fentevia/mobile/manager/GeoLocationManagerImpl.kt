/*
 * Turns fused-provider location fixes into reactive streams and wraps the platform Geocoder for
 * forward and reverse lookups. observeLocationWithFallback uses the cached last location first and
 * requests live updates only when that fix is missing, too inaccurate or too old.
 * observeLocationUpdates builds on it by emitting the fix at once and then again with its
 * reverse-geocoded address. Live updates are registered on the main looper, filtered on a
 * computation thread and bounded by a timeout, while both geocode sources do blocking lookups on
 * ioScheduler. The enabled flag gates getLastLocation, so every path that starts from the cached
 * fix depends on it.
 */
package com.fentevia.mobile.manager

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.os.SystemClock

import com.fentevia.mobile.data.LocationTimeoutException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.elladex.rxtask.MaybeTask
import com.elladex.rxtask.ObservableTask
import com.elladex.rxtask.ObservableTaskCallback
import com.elladex.rxtask.SingleTask

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Cancellable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Singleton

import kotlin.math.abs

@Singleton
class GeoLocationManagerImpl(
    val locationProvider: FusedLocationProviderClient,
    val settingsClient: SettingsClient,
    val geocoder: Geocoder,
    val enabled: Boolean,
    val ioScheduler: Scheduler,
    val computationScheduler: Scheduler
) : GeoLocationManager {

    override fun observeLocationUpdates(
        locationRequest: LocationRequest,
        maxAgeMillis: Long,
        timeoutDuration: Int
    ): Observable<GeoLocationManager.LocationAddress> {
        // Emits at most two items: the fix with a null address right away, then the same fix with
        // the first geocoded address; when the geocoder finds nothing, the stream completes after
        // the first item.
        return observeLocationWithFallback(locationRequest, maxAgeMillis, timeoutDuration)
            .map {
                GeoLocationManager.LocationAddress(
                    location = it,
                    address = null
                )
            }
            .flatMapObservable {
                val locationAddressObservable = Observable.just(it)
                val location = it.location
                // ReverseGeocodeSource succeeds only with a non-empty list, so index 0 always
                // exists in the map below.
                val fullLocationAddressObservable =
                    Maybe.create(ReverseGeocodeSource(this, location.latitude, location.longitude))
                        .subscribeOn(ioScheduler)
                        .map { addresses ->
                            GeoLocationManager.LocationAddress(location, addresses[0])
                        }
                        .toObservable()

                // concat subscribes to the geocoding source only after the bare fix has been
                // emitted, so callers see the location before the slower address lookup finishes.
                Observable.concat(locationAddressObservable, fullLocationAddressObservable)
            }

    }

    override fun geocodeAddress(locationName: String): Maybe<List<Address>> {
        return Maybe.create(ForwardGeocodeSource(this, locationName))
            .subscribeOn(ioScheduler)
    }

    override fun observeLocationWithFallback(
        locationRequest: LocationRequest,
        maxAgeMillis: Long,
        timeoutDuration: Int
    ): Single<Location> {
        // Accepted when accurate enough and not older than the max age (in minutes)
        val lastLocationObservable = getLastLocation()
            .filter {
                // Both filters read maxAgeMillis as minutes and accuracy in metres: with
                // maxAgeMillis 5, a fix taken 4 minutes ago with 50 m accuracy passes, while one 6
                // minutes old, or any fix with accuracy of 10,000 m or more, is dropped.
                it.accuracy < ACCURACY_THRESHOLD &&
                    abs(SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos) <=
                    TimeUnit.NANOSECONDS.convert(maxAgeMillis, TimeUnit.MINUTES)
            }

        // Updates are registered on the main thread, and each result moves to a computation thread
        // before filtering; firstOrError keeps the first acceptable fix and disposes the upstream
        // after it.
        val requestLocationUpdates = RequestLocationResultObservable(
            locationProvider,
            locationRequest
        ).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.computation())
            .map { it.lastLocation!! }
            .filter { location ->
                location.accuracy < ACCURACY_THRESHOLD &&
                    abs(SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) <=
                    TimeUnit.NANOSECONDS.convert(maxAgeMillis, TimeUnit.MINUTES)
            }
            .firstOrError()
            .timeout(
                timeoutDuration.toLong(),
                TimeUnit.SECONDS,
                computationScheduler
            )
            .onErrorResumeNext { error ->
                if (error is TimeoutException) {
                    // Only a timeout is rewrapped; with timeoutDuration 30 and no acceptable fix
                    // within 30 seconds of subscribing, the caller gets LocationTimeoutException
                    // with the TimeoutException as its cause.
                    Single.error(
                        LocationTimeoutException(
                            "Timeout while getting first accurate location",
                            error
                        )
                    )
                } else {
                    Single.error(error)
                }
            }
        // The live request is subscribed only when the last-location Maybe completes empty,
        // meaning no cached fix or one rejected by the filter; an error from getLastLocation is
        // passed on without falling back.
        return lastLocationObservable.switchIfEmpty(requestLocationUpdates)
    }

    /**
     * The settings check is handed to SingleTask as a Callable rather than as an already started
     * task.
     */
    override fun checkLocationSettings(locationSettingRequest: LocationSettingsRequest): Single<LocationSettingsResponse> =
        SingleTask.create(
            Callable {
                settingsClient.checkLocationSettings(locationSettingRequest)
            }
        )

    override fun getLastLocation(): MaybeTask<Location> {
        return MaybeTask.create(
            Callable {
                // When enabled is false the Callable throws IllegalStateException instead of
                // returning the provider's task.
                return@Callable if (enabled) {
                    locationProvider.lastLocation
                } else {
                    error("Should not be called")
                }
            }
        )
    }

    /**
     * Adapts callback-based location updates to ObservableTask: run registers a fresh callback and
     * returns the registration task.
     */
    class RequestLocationResultObservable(
        val client: FusedLocationProviderClient,
        val request: LocationRequest
    ) : ObservableTask<LocationResult>() {

        override fun run(callback: ObservableTaskCallback): Task<*> {
            val resultCallback = ResultCallback(callback)
            // Cancelling unregisters this same callback instance, so each run removes only the
            // listener it added.
            callback.cancellable = Cancellable {
                client.removeLocationUpdates(resultCallback)
            }
            // The main looper delivers every LocationResult on the main thread, whatever thread
            // subscribed.
            return client.requestLocationUpdates(request, resultCallback, Looper.getMainLooper())
        }

        class ResultCallback(val callback: ObservableTaskCallback) : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                callback.onNext(locationResult)
            }
        }
    }

    /**
     * Reverse-geocodes a position on subscription; a position without address completes empty.
     */
    class ReverseGeocodeSource(
        val manager: GeoLocationManagerImpl,
        val latitude: Double,
        val longitude: Double
    ) : MaybeOnSubscribe<List<Address>> {

        override fun subscribe(emitter: MaybeEmitter<List<Address>>) {
            // A blocking lookup limited to one result; observeLocationUpdates subscribes on
            // ioScheduler to keep it off the calling thread.
            val addresses = manager.geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses.isNullOrEmpty()) emitter.onComplete() else emitter.onSuccess(addresses)
        }
    }

    /**
     * Geocodes a place name on subscription; a name without match completes empty.
     */
    class ForwardGeocodeSource(
        val manager: GeoLocationManagerImpl,
        val locationName: String
    ) : MaybeOnSubscribe<List<Address>> {

        override fun subscribe(emitter: MaybeEmitter<List<Address>>) {
            // Asks for up to five matches; geocodeAddress subscribes on ioScheduler for this
            // blocking call.
            val addresses = manager.geocoder.getFromLocationName(locationName, 5)
            if (addresses.isNullOrEmpty()) emitter.onComplete() else emitter.onSuccess(addresses)
        }
    }

    companion object {
        val ACCURACY_THRESHOLD = 10000f
    }
}
