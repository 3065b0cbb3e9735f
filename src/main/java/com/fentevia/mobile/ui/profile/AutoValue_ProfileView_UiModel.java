package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;

import java.util.List;

/**
 * Concrete UiModel. All state lives in the parent class; this class only adds withStatus.
 */
final class AutoValue_ProfileView_UiModel extends $AutoValue_ProfileView_UiModel {
  public AutoValue_ProfileView_UiModel(
      int loadingStatus,
      Throwable error,
      ProfileScreen.Presenter.LoadUserResult loadUserResult,
      ProfileScreen.Presenter.ButtonBarState buttonBarState,
      boolean hasTransientBackground,
      PostTripFeedback feedback,
      List items) {
    super(loadingStatus, error, loadUserResult, buttonBarState, hasTransientBackground, feedback, items);
  }

  /**
   * Returns a new model with the loading status and error replaced and every other field carried
   * over. This instance is left unchanged.
   */
  @Override
  public final ProfileView.UiModel withStatus(int loadingStatus, Throwable error) {
    return new AutoValue_ProfileView_UiModel(
        loadingStatus,
        error,
        this.loadUserResult,
        this.buttonBarState,
        this.hasTransientBackground,
        this.feedback,
        this.items);  }
}
