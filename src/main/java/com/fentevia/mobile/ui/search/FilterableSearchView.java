/*
 * Declares a view that accepts a filters label of type T.
 */
package com.fentevia.mobile.ui.search;

public interface FilterableSearchView<T> {
  void setFiltersLabel(T filtersLabelRes);
}
