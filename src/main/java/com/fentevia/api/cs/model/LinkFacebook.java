package com.fentevia.api.cs.model;

/**
 * Request body that links the member's account to Facebook with a Facebook access token.
 */
public class LinkFacebook {
  private final String accessToken;

  public LinkFacebook(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getAccessToken() {
    return accessToken;
  }
}
