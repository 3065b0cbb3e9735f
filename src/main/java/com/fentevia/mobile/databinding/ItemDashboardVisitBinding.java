package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * Holds the icon and text views of one dashboard visit item. Both references are set once in the
 * constructor and never change.
 */
public final class ItemDashboardVisitBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public ItemDashboardVisitBinding(@NonNull ImageView icon, @NonNull TextView text) {
    this.icon = icon;
    this.text = text;
  }

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardVisitBinding bind(View rootView) {
    int id;

    id = R.id.icon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        return new ItemDashboardVisitBinding(icon, text);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from icon. */
  @Override
  public View getRoot() {
    return (View) icon.getParent();
  }
}
