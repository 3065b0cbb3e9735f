// Stand-in for the Play billing client library (the Play Store's billing service can't be had):
// the result code and message of one billing call.
package com.android.billingclient.api;

public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }

  @Override public String toString() {
    return "BillingResult(" + responseCode + ", " + debugMessage + ")";
  }
}
