/*
 * TypeToken subclass that captures the generic type ArrayList of Conversation, so Gson can parse a
 * JSON array into typed conversations.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.api.cs.model.Conversation;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ConversationListScreen$Presenter$6$1 extends TypeToken<ArrayList<Conversation>> {
        ConversationListScreen$Presenter$6$1(ConversationListScreen$Presenter$6 outer) {
            this.outer = outer;
        }
    final ConversationListScreen$Presenter$6 outer;
  }
