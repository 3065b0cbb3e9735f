/*
 * Hint-title field whose text view is an AutoCompleteLocationTextView. createTextView takes the
 * widget from an overridable factory. Every public method below casts getTextView() to
 * AutoCompleteLocationTextView and forwards the call, so they all depend on getTextView()
 * returning the widget built here.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

public class HintTitleAutoCompleteLocationTextView extends AbsHintTitleView {
  public HintTitleAutoCompleteLocationTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected TextView createTextView(AttributeSet attrs) {
    return createLocationTextView(attrs);
  }

  /**
   * This is the override point for subclasses. Whatever it returns must still be an
   * AutoCompleteLocationTextView, or the casts in the forwarding methods throw ClassCastException.
   */
  protected AutoCompleteLocationTextView createLocationTextView(AttributeSet attrs) {
    return new AutoCompleteLocationTextView(getContext(), attrs);
  }

  /**
   * The ListAdapter & Filterable bound matches what AutoCompleteTextView.setAdapter accepts.
   */
  public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
    ((AutoCompleteLocationTextView) getTextView()).setAdapter(adapter);
  }

  public boolean isPerformingCompletion() {
    return ((AutoCompleteLocationTextView) getTextView()).isPerformingCompletion();
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    ((AutoCompleteLocationTextView) getTextView()).setOnItemClickListener(listener);
  }

  public void showDropDown() {
    ((AutoCompleteLocationTextView) getTextView()).showDropDown();
  }

  public void setLocationValid(boolean locationValid) {
    ((AutoCompleteLocationTextView) getTextView())
        .setLocationValid(locationValid);
  }
}
