/*
 * Wraps errors from the enabling path of the availability update in a Failure result.
 */
package com.fentevia.mobile.manager

internal object ErrorToAvailabilityFailure : ((Throwable) -> HangoutsManager.UpdateAvailabilityResult) {
    override operator fun invoke(error: Throwable): HangoutsManager.UpdateAvailabilityResult {
        return HangoutsManager.UpdateAvailabilityResult.Failure(error)
    }

}
