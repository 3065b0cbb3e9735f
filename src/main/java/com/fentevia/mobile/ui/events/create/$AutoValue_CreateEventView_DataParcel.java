/*
 * Holds the create-event form state to restore: the details, start and end time, the image URI
 * with whether an image was selected, and the place prediction. The fields are package-visible
 * finals read by the Parcelable subclass. Accessors, toString, equals and hashCode cover all six
 * fields; imageSelected is compared with == as a primitive, and the rest with null-safe
 * Objects.equals.
 */
package com.fentevia.mobile.ui.events.create;

import android.net.Uri;

import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.places.Prediction;

import java.util.Calendar;

/**
 * Value part of CreateEventView.DataParcel that AutoValue_CreateEventView_DataParcel extends with
 * its Parcelable code (which reads the fields directly).
 */
abstract class $AutoValue_CreateEventView_DataParcel extends CreateEventView.DataParcel {

  final EventDetails details;
  /**
   * Both Calendars are stored by reference, not copied, so changing a passed-in Calendar later
   * changes this value and its hash.
   */
  final Calendar startTime;
  final Calendar endTime;
  final Uri imageUri;
  final boolean imageSelected;
  final Prediction prediction;

  $AutoValue_CreateEventView_DataParcel(EventDetails details, Calendar startTime, Calendar endTime,
      Uri imageUri, boolean imageSelected, Prediction prediction) {
    this.details = details;
    this.startTime = startTime;
    this.endTime = endTime;
    this.imageUri = imageUri;
    this.imageSelected = imageSelected;
    this.prediction = prediction;
  }

  @Override public EventDetails details() {
    return details;
  }

  @Override public Calendar startTime() {
    return startTime;
  }

  @Override public Calendar endTime() {
    return endTime;
  }

  @Override public Uri imageUri() {
    return imageUri;
  }

  @Override public boolean imageSelected() {
    return imageSelected;
  }

  @Override public Prediction prediction() {
    return prediction;
  }

  @Override public String toString() {
    return "DataParcel{details=" + details + ", startTime=" + startTime + ", endTime=" + endTime
        + ", imageUri=" + imageUri + ", imageSelected=" + imageSelected + ", prediction="
        + prediction + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CreateEventView.DataParcel)) {
      return false;
    }
    CreateEventView.DataParcel that = (CreateEventView.DataParcel) o;
    return java.util.Objects.equals(details, that.details())
        && java.util.Objects.equals(startTime, that.startTime())
        && java.util.Objects.equals(endTime, that.endTime())
        && java.util.Objects.equals(imageUri, that.imageUri())
        && imageSelected == that.imageSelected()
        && java.util.Objects.equals(prediction, that.prediction());
  }

  @Override public int hashCode() {
    // Covers the same six fields as equals, so equal values give equal hashes; imageSelected is
    // boxed for Objects.hash.
    return java.util.Objects.hash(details, startTime, endTime, imageUri, imageSelected, prediction);
  }
}
