/*
 * Builds a row of removable chip views from HasCodeName items chosen through an
 * AutoCompleteTextView. addMatchingItem finds an available item whose name equals the typed text
 * exactly and rejects it with null if its code is already in currentItems. Otherwise it inflates a
 * chip into the container, clears the input and returns the item. currentItems is never changed
 * here, so the caller adds the returned item itself and removes items the chip's clear button
 * reports through OnRemoveItemListener.
 */
package com.fentevia.mobile.ui.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentevia.api.cs.model.HasCodeName;
import com.fentevia.mobile.R;

import java.util.List;

public class LanguageCountryListHelper {
  public interface OnRemoveItemListener<T> {
    void onRemove(T item);
  }

  /**
   * Adds the available item whose name matches the input, unless an item with the same code
   * is already present (then returns null).
   */
  public static HasCodeName addMatchingItem(AutoCompleteTextView editText,
      List currentItems, List<HasCodeName> availableItems, LinearLayout container,
      LayoutInflater inflater, OnRemoveItemListener onRemoveItemListener) {
    final String input = editText.getText().toString();
    HasCodeName matchingItem = null;
    // When several available items share the typed name, the last one is kept; the first one whose
    // code is already present ends the search with null.
    for (final HasCodeName hasCodeName : availableItems) {
      if (hasCodeName.getName().equals(input)) {
        boolean found = false;
        for (final Object item : currentItems) {
          final HasCodeName countryLanguage = (HasCodeName) item;
          if (hasCodeName.getCode().equals(countryLanguage.getCode())) {
            found = true;
            break;
          }
        }

        if (found) {
          return null;
        }

        matchingItem = hasCodeName;
      }
    }

    if (matchingItem == null) {
      return null;
    }

    addChipView(matchingItem, container, inflater, onRemoveItemListener);
    editText.setText(null);
    return matchingItem;
  }

  public static void addChipView(HasCodeName item, LinearLayout container,
      LayoutInflater inflater, OnRemoveItemListener onRemoveItemListener) {
    final View chipView = inflater.inflate(R.layout.item_country_language, container, false);
    final TextView textView = chipView.findViewById(R.id.text);
    textView.setText(item.getName());

    final ImageView clearButton = chipView.findViewById(R.id.clear_button);
    clearButton.setOnClickListener(v -> {
      container.removeView(chipView);
      onRemoveItemListener.onRemove(item);
    });

    container.addView(chipView);
  }

}
