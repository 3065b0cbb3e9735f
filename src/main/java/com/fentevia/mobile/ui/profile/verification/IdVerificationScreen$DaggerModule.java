package com.fentevia.mobile.ui.profile.verification;

import android.app.Application;
import com.fentevia.mobile.IxsafenToken;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.IxsafenFactory;

/**
 * Declares IdVerificationView as an injection target and gives it the Ixsafen client and the
 * SDK configuration it starts the capture flow with.
 */
@com.fentevia.mobile.dagger.Module public class IdVerificationScreen$DaggerModule {

  Ixsafen provideIxsafen(Application app) {
    return IxsafenFactory.create(app).getClient();
  }

  IxsafenConfig provideIxsafenConfig(@IxsafenToken String token) {
    return new IxsafenConfig(token);
  }
}
