/*
 * Carries an AccountManager authenticator request through an activity. onCreate takes the response
 * object from the intent and marks the request as continuing. finish replies once, with
 * resultBundle, or with a canceled error when a subclass never set it.
 */
package com.fentevia.mobile.ui;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.fentevia.mobile.ui.base.BaseActivity;

public abstract class AccountAuthenticatorActivity extends BaseActivity {
  public AccountAuthenticatorResponse accountAuthenticatorResponse = null;
  public Bundle resultBundle = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    accountAuthenticatorResponse =
        getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
    if (accountAuthenticatorResponse != null) {
      accountAuthenticatorResponse.onRequestContinued();
    }
  }

  @Override
  public final void finish() {
    if (accountAuthenticatorResponse != null) {
      if (resultBundle != null) {
        accountAuthenticatorResponse.onResult(resultBundle);
      } else {
        accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
      }
      // Clearing the response keeps a repeated finish from replying a second time.
      accountAuthenticatorResponse = null;
    }
    super.finish();
  }
}
