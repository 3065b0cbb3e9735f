/*
 * String constants for conversation filters and reference relationship values; the class has no
 * methods.
 */
package com.fentevia.api.cs;

public class Parameters {
  public static final String CONVERSATIONS_FILTER_VISITS = "visits";
  /**
   * MESSAGES maps to the value "private", not "messages".
   */
  public static final String CONVERSATIONS_FILTER_MESSAGES = "private";
  public static final String CONVERSATIONS_FILTER_ARCHIVED = "archived";
  public static final String REFERENCES_RELATIONSHIP_HOST = "host";
  public static final String REFERENCES_RELATIONSHIP_SURF = "surf";
  public static final String REFERENCES_RELATIONSHIP_OTHER_AND_FRIEND = "other_and_friend";
}
