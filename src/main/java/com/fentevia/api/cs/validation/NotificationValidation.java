/*
 * Static checks for two kinds of hangout notification and for generic notification data. Each
 * public method tests required fields one after another and throws NotificationValidationException
 * at the first one that is missing, so it returns normally only when every check passes.
 */
package com.fentevia.api.cs.validation;

import com.fentevia.api.cs.model.NotificationData;
import com.fentevia.api.cs.model.hangout.HangoutMessageNotification;
import com.fentevia.api.cs.model.hangout.HangoutRequestNotification;
import com.fentevia.mobile.util.Preconditions;

public final class NotificationValidation {
  /**
   * Object overload: it rejects only null, and the compiler picks it for any argument whose static
   * type is not String.
   */
  private static void checkEmpty(Object toCheck, String msgFail) {
    if (toCheck == null) {
      throw new NotificationValidationException(msgFail);
    }
  }

  /**
   * String overload, chosen for String-typed getters, which rejects null and empty strings; a
   * string of only spaces still passes.
   */
  private static void checkEmpty(String string, String msgFail) {
    if (string == null || string.isEmpty()) {
      throw new NotificationValidationException(msgFail);
    }
  }

  /**
   * The seven checks run in order, and the message names only the first field that fails.
   */
  public static void checkHangoutCommentNotification(HangoutMessageNotification hangoutCommentNotification) {
    checkEmpty(hangoutCommentNotification.getUserId(),
        "HangoutMessageNotification userId is null or empty");
    checkEmpty(hangoutCommentNotification.getUnreadMessageCount(),
        "HangoutMessageNotification getUnreadMessageCount is null or empty");
    checkEmpty(hangoutCommentNotification.getUnreadRequestCount(),
        "HangoutMessageNotification getUnreadRequestCount is null or empty");
    checkEmpty(hangoutCommentNotification.getSeveral(),
        "HangoutMessageNotification hasSeveral is null or empty");
    checkEmpty(hangoutCommentNotification.getHangoutId(),
        "HangoutMessageNotification getHangoutId is null or empty");
    checkEmpty(hangoutCommentNotification.getTitle(),
        "HangoutMessageNotification getTitle is null or empty");
    checkEmpty(hangoutCommentNotification.getSubtitle(),
        "HangoutMessageNotification getSubtitle is null or empty");
  }

  public static void checkHangoutRequestNotification(HangoutRequestNotification hangoutRequestNotification) {
    checkEmpty(hangoutRequestNotification.getUserId(),
        "HangoutRequestNotification userId is null or empty");
    checkEmpty(hangoutRequestNotification.getTotal(),
        "HangoutRequestNotification getTotal is null or empty");

    // This is read only after the null check above, so a missing total is reported by that check.
    int total = hangoutRequestNotification.getTotal();

    // Rejects a total of zero or below; the message is the first argument to the helper.
    Preconditions.checkArgument("HangoutRequestNotification total < 1", total >= 1);

    // A name is required only for a single request; for example, a total of 1 with no name fails,
    // but a total of 3 with no name passes.
    if (total == 1) {
      checkEmpty(hangoutRequestNotification.getName(),
          "HangoutRequestNotification getName is null or empty");
    }
  }

  public static void checkNotificationData(NotificationData notificationData) {
    checkEmpty(notificationData.getUserId(), "NotificationData userId is null or Empty");
    checkEmpty(notificationData.getType(), "NotificationData type is null or Empty");
    checkEmpty(notificationData.getPriority(), "NotificationData priority is null or Empty");
    checkEmpty(notificationData.getTitle(), "NotificationData title is null or Empty");
    checkEmpty(notificationData.getContent(), "NotificationData content is null or Empty");
    checkEmpty(notificationData.getImage(), "NotificationData image is null or Empty");

    // The guard is needed because switching on a null enum throws NullPointerException; a null
    // action skips the actionParam check.
    if (notificationData.getAction() != null) {
      switch (notificationData.getAction()) {
        // Only these four actions require actionParam; any other action reaches default and needs
        // none.
        case BROWSE:
        case VIEW_PROFILE:
        case VIEW_EVENT:
        case VIEW_REFERENCE:
          checkEmpty(notificationData.getActionParam(), "NotificationData actionParam is null or Empty");
          break;
        default:
          break;
      }
    }
  }
}
