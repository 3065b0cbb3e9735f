package com.fentevia.mobile.ui.profile;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class ProfileScreen$Presenter$5 implements Function<Pair<Integer, ProfileScreen.Presenter.LoadUserResult>, Observable<Pair<Integer, ProfileScreen.Presenter.LoadUserResult>>>
{
  public final ProfileScreen.Presenter presenter;
  public final ProfileScreen.Presenter.Args args;

  public ProfileScreen$Presenter$5(ProfileScreen.Presenter presenter, ProfileScreen.Presenter.Args args) {
    this.presenter = presenter;
    this.args = args;
  }

  /**
   * Takes only the first dashboard value and signals an error if the subject completes empty. That
   * value only gates the result: the incoming pair passes on unchanged.
   */
  @Override public final Observable<Pair<Integer, ProfileScreen.Presenter.LoadUserResult>> apply(
      final Pair<Integer, ProfileScreen.Presenter.LoadUserResult> pair) {
    return presenter.dashboardManager.dashboardSubject.firstOrError().toObservable().map(dashboard -> pair);
  }
}
