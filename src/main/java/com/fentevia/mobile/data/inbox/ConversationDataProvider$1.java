/*
 * Forwards database events from DataDatabase to the owning provider's dbListener: a resync request
 * becomes onConversationsChanged and a database reset becomes onConversationsCleared. The
 * dbListener field is read when each event arrives, so it must already be injected by then.
 */
package com.fentevia.mobile.data.inbox;

class ConversationDataProvider$1 implements DataDatabase.Listener {
   public final ConversationDataProvider provider;

   public ConversationDataProvider$1(ConversationDataProvider provider) {
      this.provider = provider;
   }

   @Override
   public final void onResyncRequested() {
      ConversationDataProvider owner = this.provider;
      owner.dbListener.onConversationsChanged();
   }

   @Override
   public final void onDatabaseReset() {
      ConversationDataProvider owner = this.provider;
      owner.dbListener.onConversationsCleared();
   }
}
