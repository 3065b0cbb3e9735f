/*
 * Maps a message's system status string to the string and color resources used to display it,
 * parsing the string with Message$SystemStatus.from in each method.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.api.cs.model.Message$SystemStatus;
import com.fentevia.mobile.android.R;

public final class MessageUtils {

  public static int getSystemMessageText(boolean isOffer, boolean hostMe, String systemStatus) {
    final Message$SystemStatus status = Message$SystemStatus.from(systemStatus);
    // Each of the four statuses picks among four texts: offer or couch request by isOffer, then
    // the user_author variant when hostMe is true. Example: isOffer false, hostMe true and a
    // string parsed as DECLINED returns message_system_couchrequest_user_author_declined.
    switch (status) {
      case CANCELED:
        if (isOffer) {
          return hostMe ? R.string.message_system_offer_user_author_canceled
            : R.string.message_system_offer_canceled;
        } else {
          return hostMe ? R.string.message_system_couchrequest_user_author_canceled
            : R.string.message_system_couchrequest_canceled;
        }
      case DECLINED:
        if (isOffer) {
          return hostMe ? R.string.message_system_offer_user_author_declined
            : R.string.message_system_offer_declined;
        } else {
          return hostMe ? R.string.message_system_couchrequest_user_author_declined
            : R.string.message_system_couchrequest_declined;
        }
      case ACCEPTED:
        if (isOffer) {
          return hostMe ? R.string.message_system_offer_user_author_accepted
            : R.string.message_system_offer_accepted;
        } else {
          return hostMe ? R.string.message_system_couchrequest_user_author_accepted
            : R.string.message_system_couchrequest_accepted;
        }
      case MAYBE:
        if (isOffer) {
          return hostMe ? R.string.message_system_offer_user_author_maybe
            : R.string.message_system_offer_maybe;
        } else {
          return hostMe ? R.string.message_system_couchrequest_user_author_maybe
            : R.string.message_system_couchrequest_maybe;
        }
    }
    // Reached for any parsed status outside the four cases, since every case returns.
    throw new IllegalStateException("Unsupported message system status: " + status);
  }

  public static int getSystemMessageColor(String systemStatus) {
    final Message$SystemStatus status = Message$SystemStatus.from(systemStatus);
    // MAYBE and ACCEPTED share green, and CANCELED and DECLINED share gray; any other status falls
    // through to the exception.
    switch (status) {
      case MAYBE:
      case ACCEPTED:
        return R.color.cs_green;
      case CANCELED:
      case DECLINED:
        return R.color.cs_gray;
    }
    throw new IllegalStateException("Unsupported message system status: " + status);
  }
}
