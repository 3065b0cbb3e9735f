package com.fentevia.mobile.ui.search

import com.fentevia.mobile.ui.util.LoadMoreHelper
import io.reactivex.Observable
import retrofit2.Response

/**
 * Turns one page of a host or traveler search into the result the LoadMoreHelper pages with. The
 * searches page by number ("page" query parameter, 1 when absent); a page that brought items is
 * followed by the next number, an empty page ends the paging (null key).
 */
fun <T> searchPageResult(response: Response<T>, itemCount: Int): Observable<LoadMoreHelper.ResponseResult<T>> {
  val page = response.raw().request.url.queryParameter("page")?.toIntOrNull() ?: 1
  val nextPage = if (itemCount > 0) (page + 1).toString() else null
  return Observable.just(LoadMoreHelper.ResponseResult(nextPage, response.body()))
}
