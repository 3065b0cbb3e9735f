/*
 * Pairs an action type with a credential object; each subclass picks the action and the credential
 * shape in its constructor. Credentials holds a token and LocationCredentials adds a location, and
 * the concrete credential classes build on these two.
 */
package com.fentevia.api.cs.model.session;

import com.fentevia.api.cs.model.Location;

public abstract class SessionCredentials<T extends SessionCredentials.Credentials> {

  private final ActionType actionType;
  private final T credentials;

  protected SessionCredentials(ActionType actionType, T credentials) {
    this.actionType = actionType;
    this.credentials = credentials;
  }

  public ActionType getActionType() {
    return actionType;
  }

  public T getCredentials() {
    return credentials;
  }

  public static class Credentials {
    /**
     * Shared by every credential; ManualLoginCredential stores the password here.
     */
    public final String authToken;

    public Credentials(String authToken) {
      this.authToken = authToken;
    }
  }

  public static class LocationCredentials extends Credentials {
    public final Location location;

    public LocationCredentials(String authToken, Location location) {
      super(authToken);
      this.location = location;
    }
  }
}
