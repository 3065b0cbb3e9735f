// Stand-in for com.google.ads.consent.ConsentForm (the consent-library is not served on Maven Central).
// The real form is a web page served by Google; there is none here, so load() reports an error to the
// listener and the form is never shown.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;
    private final URL privacyUrl;
    private final boolean personalizedAdsOption;
    private final boolean nonPersonalizedAdsOption;
    private final boolean adFreeOption;

    private ConsentForm(Builder builder) {
        this.listener = builder.listener;
        this.privacyUrl = builder.privacyUrl;
        this.personalizedAdsOption = builder.personalizedAdsOption;
        this.nonPersonalizedAdsOption = builder.nonPersonalizedAdsOption;
        this.adFreeOption = builder.adFreeOption;
    }

    /**
     * The library's load() fetches its web form and calls onConsentFormLoaded, after which show()
     * displays it; in this stub load() always reports an error, so show() always reports "not
     * ready".
     */
    public void load() {
        if (listener != null) listener.onConsentFormError("The consent form is not available");
    }

    public void show() {
        if (listener != null) listener.onConsentFormError("Consent form is not ready to be displayed.");
    }

    public boolean isShowing() {
        return false;
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedAdsOption;
        private boolean nonPersonalizedAdsOption;
        private boolean adFreeOption;

        public Builder(Context context, URL privacyUrl) {
            if (privacyUrl == null) throw new IllegalArgumentException("Must provide valid app privacy policy url to create a ConsentForm");
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) { this.listener = listener; return this; }
        public Builder withPersonalizedAdsOption() { this.personalizedAdsOption = true; return this; }
        public Builder withNonPersonalizedAdsOption() { this.nonPersonalizedAdsOption = true; return this; }
        public Builder withAdFreeOption() { this.adFreeOption = true; return this; }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
