package com.fentevia.mobile.service.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticationService extends Service {
  // Instance field that stores the authenticator object
  public AccountAuthenticator authenticator;

  @Override public final IBinder onBind(final Intent intent) {
    // onCreate runs before onBind, so the authenticator is always set here.
    return authenticator.getIBinder();
  }

  @Override public final void onCreate() {
    // Create a new authenticator object
    authenticator = new AccountAuthenticator(this);
  }
}
