/*
 * Copies the newest seen message id from the conversation database into the account store.
 * Exceptions are logged and swallowed, so a failed save never reaches the subscriber. The
 * presenter runs it when saveLastSeen receives false, which happens in onActivityStopped.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.sql.ConversationDb;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

class ConversationListScreen$Presenter$7 implements Observable.OnSubscribe<Object> {
    ConversationListScreen$Presenter$7(ConversationListScreen$Presenter presenter) {
        this.presenter = presenter;
    }
  final ConversationListScreen$Presenter presenter;

        @Override public void call(Subscriber<? super Object> subscriber) {
            try {
                String lastSeenMessageId = ConversationDb.getLastSeenMessageId(presenter.getContext());
                AccountUtils.setLastSeenMessageId(presenter.getContext(), lastSeenMessageId);
            } catch (Exception e) {
                Timber.e(e, "Error while saving last seen message id");
            }
        }
    }
