/*
 * Empty module that the completed screen supplies for its injection scope.
 */
package com.fentevia.mobile.ui.profile.verification;

@com.fentevia.mobile.dagger.Module
public class PhoneVerificationCompletedScreen$DaggerModule {
}
