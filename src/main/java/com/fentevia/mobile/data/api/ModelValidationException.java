/*
 * Defines an unchecked exception that carries only a detail message.
 */
package com.fentevia.mobile.data.api;

public class ModelValidationException extends RuntimeException {
  public ModelValidationException(String detailMessage) {
    super(detailMessage);
  }
}
