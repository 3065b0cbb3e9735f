/*
 * Unchecked ModelValidationException subtype that wraps a throwable together with a message.
 */
package com.fentevia.api.cs.validation;

public class MyEventsDataValidationException extends ModelValidationException {
  public MyEventsDataValidationException(String msg, Throwable throwable) {
    super(msg, throwable);
  }
}
