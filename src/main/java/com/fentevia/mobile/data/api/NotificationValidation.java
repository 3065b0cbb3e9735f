/*
 * Checks push notification payloads before they are used and throws an unchecked
 * NotificationValidationException at the first required field that is null or empty. Each public
 * method checks its fields in a fixed order, so the message names only the first field that fails.
 * The two private helpers do every check except the positive-total rule, which goes through
 * Preconditions.checkArgument instead and so may raise a different exception type.
 */
package com.fentevia.mobile.data.api;

import com.fentevia.api.cs.model.NotificationData;
import com.fentevia.mobile.service.gcm.HangoutMessageNotification;
import com.fentevia.mobile.service.gcm.HangoutRequestNotification;
import com.fentevia.mobile.util.Preconditions;

public final class NotificationValidation {

  private static void checkNotNull(Object o, String message) {
    if (o == null) {
      throw new NotificationValidationException(message);
    }
  }

  /**
   * Treats null and zero-length strings the same way; a string made only of spaces passes.
   */
  private static void checkNotEmpty(String string, String message) {
    if (string == null || string.isEmpty()) {
      throw new NotificationValidationException(message);
    }
  }

  /**
   * The six text fields are required in every case, while actionParam is required only for the
   * four listed actions; a null action or any other value skips that check. A null
   * notificationData throws NullPointerException from the first accessor call.
   */
  public static void validateNotificationData(NotificationData notificationData) {
    checkNotEmpty(notificationData.userId(), "NotificationData userId is null or Empty");
    checkNotEmpty(notificationData.type(), "NotificationData type is null or Empty");
    checkNotEmpty(notificationData.priority(), "NotificationData priority is null or Empty");
    checkNotEmpty(notificationData.title(), "NotificationData title is null or Empty");
    checkNotEmpty(notificationData.content(), "NotificationData content is null or Empty");
    checkNotEmpty(notificationData.image(), "NotificationData image is null or Empty");
    // Guards the switch, because switching on a null enum throws NullPointerException.
    if (notificationData.action() != null) {
      switch (notificationData.action()) {
        case BROWSE:
        case VIEW_PROFILE:
        case VIEW_EVENT:
        case VIEW_REFERENCE:
          checkNotEmpty(notificationData.actionParam(),
              "NotificationData actionParam is null or Empty");
          break;
      }
    }
  }

  public static void validateHangoutRequestNotification(
      HangoutRequestNotification hangoutRequestNotification) {
    checkNotEmpty(hangoutRequestNotification.getUserId(),
        "HangoutRequestNotification userId is null or empty");

    // Checked before the value is assigned to an int on the next line, where a null would
    // otherwise fail during unboxing.
    checkNotNull(hangoutRequestNotification.getTotal(),
        "HangoutRequestNotification getTotal is null or empty");
    int totalRequestsInt = hangoutRequestNotification.getTotal();
    Preconditions.checkArgument(totalRequestsInt > 0, "HangoutRequestNotification total < 1");
    // A name is needed only for a single request: a total of 1 requires a non-empty name, while a
    // total of 3 skips the name check.
    if (totalRequestsInt == 1) {
      checkNotEmpty(hangoutRequestNotification.getName(),
          "HangoutRequestNotification getName is null or empty");
    }
  }

  /**
   * Checks seven fields in order. The two counts and the hasSeveral flag only need to be non-null,
   * while the user id, hangout id, title and subtitle must also be non-empty.
   */
  public static void validateHangoutMessageNotification(
      HangoutMessageNotification hangoutMessageNotification) {
    checkNotEmpty(hangoutMessageNotification.getUserId(),
        "HangoutMessageNotification userId is null or empty");
    checkNotNull(hangoutMessageNotification.getUnreadMessageCount(),
        "HangoutMessageNotification getUnreadMessageCount is null or empty");
    checkNotNull(hangoutMessageNotification.getUnreadRequestCount(),
        "HangoutMessageNotification getUnreadRequestCount is null or empty");
    checkNotNull(hangoutMessageNotification.hasSeveral(),
        "HangoutMessageNotification hasSeveral is null or empty");
    checkNotEmpty(hangoutMessageNotification.getHangoutId(),
        "HangoutMessageNotification getHangoutId is null or empty");
    checkNotEmpty(hangoutMessageNotification.getTitle(),
        "HangoutMessageNotification getTitle is null or empty");
    checkNotEmpty(hangoutMessageNotification.getSubtitle(),
        "HangoutMessageNotification getSubtitle is null or empty");
  }
}
