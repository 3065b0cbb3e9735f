/*
 * Runs one visit deletion as a result stream: InFlight on subscribe, then Success after the server
 * delete and the dashboard cache invalidation, or Failure with the error if any step fails.
 */
package com.fentevia.mobile.manager

import com.fentevia.mobile.manager.VisitsManager.DeleteVisitsAction
import com.fentevia.mobile.manager.VisitsManager.DeleteVisitsResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class DeleteVisitMapper(
  val manager: VisitsManager)
  : (DeleteVisitsAction) -> (Observable<VisitsManager.DeleteVisitsResult>) {
  override fun invoke(action: DeleteVisitsAction): Observable<DeleteVisitsResult> {
    return with(manager) {
      serviceApi.deleteVisit(action.userId, action.visitId)
        .andThen(Completable.fromRunnable { httpCache.invalidateDashboard(); dashboardManager.markSyncPending() })
        .andThen(Observable.fromCallable<DeleteVisitsResult> { DeleteVisitsResult.Success(action.visitId) })
        .onErrorReturn(DeleteVisitErrorMapper(action.visitId))
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(DeleteVisitsResult.InFlight(action.visitId))
    }
  }
}
