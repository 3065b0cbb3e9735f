/*
 * Lists the four inbox filters, each with the string resource of its title. fromInt maps an int
 * back to a filter by its position.
 */
package com.fentevia.mobile.ui.messaging;

import androidx.annotation.StringRes;

import com.fentevia.mobile.R;

public enum InboxFilter {
  ALL(R.string.inbox_filter_all_title),
  MESSAGES(R.string.inbox_filter_messages_title),
  VISITS(R.string.inbox_filter_visits_title),
  ARCHIVED(R.string.inbox_filter_archived_title);

  public final int titleRes;

  InboxFilter(@StringRes int titleRes) {
    this.titleRes = titleRes;
  }

  /**
   * Matches ordinals: 0 is ALL and 3 is ARCHIVED. Any other value throws, and reordering the
   * constants changes the mapping.
   */
  public static InboxFilter fromInt(int value) {
    for (InboxFilter option : InboxFilter.values()) {
      if (option.ordinal() == value) {
        return option;
      }
    }
    throw new IllegalArgumentException("Invalid value: " + value);
  }
}
