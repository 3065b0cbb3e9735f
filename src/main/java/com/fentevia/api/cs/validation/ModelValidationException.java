/*
 * Abstract unchecked base shared by the model validation exceptions; it offers constructors with
 * and without a cause, and each shown subclass uses the one with a cause.
 */
package com.fentevia.api.cs.validation;

public abstract class ModelValidationException extends RuntimeException {
  public ModelValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }

  public ModelValidationException(String msg) {
    super(msg);
  }
}
