/*
 * TypeToken subclass that captures List<CountryPhoneCode>, so Gson can turn the raw country-code
 * JSON into typed elements.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PhoneVerificationEntryScreen$Presenter$1 extends TypeToken<List<CountryPhoneCode>> {
    final PhoneVerificationEntryScreen$Presenter presenter;

    PhoneVerificationEntryScreen$Presenter$1(PhoneVerificationEntryScreen$Presenter presenter) {
        this.presenter = presenter;
    }
}
