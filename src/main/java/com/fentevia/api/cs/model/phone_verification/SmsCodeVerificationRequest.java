/*
 * Immutable request body carrying a single verification code string.
 */
package com.fentevia.api.cs.model.phone_verification;

public class SmsCodeVerificationRequest {
  public final String code;

  public SmsCodeVerificationRequest(String code) {
    this.code = code;
  }
}
