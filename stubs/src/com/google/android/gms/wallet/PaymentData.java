// Stand-in for com.google.android.gms.wallet.PaymentData (play-services-wallet is not served on Maven
// Central): the JSON result of a payment sheet, read back from the result Intent. The token is the one
// in paymentMethodData.tokenizationData, as the Google Pay API v2 puts it.
package com.google.android.gms.wallet;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentData {
    static final String EXTRA_PAYMENT_DATA_JSON = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String paymentDataJson) {
        return new PaymentData(paymentDataJson);
    }

    public static PaymentData getFromIntent(Intent data) {
        if (data == null) return null;
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA_JSON);
        return json == null ? null : new PaymentData(json);
    }

    public void putIntoIntent(Intent data) {
        data.putExtra(EXTRA_PAYMENT_DATA_JSON, json);
    }

    public String toJson() {
        return json;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        try {
            JSONObject tokenization = new JSONObject(json).getJSONObject("paymentMethodData").getJSONObject("tokenizationData");
            String type = tokenization.optString("type");
            return new PaymentMethodToken("DIRECT".equals(type) ? 2 : 1, tokenization.getString("token"));
        } catch (JSONException e) {
            return null;
        }
    }
}
