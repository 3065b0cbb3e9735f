package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the list, search input, toolbar and clear icon.
 */
public final class ScreenLocationEntryBinding implements ViewBinding {
  public final ListView list;
  public final EditText searchInput;
  public final Toolbar toolbar;
  public final ImageView clearIcon;

  /**
   * Argument order differs from the order of the field types. Passing them positionally must
   * follow this signature.
   */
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
}
