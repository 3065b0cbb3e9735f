/*
 * Checked exception passing its message and cause straight to Exception.
 */
package com.fentevia.mobile.data;

public class LocationTimeoutException extends Exception {
  public LocationTimeoutException(String description, Throwable throwable) {
    super(description, throwable);
  }
}
