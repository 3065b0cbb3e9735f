/*
 * Holds the progress bar, retry button and text of one load-more row in a conversation list. bind
 * finds each view by id under the given root, and getRoot climbs from progress to its parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * A view binding for the {@code R.layout.item_conversation_load_more} layout.
 */
public final class ItemConversationLoadMoreBinding implements ViewBinding {
  public final ProgressBar progress;

  public final Button retryButton;

  public final TextView text;

  public ItemConversationLoadMoreBinding(
      ProgressBar progress,
      Button retryButton,
      TextView text) {
    this.progress = progress;
    this.retryButton = retryButton;
    this.text = text;
  }

  public static ItemConversationLoadMoreBinding bind(View rootView) {
    LinearLayout root = (LinearLayout) rootView;
    // Holds the id being looked up at each step, so when a lookup returns null the throw below
    // names exactly that view: with progress and retry_button found but text missing, the message
    // names text.
    int id;

    id = R.id.progress;
    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (progress != null) {
      id = R.id.retry_button;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton != null) {
        id = R.id.text;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
          return new ItemConversationLoadMoreBinding(progress, retryButton, text);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from progress. */
  @Override
  public View getRoot() {
    // Returns null if progress has no parent.
    return (View) progress.getParent();
  }
}
