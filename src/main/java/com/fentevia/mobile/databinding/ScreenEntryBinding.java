package com.fentevia.mobile.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentevia.mobile.ui.ProgressLogo;
import com.fentevia.mobile.ui.view.ForegroundImageView;

/**
 * The views of the {@code R.layout.screen_entry} layout that EntryView uses. EntryView looks them
 * up and fails on a missing one before building this.
 */
public final class ScreenEntryBinding {
  public final ForegroundImageView entryBackgroundImage;

  public final TextView facebookContinue;

  public final FrameLayout facebookLayout;

  public final Button joinButton;

  public final ProgressLogo progress;

  public final Button topLoginButton;

  public ScreenEntryBinding(
      ForegroundImageView entryBackgroundImage,
      TextView facebookContinue,
      FrameLayout facebookLayout,
      Button joinButton,
      ProgressLogo progress,
      Button topLoginButton) {
    this.entryBackgroundImage = entryBackgroundImage;
    this.facebookContinue = facebookContinue;
    this.facebookLayout = facebookLayout;
    this.joinButton = joinButton;
    this.progress = progress;
    this.topLoginButton = topLoginButton;
  }
}
