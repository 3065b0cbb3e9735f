/*
 * Unchecked ModelValidationException subtype whose constructor passes a message and a cause
 * upward.
 */
package com.fentevia.api.cs.validation;

public class PendingFriendRequestDataValidationException extends ModelValidationException {
  public PendingFriendRequestDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
