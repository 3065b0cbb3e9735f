/*
 * ModelValidationException subtype; its constructor passes the message and cause to the shared
 * base.
 */
package com.fentevia.api.cs.validation;

public class SuggestedFriendDataValidationException extends ModelValidationException {

  public SuggestedFriendDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
