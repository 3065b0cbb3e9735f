/*
 * ModelValidationException subtype whose only constructor forwards a message and a cause to the
 * base.
 */
package com.fentevia.api.cs.validation;

public class NotificationSettingsDataValidationException extends ModelValidationException {
  public NotificationSettingsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
