/*
 * Empty module that the entry screen supplies for its injection scope.
 */
package com.fentevia.mobile.ui.profile.verification;

@com.fentevia.mobile.dagger.Module
public class PhoneVerificationEntryScreen$DaggerModule {
}
