/*
 * Reacts to conversation database events: a change asks SyncManager for a sync, passing 1L and
 * null, and a clear makes ConversationManager force all its load-more flags.
 */
package com.fentevia.mobile

import com.fentevia.mobile.data.inbox.ConversationsDbListener
import com.fentevia.mobile.manager.ConversationManager
import com.fentevia.mobile.manager.SyncManager

class ConversationsDbSyncListener(
        private val conversationManager: ConversationManager,
        private val syncManager: SyncManager)
    : ConversationsDbListener {

  override fun onConversationsChanged() {
    syncManager.requestSync(1L, null)
  }

  override fun onConversationsCleared() {
    conversationManager.forceAllLoadMoreFlags()
  }
}
