package com.fentevia.api.cs;

/**
 * Keys of the per-item unread counts that come with the dashboard.
 */
public final class CsApi {
  /**
   * Key of the count of unread conversations.
   */
  public static final String DASHBOARD_UNREAD_MESSAGES_COUNT = "unreadMessagesCount";

  private CsApi() {
  }
}
