/*
 * Paging callback for the message list. When the scroll manager asks for more, it loads the next
 * page only if RxUtils.isActive reports no running messages subscription and the presenter's
 * load-more state is LOADING. Changes at the top of the list are ignored.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;

class ConversationView$3 implements PaginatingScrollManager.Listener {
  public final ConversationView conversationView;

  public ConversationView$3(ConversationView conversationView) {
    this.conversationView = conversationView;
  }

  @Override public void onLoadMore() {
    ConversationScreen.Presenter presenter = this.conversationView.presenter;
    if(!RxUtils.isActive(presenter.messagesSubscription)) {
      if(presenter.loadMoreState == ConversationScreen.Presenter.LoadMoreRowState.LOADING) {
        presenter.loadMessages();
      }
    }
  }

  @Override public void onTopChanged(boolean atTop) {

  }
}
