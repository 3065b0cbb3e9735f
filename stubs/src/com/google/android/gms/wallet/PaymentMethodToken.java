// Stand-in for com.google.android.gms.wallet.PaymentMethodToken (play-services-wallet is not served on
// Maven Central).
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
    private final int paymentMethodTokenizationType;
    private final String token;

    public PaymentMethodToken(int paymentMethodTokenizationType, String token) {
        this.paymentMethodTokenizationType = paymentMethodTokenizationType;
        this.token = token;
    }

    public int getPaymentMethodTokenizationType() {
        return paymentMethodTokenizationType;
    }

    public String getToken() {
        return token;
    }
}
