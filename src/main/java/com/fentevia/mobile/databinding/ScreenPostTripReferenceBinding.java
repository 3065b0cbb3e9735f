/*
 * Holds the six views of the post-trip reference screen as final fields, among them an
 * ExpandableTextView from an outside library and an EditText for input. The constructor stores
 * what it is given, and getRoot climbs one level from descriptionText to reach the outer view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Holds the views of the post-trip reference screen (screen_post_trip_reference).
 */
public final class ScreenPostTripReferenceBinding implements ViewBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTextSub;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final DefaultBaseLoadingView swipeableContent;

  @NonNull
  public final Toolbar toolbar;

  public ScreenPostTripReferenceBinding(@NonNull TextView descriptionText,
      @NonNull TextView descriptionTextSub, @NonNull ExpandableTextView expandTextView,
      @NonNull EditText inputText, @NonNull DefaultBaseLoadingView swipeableContent,
      @NonNull Toolbar toolbar) {
    this.descriptionText = descriptionText;
    this.descriptionTextSub = descriptionTextSub;
    this.expandTextView = expandTextView;
    this.inputText = inputText;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from descriptionText. */
  @Override
  @NonNull
  public View getRoot() {
    return (View) descriptionText.getParent();
  }
}
