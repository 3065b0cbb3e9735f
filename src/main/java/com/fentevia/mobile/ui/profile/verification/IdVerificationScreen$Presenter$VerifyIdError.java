/*
 * Error event from presenter to view: message carries the applicant id to retry, and errorCode
 * holds a string resource id or -1.
 */
package com.fentevia.mobile.ui.profile.verification;

public final class IdVerificationScreen$Presenter$VerifyIdError {
  public final String message;

  public final int errorCode;

  public IdVerificationScreen$Presenter$VerifyIdError(String message, int errorCode) {

    this.message = message;

    this.errorCode = errorCode;
  }
}
