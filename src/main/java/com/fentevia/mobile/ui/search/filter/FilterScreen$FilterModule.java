/*
 * Per-screen module whose only provider returns the SearchFilter from
 * SearchFilter$Factory.getInstance using the app and Gson; it keeps the FilterScreen it was made
 * for.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.SearchFilter;
import com.fentevia.api.cs.model.SearchFilter$Factory;
import com.fentevia.mobile.CsApp;
import com.google.gson.Gson;

public class FilterScreen$FilterModule {
    final FilterScreen screen;

    public FilterScreen$FilterModule(FilterScreen screen) {
      this.screen = screen;
    }

    SearchFilter provideSearchFilter(CsApp csApp, Gson gson) {
      return SearchFilter$Factory.getInstance(csApp, gson);
    }
}
