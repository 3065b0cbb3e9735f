/*
 * Session credentials for a Facebook connect, wrapping the token, its expiry and a location in a
 * FacebookCredential.
 */
package com.fentevia.api.cs.model.session;

import com.fentevia.api.cs.model.Location;
import com.fentevia.api.cs.model.session.credentials.FacebookCredential;

public class FacebookConnect extends SessionCredentials {

  public FacebookConnect(String authToken, Long authTokenExpires, Location location) {
    super(ActionType.FACEBOOK_CONNECT,
        new FacebookCredential(authToken, location, authTokenExpires));
  }
}
