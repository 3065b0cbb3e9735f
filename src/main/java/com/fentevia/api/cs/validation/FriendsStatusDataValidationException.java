/*
 * ModelValidationException subtype built from a message and the cause that triggered it.
 */
package com.fentevia.api.cs.validation;

public class FriendsStatusDataValidationException extends ModelValidationException {

  public FriendsStatusDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
