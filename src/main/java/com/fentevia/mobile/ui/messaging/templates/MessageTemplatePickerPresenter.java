/*
 * Holds the data side of the template picker: the account, API and Retrofit it was built with, a
 * LoadMoreHelper that fetches later pages through load, the subscription for the first-page
 * request, and the selection listener. The view fetches page one itself and then hands the next
 * page token to loadMoreHelper. Each later call to load turns that token into a page number and
 * fetches that page. onExitScope cancels the first-page request if one was started.
 */
package com.fentevia.mobile.ui.messaging.templates;


import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.LoadMoreHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MessageTemplatePickerPresenter extends BaseViewPresenter<MessageTemplatePickerView>
  implements LoadMoreHelper.DoLoadMore<String, Response<List<MessageTemplate>>> {

  public final LoadMoreHelper<String, Response<List<MessageTemplate>>, List<MessageTemplate>> loadMoreHelper;
  public final CsAccount account;
  public final FenteviaServiceAPI api;
  public final Retrofit retrofit;

  /**
   * Set by the view's first-page request; it stays null until then.
   */
  public Disposable disposable;

  public interface OnMessageTemplateSelectedListener {
    void onTemplateSelected(MessageTemplate messageTemplate);
    void onNoneSelected();
  }

  /**
   * Set by the popup after it inflates the view; template taps in the view check it for null.
   */
  public OnMessageTemplateSelectedListener listener;

  public MessageTemplatePickerPresenter(CsApp application, MainActivityBlueprint.Presenter activityPresenter, FenteviaServiceAPI api, CsAccount account, Retrofit retrofit) {
    super(application, activityPresenter);
    final io.reactivex.functions.Function<Response<List<MessageTemplate>>, Observable<LoadMoreHelper.ResponseResult<List<MessageTemplate>>>> cache =
          // The next page number comes from the response's Link header; null ends paging.
          response -> Observable.just(new LoadMoreHelper.ResponseResult<>(
              com.fentevia.api.cs.FenteviaApiUtils.getNextPageStr(response), response.body()));
    this.retrofit = retrofit;
    this.api = api;
    this.account = account;
    // Passing this makes load the fetch callback, and cache turns each of its responses into a
    // ResponseResult.
    this.loadMoreHelper = new LoadMoreHelper<>(this, cache);
  }

  /**
   * pageToken is parsed as the page number, so "2" fetches page 2. A null or non-numeric token
   * makes parseInt throw NumberFormatException.
   */
  @Override public final Observable<Response<List<MessageTemplate>>> load(String seed, String pageToken) {
    return api.getMessageTemplates(account.getUserId(), Integer.parseInt(pageToken))
        .compose(RetrofitUtils.applyErrorHandling(retrofit));
  }

  @Override public final void onExitScope() {
    super.onExitScope();
    if (disposable != null) {
      disposable.dispose();
    }
  }
}
