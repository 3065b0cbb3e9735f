/*
 * Fetches the signed-in user from the service API and stores it in CsAccount, exposing the result
 * as an Observable. refresh first checks sign-in and connectivity and returns an empty Observable,
 * which completes without a value, if either check fails. Otherwise it fetches the user by id and
 * flatMaps into refreshUser, which writes the user into the account on the main thread and then
 * emits it.
 */
package com.fentevia.mobile.service.account;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.util.AndroidSchedulers;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import timber.log.Timber;

public class RefreshAccountJob {
    final CsAccount account;
    private final NetworkManager networkManager;
    private final FenteviaServiceAPI serviceApi;

    @Inject
    public RefreshAccountJob(CsAccount account, NetworkManager networkManager,
                             FenteviaServiceAPI serviceApi) {
        this.account = account;
        this.networkManager = networkManager;
        this.serviceApi = serviceApi;
    }

    public Observable<User> refresh() {
        // Returning empty rather than an error means a subscriber sees only completion, so
        // AccountJobService finishes with its reschedule flag still set.
        if (account == null || !account.isAuthenticated()) {
            Timber.w("No CsAccount associated");
            return Observable.empty();
        }
        if (!networkManager.isConnected()) {
            Timber.w("Couldn't refresh CsAccount, no internet connection");
            return Observable.empty();
        }
        // Get authenticated user
        return serviceApi.getUser(account.getUserId())
                .flatMap(new Func1<User, Observable<? extends User>>() {
                    @Override
                    public Observable<? extends User> call(User user) {
                        // Cache user
                        return refreshUser(user);
                    }
                });
    }

    final Observable<User> refreshUser(final User user) {
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                // The account is updated before onNext, so subscribers already find the stored
                // user in place.
                account.updateUser(user);
                subscriber.onNext(user);
                subscriber.onCompleted();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
