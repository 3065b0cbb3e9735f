package com.fentevia.mobile.ui.profile.verification;

/**
 * Empty module whose only job is to declare IdVerificationView as an injection target.
 */
@com.fentevia.mobile.dagger.Module public class IdVerificationScreen$DaggerModule {
}
