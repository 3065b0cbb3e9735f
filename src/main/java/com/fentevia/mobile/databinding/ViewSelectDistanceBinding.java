package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.search.SelectDistanceView;
import com.google.android.material.slider.Slider;

/**
 * Holds the distance labels row and the slider of view_select_distance.
 */
public final class ViewSelectDistanceBinding implements ViewBinding {
  @NonNull
  private final SelectDistanceView rootView;

  /** The distance picker itself, the root of the layout, for callers that set it up. */
  @NonNull
  public final SelectDistanceView distanceView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Slider slider;

  public ViewSelectDistanceBinding(@NonNull SelectDistanceView rootView,
      @NonNull LinearLayout container, @NonNull Slider slider) {
    this.rootView = rootView;
    this.distanceView = rootView;
    this.container = container;
    this.slider = slider;
  }

  /**
   * Finds the label row and the slider under rootView. If either is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ViewSelectDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.distance_name_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.distance_seek_bar;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new ViewSelectDistanceBinding((SelectDistanceView) rootView, container, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public SelectDistanceView getRoot() {
    return rootView;
  }
}
