// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding is not served by Maven): the
// type that every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  /** The outermost view of the bound layout. */
  View getRoot();
}
