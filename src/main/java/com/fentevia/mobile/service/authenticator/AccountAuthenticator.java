package com.fentevia.mobile.service.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.setup.SetupActivity;

import timber.log.Timber;

/* Android account authenticator for the app's account type. Adding an account and updating
 * credentials are handed over to the setup flow.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {
  /**
   * Used for resource strings, the toast and the setup intents.
   */
  public final Context context;
  /**
   * The handler is bound to the looper of the constructing thread. That is the service's onCreate
   * thread, so toasts posted here run on the main thread.
   */
  public final Handler handler = new Handler();
  public AccountManager accountManager;

  public AccountAuthenticator(Context context) {
    super(context);
    // The accountManager field is filled by the injection right after this line. It is null before
    // that.
    this.context = context;
    ((CsApp) context.getApplicationContext()).inject(this);
  }

  /**
   * This is called when System settings requests to add a new account. Only one account at a time
   * is supported: if one already exists, an error is returned and a toast is shown; otherwise the
   * setup flow is launched.
   *
   * @param response the resulting response
   * @param accountType account type (unique identifier)
   * @param authTokenType auth token type
   * @param requiredFeatures features (names) to limit login
   * @param options additional options (if any)
   * @return resulting bundle data
   */
  @Override public final Bundle addAccount(final AccountAuthenticatorResponse response,
      final String accountType, final String authTokenType, final String[] requiredFeatures,
      final Bundle options) {
    Timber.d("Add account from System settings requested");

    Bundle result = new Bundle();
    // The account type string must match the one checked in getAuthTokenLabel. Any existing
    // account of this type blocks adding another.
    int existingAccounts = accountManager.getAccountsByType("com.fentevia").length;
    if (existingAccounts > 0) {
      Timber.w("Only one account at a time is supported");
      // An error bundle is returned instead of an intent, so no setup screen opens. The caller
      // gets ERROR_CODE_UNSUPPORTED_OPERATION.
      result.putInt(AccountManager.KEY_ERROR_CODE,
          AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
      result.putString(AccountManager.KEY_ERROR_MESSAGE,
          context.getString(R.string.authenticator_add_not_supported));
      // The toast is posted to the handler because addAccount can be called on a binder thread
      // that has no looper.
      handler.post(() -> Toast.makeText(context,
          context.getString(R.string.authenticator_add_not_supported),
          Toast.LENGTH_SHORT).show());
    } else {
      Intent intent = new Intent(context, SetupActivity.class);
      // SetupActivity gets the response so it can report the outcome back to AccountManager.
      intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
      result.putParcelable(AccountManager.KEY_INTENT, intent);
    }

    return result;
  }

  /*
   * Cannot edit properties, so return null
   */
  @Override public final Bundle editProperties(final AccountAuthenticatorResponse response,
      final String s) {
    return null;
  }

  /**
   * Confirming credentials is not supported.
   *
   * @param response to indicate results
   * @param account in question
   * @param options for reference
   * @return always null
   */
  @Override public final Bundle confirmCredentials(final AccountAuthenticatorResponse response,
      final Account account, final Bundle options) {
    return null;
  }

  /**
   * Tokens are not issued by this authenticator.
   *
   * @param response to indicate result
   * @param account of the user
   * @param authTokenType to select between types of tokens available
   * @param loginOptions additional login options
   * @return an empty bundle
   */
  @Override public final Bundle getAuthToken(final AccountAuthenticatorResponse response,
      final Account account, final String authTokenType, final Bundle loginOptions) {
    // Bundle.EMPTY holds no token key, so callers never receive a token from here.
    return Bundle.EMPTY;
  }

  /**
   * Returns the token type itself as its label when it is the app's account type.
   *
   * @param authTokenType type of token
   * @return string representing authtoken label, or null for other types
   */
  @Override public final String getAuthTokenLabel(final String authTokenType) {
    if ("com.fentevia".equals(authTokenType)) {
      return authTokenType;
    } else {
      return null;
    }
  }

  /**
   * No features are supported, so the result is always false.
   *
   * @param response to indicate result
   * @param account to check features on
   * @param features to check against
   * @return bundle with boolean flag indicating presence, or not!
   */
  @Override public final Bundle hasFeatures(final AccountAuthenticatorResponse response,
      final Account account, final String[] features) {
    Bundle result = new Bundle();
    result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
    return result;
  }

  /**
   * Sends the user to the setup activity to update the credentials, passing the account name
   * when there is one.
   *
   * @param response to indicate updates
   * @param account being updated
   * @param authTokenType type of the credentials being updated
   * @param loginOptions for reference only
   * @return bundle with results
   */
  @Override public final Bundle updateCredentials(final AccountAuthenticatorResponse response,
      final Account account, final String authTokenType, final Bundle loginOptions) {
    Timber.d("Update credential requested");

    final Intent intent = new Intent(context, SetupActivity.class);
    intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
    // The username extra is left out when the account name is null or empty.
    if (!TextUtils.isEmpty(account.name)) {
      intent.putExtra("username", account.name);
    }
    Bundle result = new Bundle();
    result.putParcelable(AccountManager.KEY_INTENT, intent);
    return result;
  }
}
