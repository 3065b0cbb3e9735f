/*
 * Pauses Picasso requests with the tag while a fling settles, and resumes them when the list is
 * idle or dragged.
 */
package com.fentevia.mobile.ui.util;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class PicassoScrollUtil {
  public static void pauseOrResumeTag(int newState, Picasso picasso, String tag) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      picasso.resumeTag(tag);
    } else {
      picasso.pauseTag(tag);
    }
  }
}
