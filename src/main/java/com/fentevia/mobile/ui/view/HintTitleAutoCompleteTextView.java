/*
 * Hint-title field backed by a plain AutoCompleteTextView. createTextView takes the widget from an
 * overridable factory, and setAdapter and setOnItemClickListener cast getTextView() back to
 * AutoCompleteTextView and forward the call.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

public class HintTitleAutoCompleteTextView extends AbsHintTitleView {
  public HintTitleAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected TextView createTextView(AttributeSet attrs) {
    return createAutoCompleteTextView(attrs);
  }

  /**
   * A subclass may return any AutoCompleteTextView subtype; anything else breaks the casts below.
   */
  protected AutoCompleteTextView createAutoCompleteTextView(AttributeSet attrs) {
    return new AutoCompleteTextView(getContext(), attrs);
  }

  /**
   * The ListAdapter & Filterable bound matches what AutoCompleteTextView.setAdapter requires.
   */
  public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
    ((AutoCompleteTextView) getTextView()).setAdapter(adapter);
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    ((AutoCompleteTextView) getTextView()).setOnItemClickListener(listener);
  }
}
