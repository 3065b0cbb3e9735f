package com.fentevia.mobile

import com.fentevia.mobile.data.CurrentUserIdProvider

/**
 * The user id provider of the signed-out graph: nobody is signed in, so there is no id.
 */
class CurrentUserIdProviderImpl : CurrentUserIdProvider {
  override fun getUserId(): String? = null
}
