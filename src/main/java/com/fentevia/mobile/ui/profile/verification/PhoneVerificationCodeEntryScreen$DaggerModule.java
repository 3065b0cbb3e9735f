/*
 * Empty module returned by the code entry screen; it declares no bindings of its own.
 */
package com.fentevia.mobile.ui.profile.verification;

@com.fentevia.mobile.dagger.Module
public class PhoneVerificationCodeEntryScreen$DaggerModule {
}
