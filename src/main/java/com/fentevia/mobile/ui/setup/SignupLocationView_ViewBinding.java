/*
 * ButterKnife view binding for SignupLocationView. The constructor looks up the toolbar, location
 * field, create button and place icon by id and stores them in the view's fields, and wires the
 * button to onCreateAccountClicked through a debouncing click listener. unbind reverses this and
 * may be called only once.
 */
package com.fentevia.mobile.ui.setup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

public class SignupLocationView_ViewBinding implements Unbinder {
  private SignupLocationView target;

  private View createAccountView;

  @UiThread public SignupLocationView_ViewBinding(final SignupLocationView target, View view) {
    this.target = target;

    target.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    target.locationText = (AutoCompleteLocationTextView) view.findViewById(R.id.location_text);
    View button;
    button = view.findViewById(R.id.create_account_button);
    target.createAccountButton = (Button) button;
    // The button is also kept here so unbind can detach its click listener after the target fields
    // are cleared.
    createAccountView = button;
    createAccountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCreateAccountClicked();
      }
    });
    target.placeIcon = (ImageView) view.findViewById(R.id.place_icon);
  }

  @Override public void unbind() {
    SignupLocationView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.locationText = null;
    target.createAccountButton = null;
    target.placeIcon = null;

    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
