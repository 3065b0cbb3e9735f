/*
 * Holds a phone number for an SMS request; the constructor always sets the transactional-SMS
 * consent flag to true.
 */
package com.fentevia.api.cs.model.phone_verification;

public class SmsRequest {
  public final String phoneNumber;
  public final boolean accept_receive_transactional_sms;

  public SmsRequest(String phoneNumber) {
    this.accept_receive_transactional_sms = true;
    this.phoneNumber = phoneNumber;
  }
}
