/*
 * Keeps the filter's keywords in step with the keywords field. Each text change writes the new
 * text into the presenter's filter and refreshes the screen title.
 */
package com.fentevia.mobile.ui.search.filter;

import android.text.TextUtils;

import com.fentevia.mobile.util.TextChangeWatcher;

class TravelerFilterView$3 extends TextChangeWatcher
{
  public final TravelerFilterView parentView;

  public TravelerFilterView$3(TravelerFilterView view)
  {
    this.parentView = view;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    TravelerFilterScreen.Presenter presenter = this.parentView.presenter;
    String keywords = text.toString();
    // An empty field clears the keyword filter
    presenter.filter.setKeywords(TextUtils.isEmpty(keywords) ? null : keywords);
    presenter.updateTitle();
  }
}
