/*
 * Wraps GoogleAuthUtil for the app's Application. getAuthToken returns a deferred Observable that
 * fetches one token on the io scheduler. clearToken invalidates a token and only logs any failure.
 */
package com.fentevia.mobile.manager;

import android.app.Application;

import com.google.android.gms.auth.GoogleAuthUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import timber.log.Timber;

@Singleton
public class GoogleApiManager {
  final Application application;

  @Inject
  public GoogleApiManager(Application application) {
    this.application = application;
  }

  public Observable<String> getAuthToken(final String scope,
    final boolean needBackendAccess) {
    // Nothing runs until someone subscribes, and each subscription fetches the token anew.
    // subscribeOn moves the blocking getToken call off the caller's thread.
    return Observable.create(new Observable.OnSubscribe<String>() {
        @Override public void call(Subscriber<? super String> subscriber) {
          try {
            // needBackendAccess picks which of the two scope strings is requested; the scope
            // argument is passed through unchanged.
            final String token = GoogleAuthUtil.getToken(application, scope,
              needBackendAccess
                ? "audience:server:client_id:YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
                : "oauth2:server:client_id:YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com:api_scope:https://www.googleapis.com/auth/plus.login email");
            // A token arriving after unsubscribe is dropped. The error path does not make this
            // check.
            if (!subscriber.isUnsubscribed()) {
              subscriber.onNext(token);
              subscriber.onCompleted();
            }
          } catch (Exception e) {
            subscriber.onError(e);
          }
        }
      }
    ).subscribeOn(Schedulers.io());
  }

  /**
   * Errors are swallowed, so callers cannot tell whether the token was cleared.
   */
  public void clearToken(String token) {
    try {
      GoogleAuthUtil.clearToken(application, token);
    } catch (Exception e) {
      Timber.e(e, "Error while clearing the token");
    }
  }
}
