/*
 * Binds InboxTitleView's child views after inflation: inject finds each required view by id in
 * source and casts it into the matching field, and reset clears those fields.
 */
package com.fentevia.mobile.ui.view;

import android.view.View;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import com.fentevia.mobile.android.R;

public class InboxTitleView$$ViewInjector<T extends InboxTitleView> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when no view with this id is found.
    view = finder.findRequiredView(source, R.id.verified, "field 'verifiedView'");
    target.verifiedView = finder.castView(view, R.id.verified, "field 'verifiedView'");
    view = finder.findRequiredView(source, R.id.timestamp, "field 'timeStampText'");
    target.timestampText = finder.castView(view, R.id.timestamp, "field 'timeStampText'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.user_name, "field 'nameText'");
  }

  @Override
  public void reset(T target) {
    target.verifiedView = null;
    target.timestampText = null;
    target.nameText = null;
  }
}
