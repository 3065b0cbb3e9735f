/*
 * Saves the message templates screen's refresh flag and template list, and gives them value
 * equality. The fields are private, so the Parcelable subclass reaches them only through
 * getRefreshing() and getTemplates().
 */
package com.fentevia.mobile.ui.messaging.templates;

import com.fentevia.api.cs.model.MessageTemplate;

import java.util.List;

/**
 * Value part of MessageTemplatesView.DataParcel that AutoValue_MessageTemplatesView_DataParcel
 * extends with its Parcelable code. refreshing may be null (no page to restore).
 */
abstract class $AutoValue_MessageTemplatesView_DataParcel extends MessageTemplatesView.DataParcel {

  private final Boolean refreshing;
  private final List<MessageTemplate> templates;

  $AutoValue_MessageTemplatesView_DataParcel(Boolean refreshing, List<MessageTemplate> templates) {
    this.refreshing = refreshing;
    this.templates = templates;
  }

  @Override public Boolean getRefreshing() {
    return refreshing;
  }

  @Override public List<MessageTemplate> getTemplates() {
    return templates;
  }

  @Override public String toString() {
    return "DataParcel{refreshing=" + refreshing + ", templates=" + templates + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessageTemplatesView.DataParcel)) {
      return false;
    }
    MessageTemplatesView.DataParcel that = (MessageTemplatesView.DataParcel) o;
    // Null-safe on both fields, and reads the other side through its getters. Two parcels with
    // null refreshing and equal template lists are therefore equal. List equality follows
    // List.equals, element by element in order.
    return java.util.Objects.equals(refreshing, that.getRefreshing())
        && java.util.Objects.equals(templates, that.getTemplates());
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(refreshing, templates);
  }
}
