/*
 * ModelValidationException subtype whose constructor requires both a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class SearchEventsDataValidationException extends ModelValidationException  {
  public SearchEventsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
