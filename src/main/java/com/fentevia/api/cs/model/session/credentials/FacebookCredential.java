/*
 * Facebook credential: a token and location plus the token's expiry, kept as a boxed Long so it
 * may be null.
 */
package com.fentevia.api.cs.model.session.credentials;

import com.fentevia.api.cs.model.Location;
import com.fentevia.api.cs.model.session.SessionCredentials.LocationCredentials;

public class FacebookCredential extends LocationCredentials {

  public final Long authTokenExpires;

  public FacebookCredential(String authToken, Location location, Long authTokenExpires) {
    super(authToken, location);
    this.authTokenExpires = authTokenExpires;
  }
}
