package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for the {@code R.layout.screen_create_personal_reference} layout.
 */
public final class ScreenCreatePersonalReferenceBinding implements ViewBinding {
  public final Button noButton;

  public final TextInputEditText referenceEditText;

  public final TextView safetyText;

  public final Toolbar toolbar;

  public final TextView wouldYouRecommendText;

  public final Button yesButton;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenCreatePersonalReferenceBinding(
      Button noButton,
      TextInputEditText referenceEditText,
      TextView safetyText,
      Toolbar toolbar,
      TextView wouldYouRecommendText,
      Button yesButton) {
    this.noButton = noButton;
    this.referenceEditText = referenceEditText;
    this.safetyText = safetyText;
    this.toolbar = toolbar;
    this.wouldYouRecommendText = wouldYouRecommendText;
    this.yesButton = yesButton;
  }

  /** The outermost view of the layout, reached from noButton. */
  @Override
  public View getRoot() {
    return (View) noButton.getParent();
  }
}
