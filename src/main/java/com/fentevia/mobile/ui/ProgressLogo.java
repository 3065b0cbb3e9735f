package com.fentevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's indeterminate progress indicator; its look comes from the theme it is created with
 * (CS_ProgressLogo).
 */
public class ProgressLogo extends ProgressBar {
  public ProgressLogo(Context context) {
    this(context, null);
  }

  public ProgressLogo(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIndeterminate(true);
  }
}
