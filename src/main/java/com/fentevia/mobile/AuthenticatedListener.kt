/*
 * Relays each AppInterceptor.Listener callback to a CsApp method; the names don't all match:
 * onUserDead goes to onApplicationKilled, onAccountRestricted to onMembershipExpired.
 */
package com.fentevia.mobile

import com.fentevia.mobile.data.AppInterceptor

class AuthenticatedListener(private val app: CsApp)
    : AppInterceptor.Listener {
  override fun onInvalidToken() = app.onSessionExpired()
  override fun onClientVersionTooOld() = app.onClientVersionTooOld()
  override fun onUserDead() = app.onApplicationKilled()
  override fun onUserSuspended() = app.onAccountSuspended()
  override fun onAccountRestricted() = app.onMembershipExpired()
}
