package com.fentevia.mobile.ui;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.widget.SpinnerAdapter;

import com.fentevia.mobile.ui.base.BaseActivity;

import mortar.Mortar;
import mortar.MortarScope;
import mortar.Presenter;

import timber.log.Timber;

/**
 * Keeps the state of the action bar and forwards every change to the attached view.
 */
public class ActionBarOwner extends Presenter<ActionBarOwner.View> {
  /**
   * These fields are only read back by the matching update method. The setters that store nothing
   * here are lost if no view is present when they are called.
   */
  private String title;
  private String subtitle;
  private boolean showHome;
  private boolean progressIndeterminate;
  private int displayOptions;

  public interface View {
    Context getContext();

    android.view.View getCustomView(int custom_nav);

    android.view.View getActionBarView();

    void setTitle(CharSequence title);

    void setSubtitle(CharSequence subtitle);

    void setShowHome(boolean showHome);

    void setProgressIndeterminate(boolean progressIndeterminate);

    void setShowTitle(boolean b);

    void showProgress();

    void hideActionBar();

    void showActionBar();

    void setNavigation(SpinnerAdapter adapter, ActionBar.OnNavigationListener onNavigationListener);

    void setCustomView(int r);

    void setDisplayOptions(int supportDisplayOptions);

    void setHomeUpEnabled(boolean enabled);

    void supportInvalidateOptionsMenu();
  }

  @Override protected MortarScope a(View view) {

    return Mortar.a(view.getContext());
  }

  public void setTitle(String title) {
    this.title = title;
    updateTitle();
  }

  private void updateTitle() {
    View view = L();
    // A null view is skipped, but the title stays stored in the field.
    if (view != null) view.setTitle(title);
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    updateSubtitle();
  }

  private void updateSubtitle() {
    View view = L();
    if (view != null) view.setSubtitle(subtitle);
  }

  public void setShowHome(boolean showHome) {
    this.showHome = showHome;
    updateShowHome();
  }

  private void updateShowHome() {
    View view = L();
    if (view != null) view.setShowHome(showHome);
  }

  public void setDisplayOptions(int displayOptions) {
    this.displayOptions = displayOptions;
    updateDisplayOptions();
  }

  public void showActionBar() {
    View view = L();
    if (view != null) view.showActionBar();
  }

  public void hideActionBar() {
    View view = L();
    if (view != null) view.hideActionBar();
  }

  private void updateDisplayOptions() {
    View view = L();
    if (view != null) view.setDisplayOptions(displayOptions);
  }

  public void setProgressIndeterminate(boolean progressIndeterminate) {
    // Only a change is forwarded. The field starts false, so a first call with false never reaches
    // the view or the log.
    if (this.progressIndeterminate != progressIndeterminate) {
      Timber.d("setProgressIndeterminate(): %b", progressIndeterminate);
      this.progressIndeterminate = progressIndeterminate;
      updateProgressIndeterminate();
    }
  }

  /**
   * Not stored, so a call made while no view is present has no lasting effect.
   */
  public void setHomeUpEnabled(boolean enabled) {
    View view = L();
    if (view != null) view.setHomeUpEnabled(enabled);
  }

  public void setShowTitle(boolean showTitle) {
    View view = L();
    if (view != null) {
      view.setShowTitle(showTitle);
    }
  }

  private void updateProgressIndeterminate() {
    View view = L();
    if (view != null) view.setProgressIndeterminate(progressIndeterminate);
  }

  public void setNavigation(SpinnerAdapter adapter, ActionBar.OnNavigationListener onNavigationListener) {
    View view = L();
    if (view != null) view.setNavigation(adapter, onNavigationListener);
  }

  public void setCustomView(int res) {
    View view = L();
    if (view != null) view.setCustomView(res);
  }

  public android.view.View getCustomView(int res) {
    View view = L();
    // Callers must handle null when no view is present.
    return view == null ? null : view.getCustomView(res);
  }

  public void showProgress() {
    View view = L();
    if (view != null) view.showProgress();
  }

  public void invalidateOptionsMenu() {
    View view = L();
    if (view != null) view.supportInvalidateOptionsMenu();
  }

  public android.view.View getActionBarView() {
    View view = L();
    return view == null ? null : view.getActionBarView();
  }

  /**
   * Returns null when no view is present. Throws if the view is present but is not a BaseActivity,
   * so any other View implementation must never call this.
   */
  public BaseActivity getActivity() {
    ActionBarOwner.View view = L();
    if (view == null) {
      return null;
    } else if (view instanceof BaseActivity) {
      return (BaseActivity) view;
    } else {
      throw new IllegalStateException("ActionBarOwner View should be of Type BaseActivity");
    }
  }
}
