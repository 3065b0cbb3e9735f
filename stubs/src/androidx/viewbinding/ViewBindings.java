// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding is not served by Maven):
// the lookup that generated binding classes use for their views.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
  private ViewBindings() {
  }

  /**
   * Finds the view with the id among the descendants of rootView, not rootView itself (its
   * children are searched in order, each with findViewById). Null when rootView is no ViewGroup or
   * nothing has the id.
   */
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) return null;
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0, count = group.getChildCount(); i < count; i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) return (T) found;
    }
    return null;
  }
}
