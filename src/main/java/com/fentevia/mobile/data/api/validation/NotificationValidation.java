/*
 * Checks notification payloads field by field. Each of the three public methods runs a fixed
 * sequence of checks through two private helpers. The first null or empty value throws
 * NotificationValidationException with a message naming that field, so later fields go unchecked.
 * The class has no state, so the methods can be called in any order.
 */
package com.fentevia.mobile.data.api.validation;

import com.fentevia.api.cs.model.NotificationData;
import com.fentevia.mobile.service.gcm.HangoutMessageNotification;
import com.fentevia.mobile.service.gcm.HangoutRequestNotification;
import com.fentevia.mobile.util.Preconditions;

public final class NotificationValidation {

    /**
     * Only a null reference fails here; a non-null zero or false passes.
     */
    private static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NotificationValidationException(message);
        }
    }

    /**
     * Null and zero-length strings both fail; a string of spaces passes.
     */
    private static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new NotificationValidationException(message);
        }
    }

    /**
     * A null notification throws NullPointerException on the first accessor, before any check has
     * run.
     */
    public static void validateNotification(NotificationData notification) {
        checkNotEmpty(notification.userId(), "NotificationData userId is null or Empty");
        checkNotEmpty(notification.type(), "NotificationData type is null or Empty");
        checkNotEmpty(notification.priority(), "NotificationData priority is null or Empty");
        checkNotEmpty(notification.title(), "NotificationData title is null or Empty");
        checkNotEmpty(notification.content(), "NotificationData content is null or Empty");
        checkNotEmpty(notification.image(), "NotificationData image is null or Empty");
        NotificationData.Action action = notification.action();
        if (action != null) {
            // Only these four actions need a non-empty actionParam. A null action or any other
            // constant skips that check, so BROWSE without a param fails, while a notification
            // with no action passes.
            switch (action) {
                case BROWSE:
                case VIEW_PROFILE:
                case VIEW_EVENT:
                case VIEW_REFERENCE:
                    checkNotEmpty(notification.actionParam(),
                            "NotificationData actionParam is null or Empty");
                    break;
                default:
                    break;
            }
        }
    }

    public static void validateHangoutRequestNotification(HangoutRequestNotification notification) {
        checkNotEmpty(notification.getUserId(), "HangoutRequestNotification userId is null or empty");
        checkNotNull(notification.getTotal(), "HangoutRequestNotification getTotal is null or empty");
        final int total = notification.getTotal();
        // A total of 0 or less is rejected through Preconditions. With a total of 1 the single
        // name must be present; with a total of 3 no name is checked.
        Preconditions.checkArgument(total > 0, "HangoutRequestNotification total < 1");
        if (total == 1) {
            checkNotEmpty(notification.getName(), "HangoutRequestNotification getName is null or empty");
        }
    }

    /**
     * The checks stop at the first failure, so a payload that lacks both hangoutId and title
     * reports only hangoutId.
     */
    public static void validateHangoutMessageNotification(HangoutMessageNotification notification) {
        checkNotEmpty(notification.getUserId(), "HangoutMessageNotification userId is null or empty");
        checkNotNull(notification.getUnreadMessageCount(), "HangoutMessageNotification getUnreadMessageCount is null or empty");
        checkNotNull(notification.getUnreadRequestCount(), "HangoutMessageNotification getUnreadRequestCount is null or empty");
        checkNotNull(notification.hasSeveral(), "HangoutMessageNotification hasSeveral is null or empty");
        checkNotEmpty(notification.getHangoutId(), "HangoutMessageNotification getHangoutId is null or empty");
        checkNotEmpty(notification.getTitle(), "HangoutMessageNotification getTitle is null or empty");
        checkNotEmpty(notification.getSubtitle(), "HangoutMessageNotification getSubtitle is null or empty");
    }
}
