/*
 * Serves as the flatMap step for enabling availability: turns a device location into a user update
 * with hangouts enabled, sends it through putUser, stores the returned user in csAccount and maps
 * it to Success, emitting InFlight first.
 */
package com.fentevia.mobile.manager

import android.location.Location
import com.fentevia.api.cs.model.User
import com.fentevia.api.cs.model.hangout.HangoutStatus
import com.fentevia.mobile.data.RxUtils
import io.reactivex.Observable

internal class UpdateAvailabilityLocation constructor(private val manager: HangoutsManagerImpl, private val action: HangoutsManager.UpdateAvailabilityAction) :
        ((Location) -> Observable<HangoutsManager.UpdateAvailabilityResult>) {

    override operator fun invoke(location: Location): Observable<HangoutsManager.UpdateAvailabilityResult> {
        val userId = action.userId
        // Converts the Android location to the API model; only latitude and longitude are carried
        // over.
        val newLoc = com.fentevia.api.cs.model.Location.create(location.latitude, location.longitude)
        val user = User.updateHangoutStatus(userId, newLoc, HangoutStatus(enabled = true))
        return manager.serviceAPI.putUser(userId, user)
                .flatMap(RxUtils.wrapConsumer { updatedUser: User -> manager.csAccount.updateUser(updatedUser) })
                .map(UserToAvailabilitySuccess)
                .startWith(HangoutsManager.UpdateAvailabilityResult.InFlight(HangoutsManager.UpdateAvailabilityResult.Operation.UPDATING_AVAILABILITY))
    }
}
