package com.fentevia.mobile.data

/**
 * Implementations supply the id through getUserId, so each read may compute it again.
 */
interface CurrentUserIdProvider {
  fun getUserId(): String?
}
