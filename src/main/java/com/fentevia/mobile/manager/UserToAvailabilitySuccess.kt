/*
 * Maps the user returned by the enabling update to Success with its id, treating a null enabled
 * flag as false.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.model.User

internal object UserToAvailabilitySuccess : ((User) -> HangoutsManager.UpdateAvailabilityResult) {
    override operator fun invoke(user: User): HangoutsManager.UpdateAvailabilityResult {
        return HangoutsManager.UpdateAvailabilityResult.Success(user.id, user.hangoutStatus.enabled ?: false)
    }

}
