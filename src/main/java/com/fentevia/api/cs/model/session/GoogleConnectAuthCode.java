/*
 * Session credentials for a Google auth-code connect, carrying the token together with a location.
 */
package com.fentevia.api.cs.model.session;

import com.fentevia.api.cs.model.Location;

public class GoogleConnectAuthCode extends SessionCredentials {

  public GoogleConnectAuthCode(String authToken, Location location) {
    super(ActionType.GOOGLE_CONNECT_AUTH_CODE, new LocationCredentials(authToken, location));
  }
}
