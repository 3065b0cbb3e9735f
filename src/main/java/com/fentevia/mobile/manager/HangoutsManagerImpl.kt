/*
 * Turns availability toggle actions into result streams and checks the device's location settings.
 * Enabling fetches a location and passes it to UpdateAvailabilityLocation, disabling calls
 * hangoutManager directly, and both map errors to Failure. The settings check reports InFlight,
 * then Success or Failure.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.FenteviaServiceAPI
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HangoutsManagerImpl
@Inject
constructor(val serviceAPI: FenteviaServiceAPI, val hangoutManager: HangoutManager, val geoLocationManager: GeoLocationManager, val csAccount: CsAccount) : HangoutsManager {
    companion object;

    override fun updateHangoutAvailability(): ObservableTransformer<HangoutsManager.UpdateAvailabilityAction, HangoutsManager.UpdateAvailabilityResult> {
        return ObservableTransformer { actions ->
            actions.flatMap { action ->
                if (action.isAvailable) {
                    // Enabling availability sends the current location along with the new status
                    hangoutManager.requestLocation().toObservable()
                            .flatMap(UpdateAvailabilityLocation(this, action))
                            .onErrorReturn(ErrorToAvailabilityFailure)
                } else {
                    // Unlike enabling, this path emits no InFlight result before its Success or
                    // Failure.
                    hangoutManager.disableHangouts(action.userId)
                            .map(UserToAvailabilitySuccessAlt)
                            .onErrorReturn(ErrorToAvailabilityFailureAlt)
                }
            }
        }
    }

    override fun checkLocationSettings(): Observable<HangoutsManager.CheckLocationSettingsResult> {
        val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(4000L)
                .setFastestInterval(2000L)
        val b = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        b.setAlwaysShow(true)
        val locationSettingsRequest = b.build()
        // startWith puts InFlight first, and onErrorReturn turns an error into Failure, so the
        // stream ends with a result instead of an error.
        return geoLocationManager.checkLocationSettings(locationSettingsRequest).toObservable().map<HangoutsManager.CheckLocationSettingsResult> {
            HangoutsManager.CheckLocationSettingsResult.Success(it)
        }.onErrorReturn {
            HangoutsManager.CheckLocationSettingsResult.Failure(it)
        }.startWith(HangoutsManager.CheckLocationSettingsResult.InFlight)
    }

}
