package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * Holds the result list, query input, toolbar and clear icon of the location entry screen.
 */
public final class ScreenLocationEntryBinding implements ViewBinding {
  public final ListView locationEntryResultList;
  public final EditText locationEntryTextviewQuery;
  public final Toolbar toolbar;
  public final ImageView toolbarClearIcon;

  /**
   * Argument order differs from the order of the field types. Passing them positionally must
   * follow this signature.
   */
  public ScreenLocationEntryBinding(ListView locationEntryResultList,
      EditText locationEntryTextviewQuery, Toolbar toolbar, ImageView toolbarClearIcon) {
    this.locationEntryResultList = locationEntryResultList;
    this.locationEntryTextviewQuery = locationEntryTextviewQuery;
    this.toolbar = toolbar;
    this.toolbarClearIcon = toolbarClearIcon;
  }

  /**
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  public static ScreenLocationEntryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.location_entry_result_list;
      ListView locationEntryResultList = ViewBindings.findChildViewById(rootView, id);
      if (locationEntryResultList == null) {
        break missingId;
      }

      id = R.id.location_entry_textview_query;
      EditText locationEntryTextviewQuery = ViewBindings.findChildViewById(rootView, id);
      if (locationEntryTextviewQuery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_clear_icon;
      ImageView toolbarClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClearIcon == null) {
        break missingId;
      }

      return new ScreenLocationEntryBinding(locationEntryResultList, locationEntryTextviewQuery,
          toolbar, toolbarClearIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, reached from locationEntryResultList. */
  @Override
  public View getRoot() {
    return (View) locationEntryResultList.getParent();
  }
}
