// Stand-in for com.google.ads.consent.ConsentStatus (the consent-library is not served on Maven Central).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
