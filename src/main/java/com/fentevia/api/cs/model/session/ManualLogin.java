/*
 * Session credentials for a manual login; the password travels in the credential's authToken
 * field, next to the username.
 */
package com.fentevia.api.cs.model.session;

import com.fentevia.api.cs.model.session.credentials.ManualLoginCredential;

public class ManualLogin extends SessionCredentials<ManualLoginCredential> {

  public ManualLogin(String username, String password) {
    super(ActionType.MANUAL_LOGIN, new ManualLoginCredential(username, password));
  }
}
