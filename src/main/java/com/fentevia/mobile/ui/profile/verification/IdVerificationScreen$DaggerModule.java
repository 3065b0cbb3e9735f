package com.fentevia.mobile.ui.profile.verification;

import android.app.Application;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.IxsaFenTokenRequest;
import com.fentevia.mobile.IxsafenToken;
import com.fentevia.mobile.data.api.ApiModule;
import com.fentevia.mobile.data.api.CsApiEndpoint;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.IxsafenFactory;
import io.reactivex.schedulers.Schedulers;

/**
 * Declares IdVerificationView as an injection target and gives it the Ixsafen client and the
 * SDK configuration it starts the capture flow with.
 */
@com.fentevia.mobile.dagger.Module public class IdVerificationScreen$DaggerModule {

  Ixsafen provideIxsafen(Application app) {
    return IxsafenFactory.create(app).getClient();
  }

  /** The SDK token that the server issues to this app for the member (a network call, off the main thread). */
  @IxsafenToken String provideIxsafenToken(FenteviaServiceAPI api) {
    return api.requestIxsaFenToken(new IxsaFenTokenRequest("com.fentevia.mobile.android"))
        .subscribeOn(Schedulers.io()).blockingFirst().getSdk_token();
  }

  /**
   * The SDK's service URL is the setting "ixsafen_api_url" (ApiModule.setting), by default the
   * ID-verification service stand-in served beside the app's API.
   */
  IxsafenConfig provideIxsafenConfig(Application app, @CsApiEndpoint String endpoint, @IxsafenToken String token) {
    return new IxsafenConfig(token, ApiModule.setting(app, "ixsafen_api_url", endpoint + "ixsafen/v2/"));
  }
}
