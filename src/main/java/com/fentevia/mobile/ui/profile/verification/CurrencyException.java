/*
 * Unchecked exception that carries a message and the cause it wraps.
 */
package com.fentevia.mobile.ui.profile.verification;

public class CurrencyException extends RuntimeException {

  public CurrencyException(String message, Throwable cause) {
    super(message, cause);
  }
}
