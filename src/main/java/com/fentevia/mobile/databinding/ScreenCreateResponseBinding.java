package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for the {@code R.layout.screen_create_response} layout.
 */
public final class ScreenCreateResponseBinding implements ViewBinding {
  public final TextView referenceText;

  public final TextInputEditText responseEditText;

  public final Toolbar toolbar;

  public final TextView userHome;

  public final CircleImageView userImage;

  public final TextView userName;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenCreateResponseBinding(
      TextView referenceText,
      TextInputEditText responseEditText,
      Toolbar toolbar,
      TextView userHome,
      CircleImageView userImage,
      TextView userName) {
    this.referenceText = referenceText;
    this.responseEditText = responseEditText;
    this.toolbar = toolbar;
    this.userHome = userHome;
    this.userImage = userImage;
    this.userName = userName;
  }

  /** The outermost view of the layout, reached from referenceText. */
  @Override
  public View getRoot() {
    return (View) referenceText.getParent();
  }
}
