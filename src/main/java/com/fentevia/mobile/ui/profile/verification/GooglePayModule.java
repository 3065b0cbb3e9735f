package com.fentevia.mobile.ui.profile.verification;

import android.app.Application;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

/**
 * Gives the Google Pay screens (and GooglePayManager) the Play services payments client;
 * included by the scopes of the screens that take Google Pay.
 */
@com.fentevia.mobile.dagger.Module public class GooglePayModule {

  PaymentsClient providePaymentsClient(Application app) {
    return Wallet.getPaymentsClient(app, new Wallet.WalletOptions.Builder()
        .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
        .build());
  }
}
