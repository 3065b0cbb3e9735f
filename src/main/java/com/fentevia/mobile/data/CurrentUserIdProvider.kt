package com.fentevia.mobile.data

/**
 * Implementations supply the id through a val, so each read may compute it again.
 */
interface CurrentUserIdProvider {
  val userId: String
}
