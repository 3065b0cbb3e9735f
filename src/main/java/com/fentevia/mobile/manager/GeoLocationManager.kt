/*
 * Declares location services as Rx streams: the last known location, continuous updates paired
 * with a geocoded address, a single location obtained through a limited number of updates, address
 * lookup from text, and a location settings check.
 */
package com.fentevia.mobile.manager

import android.location.Address
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.elladex.rxtask.MaybeTask
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface GeoLocationManager {
  /**
   * The address may be null, so a location can be emitted without a resolved address.
   */
  data class LocationAddress(val location: Location, val address: Address?)

  fun getLastLocation(): MaybeTask<Location>

  fun observeLocationUpdates(
      locationRequestBuilder: LocationRequest,
      geocodeMaxRadiusInM: Long,
      geocodeMaxResults: Int
  ): Observable<LocationAddress>

  /**
   * totalUpdates and updateInterval bound how many updates are taken before a single Location is
   * produced.
   */
  fun observeLocationWithFallback(
      locationRequest: LocationRequest,
      updateInterval: Long,
      totalUpdates: Int
  ): Single<Location>

  fun geocodeAddress(address: String): Maybe<List<Address>>

  fun checkLocationSettings(locationSettingsRequestBuilder: LocationSettingsRequest): Single<LocationSettingsResponse>
}
