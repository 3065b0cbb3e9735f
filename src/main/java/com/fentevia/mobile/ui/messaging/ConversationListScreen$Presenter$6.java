/*
 * Fetches the next page of conversations for the presenter's filter and stores it. It reads the
 * last message id already stored for that filter and asks the service for conversations after it.
 * It then records whether a further page exists, parses the body with Gson, and saves every
 * conversation in one content-provider batch before emitting the list. The network and database
 * calls block inside call, and any exception, including a failed batch, becomes onError.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.sql.ConversationDb;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;

class ConversationListScreen$Presenter$6 implements Observable.OnSubscribe<List<Conversation>> {
    ConversationListScreen$Presenter$6(ConversationListScreen$Presenter presenter) {
        this.presenter = presenter;
    }
  final ConversationListScreen$Presenter presenter;

        @Override public void call(Subscriber<? super List<Conversation>> subscriber) {
            if (subscriber.isUnsubscribed()) return;

            Context context = presenter.getContext();
            try {
                String lastSeenMessageId = ConversationDb.getLastMessageId(context, presenter.args.filter.getDbValue());
                String userId = AccountUtils.getUserId(context);
                Response response =
                        presenter.serviceApi.getConversations(userId, presenter.args.filter.toString(), lastSeenMessageId);

                if (subscriber.isUnsubscribed()) return;

                String nextPage = FenteviaApiUtils.getNextPage(response.getHeaders());
                // The paging flag is stored before parsing, so it is updated even if the body then
                // fails to parse; a missing next-page header means no further pages.
                presenter.conversationPagingManager.setHasMore(presenter.args.filter, nextPage != null);

                Type listOfConversationType = new ConversationListScreen$Presenter$6$1(this).getType();
                List<Conversation> conversations =
                        RetrofitUtils.parse(presenter.gson, response.getBody(), listOfConversationType);

                // A null parse result skips the database write but is still passed to onNext.
                if (conversations != null) {
                    ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
                    for (Conversation conversation : conversations) {
                        ConversationDb.appendSaveOperations(context, presenter.cupboard, operationList, conversation);
                    }
                    // All save operations go to the data provider authority in a single applyBatch
                    // call.
                    context.getContentResolver().applyBatch("com.fentevia.mobile.provider.dataprovider", operationList);
                }

                // An unsubscribe after the earlier check still lets the batch above run; this
                // check only stops the emission.
                if (subscriber.isUnsubscribed()) return;

                subscriber.onNext(conversations);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }
