/*
 * Receives user info for the signup credentials presenter, saves its name list as the presenter's
 * suggestions and, when a view is attached and the list is non-empty, offers those names as
 * autocomplete entries on the email field.
 */
package com.fentevia.mobile.ui.setup;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.fentevia.mobile.R;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import timber.log.Timber;

class SignupCredentialsScreen$Presenter$2 extends DisposableObserver<SignupCredentialsScreen.Presenter.UserInfo> {
  public final SignupCredentialsScreen.Presenter presenter;

  public SignupCredentialsScreen$Presenter$2(SignupCredentialsScreen.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable throwable) {
    // Errors are only logged; the email field keeps whatever adapter it already had.
    Timber.e(throwable, "Error while loading user info");
  }

  @Override
  public void onNext(SignupCredentialsScreen.Presenter.UserInfo userInfo) {
    // Items arriving after the observer has been disposed are ignored.
    if (!isDisposed()) {
      boolean prefillSuccess = true;
      List nameSuggestions = userInfo.names;
      // The list is stored on the presenter even when no view is attached and even when it is null
      // or empty.
      this.presenter.suggestions = nameSuggestions;
      SignupCredentialsView view = (SignupCredentialsView) this.presenter.view;
      if (view != null) {
        AutoCompleteTextView autoTv = view.emailText;
        // A null or empty list clears prefillSuccess, so neither the adapter nor focus is set; for
        // example, a list of three names sets the adapter and then focuses the email field.
        if (nameSuggestions == null || nameSuggestions.size() <= 0) {
          prefillSuccess = false;
        }
        if (nameSuggestions != null && prefillSuccess) {
          autoTv.setAdapter(new ArrayAdapter(view.getContext(), R.layout.item_autocomplete,
              nameSuggestions));
        }
        if (prefillSuccess) {
          view.emailText.requestFocus();
        }
      }
    }
  }
}
