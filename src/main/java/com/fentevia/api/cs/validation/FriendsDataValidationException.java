/*
 * ModelValidationException subtype; a message and a cause are both required.
 */
package com.fentevia.api.cs.validation;

public class FriendsDataValidationException extends ModelValidationException {
  public FriendsDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
