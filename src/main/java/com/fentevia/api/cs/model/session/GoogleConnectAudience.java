/*
 * Session credentials for a Google audience connect, carrying only the token.
 */
package com.fentevia.api.cs.model.session;

public class GoogleConnectAudience extends SessionCredentials {

  public GoogleConnectAudience(String authToken) {
    super(ActionType.GOOGLE_CONNECT_AUDIENCE, new Credentials(authToken));
  }
}
