/*
 * Presenter that forwards keyboard show and hide requests to the attached view and does nothing
 * when none is attached; its scope is taken from that view's activity.
 */
package com.fentevia.mobile.ui;

import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.Presenter;
import com.fentevia.mobile.ui.base.BaseActivity;

public class KeyboardOwner extends Presenter<KeyboardOwner.View> {

  public final void hideKeyboard() {
    // Copied to a local so the null check and the call use the same reference.
    View view = this.view;
    if (view == null) return;
    view.hideKeyboard();
  }

  /** Opens the keyboard on the given input through the attached view; nothing without one. */
  public final void showKeyboard(android.view.View input) {
    View view = this.view;
    if (view == null) return;
    view.showKeyboard(input);
  }

  @Override public final MortarScope extractScope(View view) {
    return Mortar.getScope(view.getActivity());
  }

  public interface View {
    void showKeyboard(android.view.View view);

    BaseActivity getActivity();

    void setTitle(int titleResId);

    void hideKeyboard();

    void setSoftInputMode(int softInputMode);
  }
}
