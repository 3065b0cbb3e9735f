package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Holds the description lines, the expandable text, the reference input, the loading view and
 * the toolbar of screen_post_trip_reference.
 */
public final class ScreenPostTripReferenceBinding implements ViewBinding {
  public final TextView descriptionText;
  public final TextView descriptionTextSub;
  public final ExpandableTextView expandTextView;
  public final EditText inputText;
  public final DefaultBaseLoadingView swipeableContent;
  public final Toolbar toolbar;

  /**
   * Arguments are stored in signature order, with no null checks.
   */
  public ScreenPostTripReferenceBinding(TextView descriptionText, TextView descriptionTextSub,
      ExpandableTextView expandTextView, EditText inputText,
      DefaultBaseLoadingView swipeableContent, Toolbar toolbar) {
    this.descriptionText = descriptionText;
    this.descriptionTextSub = descriptionTextSub;
    this.expandTextView = expandTextView;
    this.inputText = inputText;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from descriptionText. */
  @Override
  public View getRoot() {
    return (View) descriptionText.getParent();
  }
}
