/*
 * Maps the user returned by disableHangouts to Success with its id and enabled flag, a null flag
 * counting as false.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.model.User

internal object UserToAvailabilitySuccessAlt : ((User) -> HangoutsManager.UpdateAvailabilityResult) {
    override operator fun invoke(user: User): HangoutsManager.UpdateAvailabilityResult {
        return HangoutsManager.UpdateAvailabilityResult.Success(user.id, user.hangoutStatus.enabled ?: false)
    }

}
