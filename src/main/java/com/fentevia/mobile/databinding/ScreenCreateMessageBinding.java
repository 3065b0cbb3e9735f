package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.screen_create_message} layout.
 */
public final class ScreenCreateMessageBinding implements ViewBinding {
  public final Button messageTemplate;

  public final ViewIntroductionLeftBinding introductionsLeft;

  public final EditText personalMessageText;

  public final Toolbar toolbar;

  public final TextView userHome;

  public final CircleImageView userImage;

  public final TextView userName;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenCreateMessageBinding(
      Button messageTemplate,
      ViewIntroductionLeftBinding introductionsLeft,
      EditText personalMessageText,
      Toolbar toolbar,
      TextView userHome,
      CircleImageView userImage,
      TextView userName) {
    this.messageTemplate = messageTemplate;
    this.introductionsLeft = introductionsLeft;
    this.personalMessageText = personalMessageText;
    this.toolbar = toolbar;
    this.userHome = userHome;
    this.userImage = userImage;
    this.userName = userName;
  }

  /** The outermost view of the layout, reached from messageTemplate. */
  @Override
  public View getRoot() {
    return (View) messageTemplate.getParent();
  }
}
