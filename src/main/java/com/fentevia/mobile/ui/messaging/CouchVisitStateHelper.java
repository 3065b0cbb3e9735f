/*
 * Turns a couch-visit system message into notification text, and formats a visit's arrival date
 * together with its night count. getVisitNotificationText picks the branch from three things:
 * whether the message is an offer, whether the current user is the host, and the status. When the
 * nights changed, it uses a separate string. Any combination it does not list throws.
 * getVisitDatesText parses the arrival date and formats it with the weekday and abbreviated names.
 * It then picks a plural string by the number of nights.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.text.format.DateUtils;

import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.inbox.schema.Message;

public final class CouchVisitStateHelper {

  /**
   * Plain holder for which header actions to show and which status and subtitle string resources
   * to use. Callers set the public fields directly.
   */
  public static class CouchVisitHeaderState {
    public boolean showCancel;
    public boolean showEdit;
    public boolean showAccept;
    public boolean showDecline;
    public boolean showMessage;
    public boolean showDetails;
    public int statusTextRes;
    public int subtitleTextRes;
  }

  /**
   * The status is read from the message's systemStatus integer, and one string is returned per
   * listed combination. For example, an offer where the user is not the host, with status ACCEPTED
   * and new nights, returns the offer_guest_accepted_dates_changes string.
   */
  public static String getVisitNotificationText(CsApp application, Message message) {
    CouchVisit.Status status = CouchVisit.Status.fromInt(message.systemStatus);
    // Only the CONFIRMED and ACCEPTED cases read this flag, to choose the variant that mentions
    // changed dates.
    boolean changedDates = Message.hasNewNights(message);

    if (message.systemOffer) {
      if (message.systemIsHostMe) {
        switch (status) {
          case CANCELED:
            return application.getString(
                R.string.couchvisit_notification_offer_host_canceled);
          case CONFIRMED:
            return application.getString(changedDates
                ? R.string.couchvisit_notification_offer_host_confirmed_date_changes
                : R.string.couchvisit_notification_offer_host_confirmed);
        }
      } else {
        switch (status) {
          case DECLINED:
            return application.getString(R.string.couchvisit_notification_offer_guest_declined);
          case ACCEPTED:
            return application.getString(changedDates
                ? R.string.couchvisit_notification_offer_guest_accepted_dates_changes
                : R.string.couchvisit_notification_offer_guest_accepted);
        }
      }
    } else {
      if (message.systemIsHostMe) {
        switch (status) {
          case CANCELED:
            return application.getString(
                R.string.couchvisit_notification_request_host_canceled);
          case PENDING:
            return application.getString(R.string.couchvisit_notification_request_host_pending);
          case CONFIRMED:
            return application.getString(changedDates
                ? R.string.couchvisit_notification_request_host_confirmed_date_changes
                : R.string.couchvisit_notification_request_host_confirmed);
        }
      } else {
        switch (status) {
          case DECLINED:
            return application.getString(
                R.string.couchvisit_notification_request_guest_declined);
          case MAYBE:
            return application.getString(R.string.couchvisit_notification_request_guest_maybe);
          case ACCEPTED:
            return application.getString(changedDates
                ? R.string.couchvisit_notification_request_guest_accepted_date_changes
                : R.string.couchvisit_notification_request_guest_accepted);
        }
      }
    }

    // Reached whenever a switch falls through, for example an offer, with the user as host, in
    // PENDING. The text carries every input so the failing message can be identified.
    throw new IllegalStateException(
        "Invalid couchVisit state for notifications: status:" + status.toString()
            + " | isHostMe: " + message.systemIsHostMe
            + " | isOffer:" + message.systemOffer
            + " | withDateChanges:" + changedDates
            + "| id" + message.messageId);
  }

  /**
   * The departure date only affects the night count. Just the arrival date is shown, and arrival
   * must be in yyyy-MM-dd form to parse.
   */
  public static String getVisitDatesText(
      Context context, String arrival, String departure) {
    int nights = CsDateUtils.daysBetween(arrival, departure);
    String dateRange = DateUtils.formatDateTime(
        context, CsDateUtils.parseDate(arrival, "yyyy-MM-dd").getTime(),
        DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    // nights is used twice: to choose the plural form and as the second format argument after the
    // date text. For example, arrival two days before departure gives 2.
    return context.getResources().getQuantityString(R.plurals.couchvisit_inbox_dates, nights,
        dateRange, nights);
  }
}
