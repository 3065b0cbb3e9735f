package com.fentevia.api.cs.model;

import com.fentevia.api.cs.model.session.ActionType;

/**
 * The answer to a session request: how the member signed in, whether the account was just
 * created, and the member's profile with its access token.
 */
public class Session {

  private ActionType actionType;
  private Boolean isUserCreated;
  private SessionUser sessionUser;

  public Session() {
  }

  public ActionType getActionType() {
    return actionType;
  }

  /**
   * Stays boxed: the validation rejects a session whose flag is missing.
   */
  public Boolean isUserCreated() {
    return isUserCreated;
  }

  public SessionUser getSessionUser() {
    return sessionUser;
  }

  /**
   * The signed-in member's own profile plus the token that authenticates later requests.
   */
  public static class SessionUser extends User {

    private String accessToken;

    public SessionUser() {
    }

    public String getAccessToken() {
      return accessToken;
    }
  }
}
