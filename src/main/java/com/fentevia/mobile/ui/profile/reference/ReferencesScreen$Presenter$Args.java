/*
 * Carries the user whose references the screen shows into the presenter.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.api.cs.model.User;

public class ReferencesScreen$Presenter$Args {
  public final User user;

  public ReferencesScreen$Presenter$Args(User user) {
    this.user = user;
  }
}
