/*
 * Connects EntryView's fields to views under the source and routes clicks on three of them to its
 * login, signup and Facebook handlers. The constructor keeps its own reference to each clickable
 * view, so unbind() can detach the listeners after the target's fields are nulled. The
 * facebook_continue view has only that private reference and no target field. Construction is
 * followed by at most one unbind().
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class EntryView_ViewBinding implements Unbinder {
  private EntryView target;

  /**
   * Private copies of the clickable views. unbind() uses them to remove listeners because the
   * target's fields are cleared first, and facebook_continue has no target field.
   */
  private View topLoginButtonView;
  private View joinButtonView;
  private View facebookContinueView;

  @UiThread
  public EntryView_ViewBinding(final EntryView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.top_login_button);
    target.topLoginButton = view;
    topLoginButtonView = view;
    // Each clickable view must exist in the layout; otherwise findViewById returns null and this
    // call throws a NullPointerException.
    view.setOnClickListener(new EntryLoginClickListener(this, target));
    target.facebookLayout = source.findViewById(R.id.facebook_layout);
    view = source.findViewById(R.id.join_button);
    // The cast throws ClassCastException if join_button is not a Button.
    target.joinButton = (Button) view;
    joinButtonView = view;
    view.setOnClickListener(new EntrySignupClickListener(this, target));
    target.backgroundImage = source.findViewById(R.id.entry_background_image);
    target.progress = source.findViewById(R.id.progress);
    view = source.findViewById(R.id.facebook_continue);
    facebookContinueView = view;
    view.setOnClickListener(new EntryFacebookClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    EntryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLoginButton = null;
    target.facebookLayout = null;
    target.joinButton = null;
    target.backgroundImage = null;
    target.progress = null;

    // Removing the listeners drops their references to the target, so these views no longer keep
    // the EntryView reachable once unbound.
    topLoginButtonView.setOnClickListener(null);
    topLoginButtonView = null;
    joinButtonView.setOnClickListener(null);
    joinButtonView = null;
    facebookContinueView.setOnClickListener(null);
    facebookContinueView = null;
  }
}
