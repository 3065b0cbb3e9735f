/*
 * Wraps errors from the disabling path of the availability update in a Failure result.
 */
package com.fentevia.mobile.manager

internal object ErrorToAvailabilityFailureAlt : ((Throwable) -> HangoutsManager.UpdateAvailabilityResult) {
    override operator fun invoke(error: Throwable): HangoutsManager.UpdateAvailabilityResult {
        return HangoutsManager.UpdateAvailabilityResult.Failure(error)
    }

}
