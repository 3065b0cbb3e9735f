/*
 * Binds a layout whose root is a LinearLayout and whose one required child is a text for
 * introductions left. bind looks the text up by id and fails with a NullPointerException naming
 * the id if it is absent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

public final class ViewIntroductionLeftBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView introductionsLeftText;

  public ViewIntroductionLeftBinding(final LinearLayout rootLayout,
      final TextView introductionsLeftText) {
    this.rootLayout = rootLayout;
    this.introductionsLeftText = introductionsLeftText;
  }

  public static ViewIntroductionLeftBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.number_of_introductions_left;
      final TextView introductionsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (introductionsLeftText == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing text is reported first; a root of another type throws
      // ClassCastException here.
      final LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewIntroductionLeftBinding(rootLayout, introductionsLeftText);
    }
    // Only reached when the single lookup failed, so id is always number_of_introductions_left.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, reached from rootLayout. */
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
