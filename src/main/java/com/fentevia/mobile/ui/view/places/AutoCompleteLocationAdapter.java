/*
 * Supplies autocomplete entries to a dropdown in two row kinds: AutoCompleteDrawable items get an
 * image layout and every other entry gets a text layout. getItemViewType picks the kind from the
 * item's class, and both newView and bindView switch on it, so a new kind needs a constant, a case
 * in both switches and a higher getViewTypeCount. Whether a row is enabled follows each item's
 * clickable flag, while the adapter-wide enabled flag only changes the text colour.
 */
package com.fentevia.mobile.ui.view.places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;
import com.fentevia.mobile.util.PlatformUtils;

/**
 * Adapter showing autocomplete locations either as text or as a drawable.
 */
public class AutoCompleteLocationAdapter extends ListAdapter<AutoCompleteLocation> implements
    Filterable {
  private static final int VIEW_TYPE_TEXT = 0;
  private static final int VIEW_TYPE_DRAWABLE = 1;

  private final Context context;
  private boolean isEnabled;

  public AutoCompleteLocationAdapter(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * Returning false makes the list ask isEnabled for each position, so unclickable entries cannot
   * be chosen.
   */
  @Override public boolean areAllItemsEnabled() {
    return false;
  }

  private void bindDrawable(View view, AutoCompleteDrawable drawable) {
    ((ImageView) view).setImageResource(drawable.getDrawableRes());
  }

  @Override public void bindView(AutoCompleteLocation item, int positon, View view) {
    AutoCompleteLocation autoCompleteLocation = getItem(positon);

    // The type comes from the position, just as in newView, so the view handed in matches the
    // binder's cast, ImageView or a view holding text1.
    switch (getItemViewType(positon)) {
      case VIEW_TYPE_TEXT:
        bindText(view, context, autoCompleteLocation);
        break;
      case VIEW_TYPE_DRAWABLE:
        bindDrawable(view, (AutoCompleteDrawable) autoCompleteLocation);
        break;
      default:
        throw new IllegalStateException("Unsupported view type");
    }
  }

  private void bindText(View view, Context context, AutoCompleteLocation item) {
    TextView textView = (TextView) view.findViewById(android.R.id.text1);
    textView.setText(item.getDisplayName(getContext()));

    // Uses the primary text colour while the adapter is enabled and the disabled-only variant
    // otherwise; setEnabled switches between them.
    if (isEnabled) {
      textView.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary));
    } else {
      textView.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimaryDisableOnly));
    }
  }

  @Override public Filter getFilter() {
    return null;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public int getItemViewType(int position) {
    if (getItem(position) instanceof AutoCompleteDrawable) {
      return VIEW_TYPE_DRAWABLE;
    } else {
      return VIEW_TYPE_TEXT;
    }
  }

  /**
   * Must equal the number of VIEW_TYPE constants, which are 0 and 1 because the framework expects
   * types from 0 to count minus 1.
   */
  @Override public int getViewTypeCount() {
    return 2;
  }

  @Override public boolean isEnabled(int position) {
    return getItem(position).isClickable();
  }

  @Override public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
    switch (getItemViewType(position)) {
      case VIEW_TYPE_TEXT:
        return inflater.inflate(R.layout.item_autocomplete, parent, false);
      case VIEW_TYPE_DRAWABLE:
        return inflater.inflate(R.layout.item_drawable, parent, false);
      default:
        throw new IllegalStateException("Unsupported view type");
    }
  }

  public void setEnabled(boolean enabled) {
    // Skips a refresh when nothing changes; a real change redraws every row with the new text
    // colour.
    if (isEnabled == enabled) {
      return;
    }

    isEnabled = enabled;
    notifyDataSetChanged();
  }
}
