/*
 * States of the load-more row at the end of the list. The row stores a state's ordinal, so
 * reordering the constants changes what stored values mean; fromOrdinal throws for anything
 * outside 0 to 5.
 */
package com.fentevia.mobile.ui.messaging;

enum ConversationListScreen$Presenter$LoadMoreRowState {
    LOADING, NO_CONNECTION, GONE, ERROR, HARD_ERROR, WAIT_FOR_SYNC;

    public static ConversationListScreen$Presenter$LoadMoreRowState fromOrdinal(int value) {
      ConversationListScreen$Presenter$LoadMoreRowState[] states = ConversationListScreen$Presenter$LoadMoreRowState.values();
      for (ConversationListScreen$Presenter$LoadMoreRowState state : states) {
        if (state.ordinal() == value) {
          return state;
        }
      }
      throw new IllegalArgumentException("Invalid value: " + value);
    }
  }
