/*
 * Copies the signed-in account's id, verified flag and status into Analytics user properties, or
 * clears all three when the account is null.
 */
package com.fentevia.mobile

import com.fentevia.api.cs.model.BaseUser
import com.fentevia.mobile.manager.CsAccount

fun Analytics.setAccount(account: CsAccount?) {
  if (account == null) {
    setUserId(null)
    setUserProperty("Verfified", null)
    setUserProperty("host_status", null)
  } else {
    setUserId(account.userId)
    setUserProperty("Verfified", account.verified.toString())
    val status = account.status
    // Each listed status becomes its lowercase name; any other value leaves host_status unchanged.
    when (status) {
      BaseUser.Status.YES -> setUserProperty("host_status", "yes")
      BaseUser.Status.NO -> setUserProperty("host_status", "no")
      BaseUser.Status.MAYBE -> setUserProperty("host_status", "maybe")
      BaseUser.Status.HANG -> setUserProperty("host_status", "hang")
      else -> {}
    }
  }
}
