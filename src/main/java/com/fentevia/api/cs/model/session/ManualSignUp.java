/*
 * Session credentials for a manual sign-up, bundling the name, email, token and location into one
 * ManualSignUpCredential tagged with MANUAL_SIGNUP.
 */
package com.fentevia.api.cs.model.session;

import com.fentevia.api.cs.model.Location;
import com.fentevia.api.cs.model.session.credentials.ManualSignUpCredential;

public class ManualSignUp extends SessionCredentials<ManualSignUpCredential> {

  public ManualSignUp(String firstName, String lastName, String email, String authToken,
      Location location) {
    super(ActionType.MANUAL_SIGNUP,
        new ManualSignUpCredential(firstName, lastName, email, authToken, location));
  }
}
