/*
 * Declares callbacks for when the stored conversations change or are cleared.
 */
package com.fentevia.mobile.data.inbox

interface ConversationsDbListener {
  fun onConversationsChanged()
  fun onConversationsCleared()
}
