package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * A view binding for the {@code R.layout.item_dashboard_text} layout.
 */
public final class ItemDashboardTextBinding implements ViewBinding {
  public final TextView text;

  public final TextView title;

  public final View divider;

  /**
   * Text, title and divider are stored as passed in, with no null checks.
   */
  public ItemDashboardTextBinding(
      TextView text,
      TextView title,
      View divider) {
    this.text = text;
    this.title = title;
    this.divider = divider;
  }

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardTextBinding bind(View rootView) {
    int id;

    id = R.id.text;
    TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (text != null) {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.divider;
        View divider = (View) ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
          return new ItemDashboardTextBinding(text, title, divider);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from text. */
  @Override
  public View getRoot() {
    return (View) text.getParent();
  }
}
