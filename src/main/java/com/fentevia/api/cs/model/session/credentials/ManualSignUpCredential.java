/*
 * Sign-up credential that adds first name, last name and email to a token and location; every
 * field is public and final, set once in the constructor.
 */
package com.fentevia.api.cs.model.session.credentials;

import com.fentevia.api.cs.model.Location;
import com.fentevia.api.cs.model.session.SessionCredentials.LocationCredentials;

public class ManualSignUpCredential extends LocationCredentials {

  public final String firstName;
  public final String lastName;
  public final String email;

  public ManualSignUpCredential(String firstName, String lastName, String email, String authToken,
      Location location) {
    super(authToken, location);
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
  }
}
