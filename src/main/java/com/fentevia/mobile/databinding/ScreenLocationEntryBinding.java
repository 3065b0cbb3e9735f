/*
 * Holds the list, search input, toolbar and clear icon of the location entry screen, and can build
 * itself from an inflated root. bind looks the four views up one at a time inside nested null
 * checks. A null stops the chain, and the id assigned last becomes the name in the exception.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

public final class ScreenLocationEntryBinding implements ViewBinding {
  public final ListView list;
  public final EditText searchInput;
  public final Toolbar toolbar;
  public final ImageView clearIcon;

  public ScreenLocationEntryBinding(ListView list, EditText searchInput, Toolbar toolbar,
      ImageView clearIcon) {
    this.list = list;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.clearIcon = clearIcon;
  }

  /** The outermost view of the layout, reached from list. */
  @Override
  public View getRoot() {
    return (View) list.getParent();
  }

  /** Looks up the four views under rootView; the exception names the first one missing. */
  public static ScreenLocationEntryBinding bind(View rootView) {
    // Assigned before each lookup, so on failure it holds the id of the view that was not found.
    int id;
    id = R.id.list;
    // The explicit casts mean that a view found under this id but of another class causes a
    // ClassCastException, not the missing-view error.
    ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
    if (list != null) {
      id = R.id.search_input;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput != null) {
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          id = R.id.clear_icon;
          ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (clearIcon != null) {
            return new ScreenLocationEntryBinding(list, searchInput, toolbar, clearIcon);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
