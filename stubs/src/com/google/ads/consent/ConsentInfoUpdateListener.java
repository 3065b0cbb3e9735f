// Stand-in for com.google.ads.consent.ConsentInfoUpdateListener (the consent-library is not served on
// Maven Central).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
