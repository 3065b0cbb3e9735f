/*
 * Keeps the send time of the newest notified conversation message in the "sessionPrefsV5"
 * preferences. When a broadcast arrives, the receiver compares the time in its extra with the
 * stored value and stores the new time if it is later.
 */
package com.fentevia.mobile.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class NotificationReceiver extends BroadcastReceiver {
  public static final int DEFAULT_VALUE = 0;

  @Override public final void onReceive(Context context, Intent intent) {
    final long oldMessageSentAt = context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        .getLong("last_seen_conversation_message_sent_at", -1);
    final long newMessageSentAt =
        intent.getLongExtra("com.fentevia.mobile.android.extras.NEW_NOTIFIED_CONVERSATION_MESSAGE_SENT_AT", -1);

    // -1 is the fallback for both reads, so this branch handles a stored value. The else branch
    // handles no stored value and always writes the incoming time, even -1 when the extra is also
    // absent.
    if (oldMessageSentAt != -1) {
      // Only moves the timestamp forward. For example, with 500 stored, an incoming 400 leaves 500
      // and an incoming 600 writes 600.
      if (newMessageSentAt > oldMessageSentAt) {
        Long lastSeenConversationMessageSentAt = newMessageSentAt;
        SharedPreferences.Editor sharedPreferences =
            context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
        if (lastSeenConversationMessageSentAt == null) {
          sharedPreferences.remove("last_seen_conversation_message_sent_at");
        } else {
          sharedPreferences.putLong("last_seen_conversation_message_sent_at",
              lastSeenConversationMessageSentAt);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so onReceive does not block on I/O.
        sharedPreferences.apply();
      }
    } else {
      Long lastSeenConversationMessageSentAt = newMessageSentAt;
      SharedPreferences.Editor sharedPreferences =
          context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
      if (lastSeenConversationMessageSentAt == null) {
        sharedPreferences.remove("last_seen_conversation_message_sent_at");
      } else {
        sharedPreferences.putLong("last_seen_conversation_message_sent_at",
            lastSeenConversationMessageSentAt);
      }
      sharedPreferences.apply();
    }
  }
}
