package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Holds four radio buttons, passed after a RadioGroup argument; the root is taken from the first
 * button's direct parent on each call, so it is null while that button is detached.
 */
public final class ViewEditProfileCouchStatusBinding implements ViewBinding {
  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final RadioButton thirdOption;

  public final RadioButton fourthOption;

  public ViewEditProfileCouchStatusBinding(final RadioGroup rootView, final RadioButton firstOption,
      final RadioButton secondOption, final RadioButton thirdOption,
      final RadioButton fourthOption) {
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
  }

  /** The outermost view of the layout, reached from firstOption. */
  @Override
  public View getRoot() {
    // Cast to View because getParent returns a ViewParent.
    return (View) firstOption.getParent();
  }
}
