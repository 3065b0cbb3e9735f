/*
 * Settings view with a single switch for hiding the name. Mortar injects the presenter in the
 * constructor, so it already exists when onFinishInflate registers the view with takeView;
 * onDetachedFromWindow unregisters it. The presenter pushes state through bindPreference, which
 * shows content, the empty state or an error, and the retry action asks the presenter to reload.
 */
package com.fentevia.mobile.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.fentevia.api.cs.model.Preference;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;

import javax.inject.Inject;

import mortar.Mortar;

public class PrivacySettingView extends BaseLoadingContentView {
  @Inject public PrivacySettingScreen.Presenter presenter;

  CompoundButton onlyShowUserNameSwitch;

  public PrivacySettingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  public void bindPreference(final Preference preference, String errorMessage,
                             String alertType, boolean emptyState) {
    if (preference != null) {
      showContent();
      // The listener is removed before setChecked, so writing the stored value does not reach the
      // presenter as if the user had toggled it.
      onlyShowUserNameSwitch.setOnCheckedChangeListener(null);
      onlyShowUserNameSwitch.setChecked(preference.getPrivacy().getHideName());
      onlyShowUserNameSwitch.setOnCheckedChangeListener(new PrivacySettingView$1(this));
    } else if (emptyState) {
      showEmpty();
    } else if (errorMessage != null) {
      showError(errorMessage);
    }

    // The alert is independent of the branches above and appears even when none of them changed
    // the display.
    if (alertType != null) {
      AlertNotifier.showAlert(presenter.getAlertContext(), this, alertType, AlertNotifier.AlertType.ALERT);
    }
  }

  @Override public void onRetry() {
    presenter.reload();
  }
}
