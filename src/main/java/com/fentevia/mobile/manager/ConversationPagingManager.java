/*
 * Holds one on/off paging flag for each inbox filter and persists them as JSON through
 * AccountUtils. The constructor loads the saved JSON with Gson. Each mutator changes the in-memory
 * PagingState and then rewrites the whole state, so memory and storage match after each call. As a
 * @Singleton, one instance and its single PagingState serve every caller.
 */
package com.fentevia.mobile.manager;

import android.content.Context;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.ui.messaging.InboxFilter;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConversationPagingManager {
  private final Context context;
  private final Gson gson;

  private PagingState pagingState;

  @Inject
  public ConversationPagingManager(CsApp app, Gson gson) {
    this.context = app;
    this.gson = gson;
    // Gson returns null when the stored string is null or empty. That is the first-run case, which
    // the null check handles.
    this.pagingState = gson.fromJson(AccountUtils.getConversationPagingState(app), PagingState.class);
    if (pagingState == null) {
      // A fresh state has all three flags false, and it is saved at once so later launches load it
      // instead of null.
      pagingState = new PagingState();
      saveState();
    }
  }

  private void saveState() {
    String state = gson.toJson(pagingState);
    AccountUtils.setConversationPagingState(context, state);
  }

  public boolean isEnabled(InboxFilter filter) {
    switch (filter) {
      case ALL:
        return pagingState.allEnabled;
      case MESSAGES:
        return pagingState.messagesEnabled;
      case VISITS:
        return pagingState.visitsEnabled;
      default:
        // Any constant other than ALL, MESSAGES or VISITS fails loudly here. setEnabled instead
        // ignores such a constant silently.
        throw new IllegalStateException("Invalid InboxFilter: " + filter);
    }
  }

  public void enableAll() {
    pagingState.allEnabled = true;
    pagingState.messagesEnabled = true;
    pagingState.visitsEnabled = true;
    saveState();
  }

  /**
   * An unmatched filter changes nothing, but the state is still saved. A null filter throws a
   * NullPointerException at the switch.
   */
  public void setEnabled(InboxFilter filter, boolean enabled) {
    switch (filter) {
      case ALL:
        pagingState.allEnabled = enabled;
        break;
      case MESSAGES:
        pagingState.messagesEnabled = enabled;
        break;
      case VISITS:
        pagingState.visitsEnabled = enabled;
        break;
    }
    saveState();
  }

  class PagingState {
    boolean allEnabled;
    boolean messagesEnabled;
    boolean visitsEnabled;
  }
}
