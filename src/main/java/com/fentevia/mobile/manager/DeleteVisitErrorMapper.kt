/*
 * Wraps any error from deleting a visit as a Failure result that keeps the visit id, for use with
 * onErrorReturn.
 */
package com.fentevia.mobile.manager

import com.fentevia.mobile.manager.VisitsManager.DeleteVisitsResult

internal class DeleteVisitErrorMapper(
  val visitId: String) : (Throwable) -> VisitsManager.DeleteVisitsResult? {
  override fun invoke(throwable: Throwable): DeleteVisitsResult? {
    return DeleteVisitsResult.Failure(visitId, throwable)
  }
}
