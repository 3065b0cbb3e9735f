/*
 * Finds the required number_of_guests view in the given source, casts it to TextView and assigns
 * it to the row's numberOfGuestsText field. reset sets that field back to null.
 */
package com.fentevia.mobile.ui.search.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fentevia.mobile.android.R;

public class MinGuestsWelcomePopup$NumberOfGuestsRow$$ViewInjector<T extends MinGuestsWelcomePopup.NumberOfGuestsRow>
    implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.numberOfGuestsText = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.number_of_guests, "field 'numberOfGuestsText'"), R.id.number_of_guests,
        "field 'numberOfGuestsText'");
  }

  @Override public void reset(T target) {
    target.numberOfGuestsText = null;
  }
}
