/*
 * Runs one visit-page request as a result stream: InFlight, then either Success built from the
 * response or Failure. Each result is tagged with whether it was the first page, and Success or
 * Failure arrives on the main thread.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.model.Visit
import com.fentevia.api.util.RetrofitUtils
import com.fentevia.mobile.data.RxUtils
import com.fentevia.mobile.manager.VisitsManager.GetVisitsAction
import com.fentevia.mobile.manager.VisitsManager.GetVisitsResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response

internal class GetVisitsMapper(
  val manager: VisitsManager)
  : (GetVisitsAction) -> (Observable<VisitsManager.GetVisitsResult>) {
  override fun invoke(action: GetVisitsAction): Observable<GetVisitsResult> {
    return with(manager) {
      // A null or empty cursor means the first page; the flag is fixed here, so every result of
      // this request carries the same value.
      val isFirstPage = (action.page == null || action.page.isEmpty())

      val call = if (action.forceRefresh) {
        serviceApi.refreshVisits(action.userId, action.page)
      } else {
        serviceApi.getVisits(action.userId, action.page)
      }
      call.compose(RetrofitUtils.responseTransformer(retrofit))
        .flatMap(RxUtils.wrapConsumer<Response<List<Visit>>> { })
        .map(GetVisitsSuccessMapper(isFirstPage))
        .onErrorReturn(GetVisitsErrorMapper(isFirstPage))
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(GetVisitsResult.InFlight(isFirstPage))
    }
  }
}
