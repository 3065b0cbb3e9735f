/*
 * Adds a string to a list only when it is non-empty and no entry equals it ignoring case. For
 * example, adding "Paris" to ["paris"] leaves the list unchanged.
 */
package com.fentevia.mobile.ui.view;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class ListUtils {
  public static void addIfAbsent(List<String> list, String item) {
    if (TextUtils.isEmpty(item)) {
      return;
    }

    boolean absent = true;
    for (String anItem : list) {
      // Both sides are lowercased under Locale.US, so the comparison does not change with the
      // device language.
      if (anItem.toLowerCase(Locale.US)
          .equals(item.toLowerCase(Locale.US))) {
        absent = false;
        break;
      }
    }
    if (absent) {
      list.add(item);
    }
  }
}
