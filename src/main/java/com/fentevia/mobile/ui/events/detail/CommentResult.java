/*
 * Carries the comment returned by a successful post back to the previous screen.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.api.cs.model.EventComment;

public class CommentResult {

  public final EventComment comment;

  public CommentResult(EventComment comment) {
    this.comment = comment;
  }
}
