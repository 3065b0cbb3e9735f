/*
 * Carries what the status confirmation popup shows and acts on: three texts, the target status and
 * the visit it applies to. The constructor takes status before couchVisit. toString, equals and
 * hashCode list the visit before the status.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.api.cs.model.CouchVisit;

/**
 * Value part of StatusConfirmerPopup.Confirmation that AutoValue_StatusConfirmerPopup_Confirmation
 * extends with its Parcelable code. The fields keep the names that subclass writes: form is the
 * message, success the title and submit the confirm button text.
 */
abstract class $AutoValue_StatusConfirmerPopup_Confirmation extends StatusConfirmerPopup.Confirmation {

  final String form;
  final String success;
  final String submit;
  final CouchVisit.Status status;
  final CouchVisit couchVisit;

  /**
   * Arguments are stored as given with no null checks, so any of the five may be null.
   */
  $AutoValue_StatusConfirmerPopup_Confirmation(
      String form,
      String success,
      String submit,
      CouchVisit.Status status,
      CouchVisit couchVisit) {
    this.form = form;
    this.success = success;
    this.submit = submit;
    this.status = status;
    this.couchVisit = couchVisit;
  }

  @Override public String getMessage() {
    return form;
  }

  @Override public String getTitle() {
    return success;
  }

  @Override public String getConfirmButtonText() {
    return submit;
  }

  @Override public CouchVisit getVisit() {
    return couchVisit;
  }

  @Override public CouchVisit.Status getStatus() {
    return status;
  }

  @Override public String toString() {
    return "Confirmation{message=" + form + ", title=" + success + ", confirmButtonText=" + submit
        + ", visit=" + couchVisit + ", status=" + status + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StatusConfirmerPopup.Confirmation)) {
      return false;
    }
    StatusConfirmerPopup.Confirmation that = (StatusConfirmerPopup.Confirmation) o;
    // Reads the other side through its getters, so any Confirmation implementation with the same
    // texts, visit and status is equal. A null field matches only null.
    return java.util.Objects.equals(form, that.getMessage())
        && java.util.Objects.equals(success, that.getTitle())
        && java.util.Objects.equals(submit, that.getConfirmButtonText())
        && java.util.Objects.equals(couchVisit, that.getVisit())
        && java.util.Objects.equals(status, that.getStatus());
  }

  @Override public int hashCode() {
    // Hashes the fields in the same order that equals reads them, so equal confirmations always
    // get equal hashes.
    return java.util.Objects.hash(form, success, submit, couchVisit, status);
  }
}
