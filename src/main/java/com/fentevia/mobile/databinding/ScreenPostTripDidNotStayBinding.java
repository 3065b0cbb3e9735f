/*
 * Holds the description text, radio group, submit button and toolbar of the post-trip did-not-stay
 * screen; getRoot climbs from the description text.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ScreenPostTripDidNotStayBinding implements ViewBinding {
  public final TextView descriptionText;
  /**
   * A RadioGroup, so the chosen option is read from it, for example with getCheckedRadioButtonId,
   * which returns -1 when nothing is checked.
   */
  public final RadioGroup radio;
  public final Button submitButton;
  public final Toolbar toolbar;

  public ScreenPostTripDidNotStayBinding(TextView descriptionText, RadioGroup radio,
      Button submitButton, Toolbar toolbar) {
    this.descriptionText = descriptionText;
    this.radio = radio;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from descriptionText. */
  @Override
  public View getRoot() {
    return (View) descriptionText.getParent();
  }
}
