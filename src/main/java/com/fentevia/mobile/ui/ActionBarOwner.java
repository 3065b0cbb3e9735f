/*
 * Holds the action bar's title, subtitle, home flag, progress flag and display options, and passes
 * each change to the attached View when there is one. The stored setters write the field first and
 * then push it to the view, so a value set while no view is attached stays in its field. Calls
 * such as showActionBar, setNavigation or setCustomView go straight to the view and are dropped
 * when no view is attached. The presenter's scope is looked up through Mortar from the view's
 * context.
 */
package com.fentevia.mobile.ui;

import android.content.Context;
import androidx.appcompat.app.ActionBar;
import android.widget.SpinnerAdapter;

import com.fentevia.mobile.ui.base.BaseActivity;

import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.Presenter;

import timber.log.Timber;

/**
 * Keeps the state of the action bar and forwards every change to the attached view.
 */
public class ActionBarOwner extends Presenter<ActionBarOwner.View> {
  /**
   * These hold the last values given to the matching setters, and each one is pushed to the view
   * by its update method.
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

  /**
   * Resolves the scope from the attached view's context, not from the view object itself.
   */
  @Override protected MortarScope extractScope(View view) {

    return Mortar.getScope(view.getContext());
  }

  public void setTitle(String title) {
    this.title = title;
    updateTitle();
  }

  /**
   * With no view attached this does nothing, and the title stays in the field.
   */
  private void updateTitle() {
    View view = getView();
    if (view != null) view.setTitle(title);
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    updateSubtitle();
  }

  private void updateSubtitle() {
    View view = getView();
    if (view != null) view.setSubtitle(subtitle);
  }

  public void setShowHome(boolean showHome) {
    this.showHome = showHome;
    updateShowHome();
  }

  private void updateShowHome() {
    View view = getView();
    if (view != null) view.setShowHome(showHome);
  }

  public void setDisplayOptions(int displayOptions) {
    this.displayOptions = displayOptions;
    updateDisplayOptions();
  }

  public void showActionBar() {
    View view = getView();
    if (view != null) view.showActionBar();
  }

  public void hideActionBar() {
    View view = getView();
    if (view != null) view.hideActionBar();
  }

  private void updateDisplayOptions() {
    View view = getView();
    if (view != null) view.setDisplayOptions(displayOptions);
  }

  /**
   * Only a real change is logged, stored and pushed, so calling it again with the same flag does
   * not reach the view a second time.
   */
  public void setProgressIndeterminate(boolean progressIndeterminate) {
    if (this.progressIndeterminate != progressIndeterminate) {
      Timber.d("setProgressIndeterminate(): %b", progressIndeterminate);
      this.progressIndeterminate = progressIndeterminate;
      updateProgressIndeterminate();
    }
  }

  /**
   * This flag is not stored: unlike the title, it reaches the view only if one is attached right
   * now, and is lost otherwise.
   */
  public void setHomeUpEnabled(boolean enabled) {
    View view = getView();
    if (view != null) view.setHomeUpEnabled(enabled);
  }

  public void setShowTitle(boolean showTitle) {
    View view = getView();
    if (view != null) {
      view.setShowTitle(showTitle);
    }
  }

  private void updateProgressIndeterminate() {
    View view = getView();
    if (view != null) view.setProgressIndeterminate(progressIndeterminate);
  }

  public void setNavigation(SpinnerAdapter adapter, ActionBar.OnNavigationListener onNavigationListener) {
    View view = getView();
    if (view != null) view.setNavigation(adapter, onNavigationListener);
  }

  public void setCustomView(int res) {
    View view = getView();
    if (view != null) view.setCustomView(res);
  }

  /**
   * Returns null when no view is attached, so callers must check the result.
   */
  public android.view.View getCustomView(int res) {
    View view = getView();
    return view == null ? null : view.getCustomView(res);
  }

  public void showProgress() {
    View view = getView();
    if (view != null) view.showProgress();
  }

  public void invalidateOptionsMenu() {
    View view = getView();
    if (view != null) view.supportInvalidateOptionsMenu();
  }

  public android.view.View getActionBarView() {
    View view = getView();
    return view == null ? null : view.getActionBarView();
  }

  /**
   * Returns null when no view is attached, and throws IllegalStateException when the attached view
   * is not a BaseActivity.
   */
  public BaseActivity getActivity() {
    ActionBarOwner.View view = getView();
    if (view == null) {
      return null;
    } else if (view instanceof BaseActivity) {
      return (BaseActivity) view;
    } else {
      throw new IllegalStateException("ActionBarOwner View should be of Type BaseActivity");
    }
  }
}
