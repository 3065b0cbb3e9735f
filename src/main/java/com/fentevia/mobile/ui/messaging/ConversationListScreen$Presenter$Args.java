/*
 * Immutable holder for the list filter the presenter was created for.
 */
package com.fentevia.mobile.ui.messaging;

public class ConversationListScreen$Presenter$Args {
    public final ConversationListFilter filter;

    public ConversationListScreen$Presenter$Args(ConversationListFilter filter) {
      this.filter = filter;
    }
  }
