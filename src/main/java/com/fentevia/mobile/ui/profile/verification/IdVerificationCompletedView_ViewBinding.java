/*
 * Binds IdVerificationCompletedView's toolbar, action button, description text, progress bar and
 * check mark by id under the source view, and wires the action button's clicks to the view's
 * onDoneSelected.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.mobile.android.R;

public class IdVerificationCompletedView_ViewBinding implements Unbinder {
  private IdVerificationCompletedView target;

  private View actionView;

  @UiThread
  public IdVerificationCompletedView_ViewBinding(final IdVerificationCompletedView target,
      View source) {
    this.target = target;

    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    View view;
    view = source.findViewById(R.id.action_button);
    target.actionButton = (Button) view;
    // Kept in a field as the view that carries the click listener.
    actionView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a
    // double tap calls onDoneSelected once instead of navigating twice.
    actionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneSelected();
      }
    });
    target.verificationDescriptionTextView =
        (TextView) source.findViewById(R.id.verification_description_text_view);
    target.progressBar = (ProgressBar) source.findViewById(R.id.progress_bar);
    target.checkMarkImageView = (ImageView) source.findViewById(R.id.checkmark_image);
  }

  /**
   * Does nothing, so the click listener stays attached and the target's fields stay set after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}
