/*
 * Checks NotificationValidation on hangout request and notification payloads built directly. The
 * rejects helpers run a check and pass only if it throws the expected exception type. Any other
 * runtime exception is rethrown, and a check that throws nothing fails the test.
 */
package com.fentevia.api.cs.validation;

import static org.junit.Assert.fail;

import com.fentevia.api.cs.model.NotificationData;
import com.fentevia.api.cs.model.hangout.HangoutRequestNotification;

import org.junit.Test;

/** Push payload checks: request totals and names, and the actions that need a parameter. */
public class NotificationValidationTest {

  private static void rejects(Runnable check) {
    rejects(NotificationValidationException.class, check);
  }

  private static void rejects(Class<? extends RuntimeException> type, Runnable check) {
    try {
      check.run();
    } catch (RuntimeException e) {
      // isInstance also accepts subclasses of the expected type.
      if (type.isInstance(e)) return;
      throw e;
    }
    fail("accepted an invalid notification");
  }

  @Test public void hangoutRequestNeedsPositiveTotalAndANameForOne() {
    // With a total of 3 the name may be null, but with a total of 1 a name is needed, and an empty
    // one is refused.
    NotificationValidation.checkHangoutRequestNotification(new HangoutRequestNotification("u1", 3, null, null));
    NotificationValidation.checkHangoutRequestNotification(new HangoutRequestNotification("u1", 1, "Ada", null));
    rejects(() -> NotificationValidation.checkHangoutRequestNotification(new HangoutRequestNotification("u1", 1, "", null)));
    // A total of 0 throws IllegalStateException rather than the validation exception, while a null
    // total throws the validation exception.
    rejects(IllegalStateException.class, () -> NotificationValidation.checkHangoutRequestNotification(new HangoutRequestNotification("u1", 0, "Ada", null)));
    rejects(() -> NotificationValidation.checkHangoutRequestNotification(new HangoutRequestNotification("u1", null, "Ada", null)));
  }

  private static NotificationData data(NotificationData.Action action, String param) {
    return new NotificationData("u1", NotificationData.Type.GENERIC, null, "img", NotificationData.Priority.HIGH,
        "Title", "Content", false, action, param, null, null);
  }

  @Test public void linkingActionsNeedAParameter() {
    // No action needs no parameter. VIEW_DASHBOARD also passes without one, VIEW_EVENT passes with
    // "e1", and VIEW_PROFILE fails with an empty one.
    NotificationValidation.checkNotificationData(data(null, null));
    NotificationValidation.checkNotificationData(data(NotificationData.Action.VIEW_DASHBOARD, null));
    NotificationValidation.checkNotificationData(data(NotificationData.Action.VIEW_EVENT, "e1"));
    rejects(() -> NotificationValidation.checkNotificationData(data(NotificationData.Action.VIEW_PROFILE, "")));
    // Differs from data(null, null) only in a null fourth argument, which is rejected.
    rejects(() -> NotificationValidation.checkNotificationData(new NotificationData("u1", NotificationData.Type.GENERIC,
        null, null, NotificationData.Priority.HIGH, "Title", "Content", false, null, null, null, null)));
  }
}
