/*
 * Turns streams of visit actions into streams of results, for loading pages of visits and for
 * deleting a visit. Each Rx transformer flatMaps every action into a mapper built on this manager,
 * and those mappers read its API, Retrofit, cache and dashboard fields. Because flatMap is used,
 * overlapping actions run at the same time and their results may interleave.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.Visit
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.data.HttpUserCache
import io.reactivex.ObservableTransformer
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
class VisitsManager @Inject constructor(
  val serviceApi: FenteviaServiceAPI,
  val retrofit: Retrofit,
  @HttpUserCache val httpCache: HttpCacheHolder,
  val dashboardManager: DashboardManager) {

  sealed class GetVisitsResult : Result() {
    data class InFlight(val isFirstPage: Boolean) : GetVisitsResult()
    /**
     * nextPage comes from FenteviaApiUtils.getNextPageStr on the response and can be passed as the
     * page of a later GetVisitsAction.
     */
    data class Success(val isFirstPage: Boolean, val nextPage: String?, val visits: List<Visit>) :
      GetVisitsResult()

    data class Failure(val isFirstPage: Boolean, val error: Throwable) : GetVisitsResult()
  }

  /**
   * A null or empty page is treated as the first page, and forceRefresh chooses refreshVisits over
   * getVisits.
   */
  data class GetVisitsAction(
    val userId: String,
    val forceRefresh: Boolean,
    val page: String?)

  // Each action emits InFlight first, then Success or Failure
  fun getVisits(): ObservableTransformer<GetVisitsAction, GetVisitsResult> =
    ObservableTransformer { it.flatMap(GetVisitsMapper(this)) }

  sealed class DeleteVisitsResult : Result() {
    data class InFlight(val visitId: String) : DeleteVisitsResult()
    data class Success(val visitId: String) : DeleteVisitsResult()
    data class Failure(val visitId: String, val error: Throwable) : DeleteVisitsResult()
  }

  data class DeleteVisitsAction(
    val userId: String,
    val visitId: String)

  // Each action emits InFlight first, then Success or Failure
  fun deleteVisit(): ObservableTransformer<DeleteVisitsAction, DeleteVisitsResult> =
    ObservableTransformer { it.flatMap(DeleteVisitMapper(this)) }
}
