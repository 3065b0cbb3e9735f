package com.fentevia.mobile.manager

import android.accounts.Account
import com.fentevia.api.cs.model.Session
import com.fentevia.api.cs.model.session.SessionRequest
import com.fentevia.mobile.data.AccountUtils
import com.google.gson.Gson
import io.reactivex.functions.Consumer

/**
 * Turns the session answered by the API into the signed-in account, on the main thread (see
 * AuthManager.createSession): the CsAccount is built from the session user and persisted as a new
 * session, the Android account replaces any earlier one of the app's type, and the app's user
 * scope is rebuilt so that the authenticated graph serves the new account. [mode] 0 is the sign-in
 * of createSession, the only one there is.
 */
class SessionConsumer(
    private val mode: Int,
    private val authManager: AuthManager,
    private val sessionRequest: SessionRequest,
) : Consumer<Session> {

  override fun accept(session: Session) {
    val sessionUser = session.sessionUser
    val app = authManager.app
    val account = CsAccount(
        sessionUser.id,
        sessionUser.accessToken,
        sessionUser.publicName,
        sessionUser.avatarUrl,
        sessionUser.email,
        sessionUser.address?.description,
        sessionUser.isVerified,
        sessionUser.isFacebookLinked,
        sessionUser.getCompleteness(),
        sessionUser.status,
        System.currentTimeMillis(),
        sessionUser,
    )
    account.phoneNumber = sessionUser.phoneNumber
    account.firstName = sessionUser.firstName
    account.lastName = sessionUser.lastName
    // persist reads these two; the rest of the account's members are injected by the user graph
    // when resetUserScope loads the account back from the preferences written here.
    account.app = app
    account.gson = app.get(Gson::class.java)
    account.persist(true)

    // Only one account of the app's type is kept on the device.
    AccountUtils.removeExistingAccounts(authManager.accountManager)
    val androidAccount = Account(sessionUser.email ?: sessionUser.id, "com.fentevia")
    authManager.accountManager.addAccountExplicitly(androidAccount, null, null)
    AuthManager.setupEventSync(androidAccount)

    app.resetUserScope()
  }
}
