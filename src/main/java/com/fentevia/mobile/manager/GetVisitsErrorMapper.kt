/*
 * Wraps a failed page request as a Failure result that keeps the first-page flag, for use with
 * onErrorReturn.
 */
package com.fentevia.mobile.manager

import com.fentevia.mobile.manager.VisitsManager.GetVisitsResult

internal class GetVisitsErrorMapper(
  val isFirstPage: Boolean)
  : (Throwable) -> (VisitsManager.GetVisitsResult) {
  override fun invoke(throwable: Throwable): GetVisitsResult {
    return GetVisitsResult.Failure(isFirstPage, throwable)
  }
}
