/*
 * Unchecked ModelValidationException subtype whose single constructor passes message and cause to
 * the base.
 */
package com.fentevia.api.cs.validation;

public class FriendsMetaDataValidationException extends ModelValidationException {

  public FriendsMetaDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
