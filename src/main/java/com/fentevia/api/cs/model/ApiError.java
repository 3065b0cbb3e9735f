/*
 * Holds an API error body: a top-level message plus a list of ErrorDetails, each pairing a code
 * with a message. hasError scans that list for a code, and equals, hashCode and toString cover
 * both fields. The parcel form is the message followed by the typed list, read back in that order,
 * with ErrorDetails.CREATOR building the entries. All fields are public and can be changed after
 * construction.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The error body the API sends with a 4xx/5xx response: a message and the list of errors, each
 * with its code. Carried inside ApiHttpException, so it is Serializable as well as Parcelable.
 */
public class ApiError implements Parcelable, Serializable {

  /**
   * Public with no accessors, and a new instance starts with both fields null.
   */
  public String message;
  public List<ErrorDetails> errors;

  public ApiError() {
  }

  /**
   * True when any entry of errors has exactly this code.
   */
  public boolean hasError(String code) {
    // A null list or a null entry counts as no match. A null code throws NullPointerException once
    // a non-null entry is reached, but returns false when the list is null or empty.
    if (errors == null) return false;
    for (ErrorDetails errorDetails : errors) {
      // Matching is exact and case-sensitive: with one entry coded "a", hasError("a") is true and
      // hasError("A") is false.
      if (errorDetails != null && code.equals(errorDetails.code)) {
        return true;
      }
    }
    return false;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ApiError apiError = (ApiError) o;

    if (message != null ? !message.equals(apiError.message) : apiError.message != null) {
      return false;
    }
    return errors != null ? errors.equals(apiError.errors) : apiError.errors == null;
  }

  @Override public int hashCode() {
    int result = message != null ? message.hashCode() : 0;
    result = 31 * result + (errors != null ? errors.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "ApiError{" + "message='" + message + '\'' + ", errors=" + errors + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.message);
    // writeTypedList stores a null list as length -1, which createTypedArrayList in the Parcel
    // constructor turns back into null.
    dest.writeTypedList(this.errors);
  }

  protected ApiError(Parcel in) {
    this.message = in.readString();
    // Must follow readString to mirror the write order. A non-null list comes back as an
    // ArrayList.
    this.errors = in.createTypedArrayList(ErrorDetails.CREATOR);
  }

  public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
    @Override public ApiError createFromParcel(Parcel source) {
      return new ApiError(source);
    }

    @Override public ApiError[] newArray(int size) {
      return new ApiError[size];
    }
  };

  /**
   * One error: a machine-readable code (see FenteviaApiErrors) and a readable message.
   */
  public static class ErrorDetails implements Parcelable, Serializable {

    public String code;
    public String message;

    public ErrorDetails() {
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      ErrorDetails that = (ErrorDetails) o;

      if (code != null ? !code.equals(that.code) : that.code != null) return false;
      return message != null ? message.equals(that.message) : that.message == null;
    }

    @Override public int hashCode() {
      int result = code != null ? code.hashCode() : 0;
      result = 31 * result + (message != null ? message.hashCode() : 0);
      return result;
    }

    @Override public String toString() {
      return "ErrorDetails{" + "code='" + code + '\'' + ", message='" + message + '\'' + '}';
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes code and then message, and the ErrorDetails Parcel constructor reads them in the same
     * order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.code);
      dest.writeString(this.message);
    }

    protected ErrorDetails(Parcel in) {
      this.code = in.readString();
      this.message = in.readString();
    }

    public static final Creator<ErrorDetails> CREATOR = new Creator<ErrorDetails>() {
      @Override public ErrorDetails createFromParcel(Parcel source) {
        return new ErrorDetails(source);
      }

      @Override public ErrorDetails[] newArray(int size) {
        return new ErrorDetails[size];
      }
    };
  }
}
