/*
 * Login credential holding the username; the password is passed to the base constructor, so it is
 * exposed as authToken.
 */
package com.fentevia.api.cs.model.session.credentials;

import com.fentevia.api.cs.model.session.SessionCredentials.Credentials;

public class ManualLoginCredential extends Credentials {

  public final String username;

  public ManualLoginCredential(String username, String password) {
    super(password);
    this.username = username;
  }
}
