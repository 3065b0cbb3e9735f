// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (play-services-wallet is not served on
// Maven Central): holds the request's JSON.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String paymentDataRequestJson) {
        if (paymentDataRequestJson == null) throw new NullPointerException("paymentDataRequestJson cannot be null!");
        return new PaymentDataRequest(paymentDataRequestJson);
    }

    public String toJson() {
        return json;
    }
}
