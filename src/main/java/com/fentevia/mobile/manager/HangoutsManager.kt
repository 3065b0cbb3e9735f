/*
 * Declares the contract for checking location settings and for turning hangout availability on or
 * off, each as an Rx stream of result states. Results are InFlight, Success or Failure, and an
 * availability InFlight names which step is running.
 */
package com.fentevia.mobile.manager

import com.google.android.gms.location.LocationSettingsResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

interface HangoutsManager {

  fun checkLocationSettings(): Observable<CheckLocationSettingsResult>

  sealed class CheckLocationSettingsResult : Result() {
    object InFlight : CheckLocationSettingsResult()
    data class Success(val result: LocationSettingsResponse) : CheckLocationSettingsResult()
    data class Failure(val error: Throwable) : CheckLocationSettingsResult()
  }

  fun updateHangoutAvailability(): ObservableTransformer<UpdateAvailabilityAction, UpdateAvailabilityResult>

  /**
   * isAvailable defaults to true, so an action built with only a user id turns hangouts on.
   */
  data class UpdateAvailabilityAction(
    val userId: String,
    val isAvailable: Boolean = true
  )

  sealed class UpdateAvailabilityResult : Result() {
    data class InFlight(val operation: Operation) : UpdateAvailabilityResult()

    enum class Operation {
      RESOLVING_LOCATION,
      UPDATING_AVAILABILITY
    }

    data class Success(val userId: String, val isAvailable: Boolean) : UpdateAvailabilityResult()
    data class Failure(val error: Throwable) : UpdateAvailabilityResult()
  }
}
