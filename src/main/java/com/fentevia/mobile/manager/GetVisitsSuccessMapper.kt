/*
 * Builds a Success result from a visits response, taking the next-page cursor from the response.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.FenteviaApiUtils
import com.fentevia.api.cs.model.Visit
import com.fentevia.mobile.manager.VisitsManager.GetVisitsResult
import retrofit2.Response

internal class GetVisitsSuccessMapper(
  val isFirstPage: Boolean) : (Response<List<Visit>>) -> (VisitsManager.GetVisitsResult) {
  override fun invoke(response: Response<List<Visit>>): GetVisitsResult {
    val nextPageStr = FenteviaApiUtils.getNextPageStr(response)
    // A null body throws here, and the onErrorReturn in GetVisitsMapper turns that into Failure.
    return GetVisitsResult.Success(isFirstPage, nextPageStr, response.body()!!)
  }
}
