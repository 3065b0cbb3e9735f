/*
 * Builds and copies the profile screen's immutable UI model. The abstract base stores seven
 * values: status code, error, load result, button bar state, loading flag, feedback and item list.
 * The final subclass adds withStatus, which returns a copy with only the status code and error
 * replaced. The nested Builder collects values through chained setters, and build() passes them to
 * the final subclass constructor. No field is null-checked, so null, 0 or false stand for anything
 * the caller never set.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;

import java.util.List;

/**
 * Concrete type returned by both build() and withStatus(), so every model in play is an instance
 * of this class.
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
   * Leaves this model unchanged and returns a new one. loadUserResult, buttonBarState, the loading
   * flag, feedback and items are carried over by reference, so the old and new models share the
   * same items list object.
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

/**
 * The value part of ProfileView.UiModel and its builder; the class above adds withStatus. Kept in
 * this file because ProfileView, which it extends, is not built yet. loadingStatus is the
 * operation code (1 initial, 2 load, 3/4 (un)bookmark, 5/6 (un)block) that statusCode() returns.
 */
abstract class $AutoValue_ProfileView_UiModel extends ProfileView.UiModel {
  /**
   * Package-private so the final subclass can read them directly when copying in withStatus.
   */
  final int loadingStatus;
  final Throwable error;
  final ProfileScreen.Presenter.LoadUserResult loadUserResult;
  final ProfileScreen.Presenter.ButtonBarState buttonBarState;
  final boolean hasTransientBackground;
  final PostTripFeedback feedback;
  final List items;

  $AutoValue_ProfileView_UiModel(int loadingStatus, Throwable error,
      ProfileScreen.Presenter.LoadUserResult loadUserResult,
      ProfileScreen.Presenter.ButtonBarState buttonBarState, boolean hasTransientBackground,
      PostTripFeedback feedback, List items) {
    this.loadingStatus = loadingStatus;
    this.error = error;
    this.loadUserResult = loadUserResult;
    this.buttonBarState = buttonBarState;
    this.hasTransientBackground = hasTransientBackground;
    this.feedback = feedback;
    this.items = items;
  }

  /**
   * isLoading() reports the hasTransientBackground value supplied at construction or through the
   * builder's isLoading setter.
   */
  @Override public boolean isLoading() {
    return hasTransientBackground;
  }

  @Override public int statusCode() {
    return loadingStatus;
  }

  @Override public Throwable error() {
    return error;
  }

  @Override public PostTripFeedback feedback() {
    return feedback;
  }

  /**
   * The list is stored without a type parameter, and this accessor returns it as
   * List<ProfileView.Item>, an unchecked conversion. Elements that are not items fail only when
   * they are read.
   */
  @Override public List<ProfileView.Item> items() {
    return items;
  }

  @Override public ProfileScreen.Presenter.LoadUserResult loadUserResult() {
    return loadUserResult;
  }

  @Override public ProfileScreen.Presenter.ButtonBarState buttonBarState() {
    return buttonBarState;
  }

  @Override public String toString() {
    return "UiModel{statusCode=" + loadingStatus + ", error=" + error + ", loadUserResult="
        + loadUserResult + ", buttonBarState=" + buttonBarState + ", isLoading="
        + hasTransientBackground + ", feedback=" + feedback + ", items=" + items + "}";
  }

  /**
   * Mutable builder for one model. Each setter overwrites one field and returns this for chaining,
   * and any setter left uncalled leaves 0, false or null.
   */
  static final class Builder extends ProfileView.UiModel.Builder {
    private int loadingStatus;
    private Throwable error;
    private ProfileScreen.Presenter.LoadUserResult loadUserResult;
    private ProfileScreen.Presenter.ButtonBarState buttonBarState;
    private boolean hasTransientBackground;
    private PostTripFeedback feedback;
    private List items;

    Builder() {
    }

    @Override public ProfileView.UiModel.Builder isLoading(boolean isLoading) {
      this.hasTransientBackground = isLoading;
      return this;
    }

    /**
     * Stores the code that statusCode() later returns; calling it twice keeps only the last value.
     */
    @Override public ProfileView.UiModel.Builder setOperation(int operation) {
      this.loadingStatus = operation;
      return this;
    }

    @Override public ProfileView.UiModel.Builder setError(Throwable error) {
      this.error = error;
      return this;
    }

    @Override public ProfileView.UiModel.Builder setLoadUserResult(
        ProfileScreen.Presenter.LoadUserResult loadUserResult) {
      this.loadUserResult = loadUserResult;
      return this;
    }

    @Override public ProfileView.UiModel.Builder setButtonBarState(
        ProfileScreen.Presenter.ButtonBarState buttonBarState) {
      this.buttonBarState = buttonBarState;
      return this;
    }

    @Override public ProfileView.UiModel.Builder setFeedback(PostTripFeedback feedback) {
      this.feedback = feedback;
      return this;
    }

    /**
     * Keeps the caller's list reference, so changes the caller later makes to that list show
     * through every model built from it.
     */
    @Override public ProfileView.UiModel.Builder setItems(List items) {
      this.items = items;
      return this;
    }

    /**
     * Can be called more than once. Each call builds a new model from the current field values, so
     * later setter calls do not affect models already built.
     */
    @Override public ProfileView.UiModel build() {
      return new AutoValue_ProfileView_UiModel(loadingStatus, error, loadUserResult,
          buttonBarState, hasTransientBackground, feedback, items);
    }
  }
}
