/*
 * Callbacks for size changes and for changes in whether a reply is needed.
 */
package com.fentevia.mobile.ui.messaging;

public interface CouchRequestView$OnCouchRequestViewListener {
  void onSizeChanged();

  void onPendingChanged(boolean isReplyNeeded);
}
