/*
 * Immutable pair of a conversation id and the error code reported for it.
 */
package com.fentevia.api.cs.model;

public class SyncError {
  public final String conversationId;
  public final String errorCode;

  public SyncError(String conversationId, String errorCode) {
    this.conversationId = conversationId;
    this.errorCode = errorCode;
  }
}
