package com.fentevia.mobile.manager;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.api.util.RetrofitUtils;
import com.google.auto.value.AutoValue;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Holds the API, the Retrofit instance, and a relay for get-user actions.
 */
@Singleton
public final class MembersManager {

  public final PublishRelay<GetUserAction> actionRelay;
  public final FenteviaServiceAPI api;
  public final Retrofit retrofit;
  public final CsAccount account;

  public MembersManager(FenteviaServiceAPI api, Retrofit retrofit, CsAccount account) {
    this.api = api;
    this.retrofit = retrofit;
    this.account = account;
    // A PublishRelay does not buffer, so actions sent before anything subscribes are lost.
    actionRelay = PublishRelay.create();
  }

  /**
   * Fetches the signed-in user (bypassing the HTTP cache when the action asks for a refresh) and
   * stores it in the account. Emits IN_FLIGHT, then SUCCESS with the user, or ERROR.
   */
  public ObservableTransformer<GetMyUserAction, GetMyUserResult> getMyUserTransformer() {
    return actions -> actions.flatMap(action -> (action.isRefresh()
        ? api.refreshUser(action.getToken())
        : api.getUser(action.getToken(), null))
        .flatMap(response -> response.isSuccessful()
            ? Observable.just(response.body())
            : Observable.<User>error(
                new ApiHttpException(RetrofitUtils.parseApiError(retrofit, response), response)))
        .doOnNext(account::updateUser)
        .map(user -> new GetMyUserResult(TaskResult.Status.SUCCESS, null, user))
        .onErrorReturn(error -> new GetMyUserResult(TaskResult.Status.ERROR, error, null))
        .startWith(new GetMyUserResult(TaskResult.Status.IN_FLIGHT, null, null)));
  }

  /**
   * Represents a get user action.
   */
  @AutoValue
  public abstract static class GetUserAction {

    public abstract void execute();

    public abstract void cancel();
  }

  /**
   * Represents a get user result.
   */
  public static class GetUserResult extends TaskResult {
    /**
     * Both the status and the error passed to the base class are null.
     */
    protected GetUserResult() {
      super(null, null);
    }
  }

  /**
   * Represents a get my user action.
   */
  @AutoValue
  public abstract static class GetMyUserAction {

    /**
     * Only the token is passed to the generated constructor.
     */
    public static GetMyUserAction create(String token) {
      return new AutoValue_MembersManager_GetMyUserAction(token);
    }

    public abstract String getToken();

    public abstract boolean isRefresh();
  }

  /**
   * Represents a get my user result.
   */
  public static class GetMyUserResult extends TaskResult {
    public final User user;

    public GetMyUserResult(final Status status, final Throwable error, final User user) {
      super(status, error);
      this.user = user;
    }
  }

}
