/*
 * Base for screen presenters that reach the activity presenter's flow and progress popup. While in
 * scope, each presenter is registered in activityPresenter.viewPresenters so that attachActivity
 * reaches it. changingConfigurations records whether the last detach came from a configuration
 * change. goBackWithResult hands a result to the previous screen in the backstack before popping.
 */
package com.fentevia.mobile.ui.base;

import android.app.Application;
import android.view.View;

import com.fentevia.mobile.flow.Backstack;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.ViewPresenter;

import java.util.Iterator;

import timber.log.Timber;

public abstract class BaseViewPresenter<V extends View> extends ViewPresenter<V> {

  public final BaseActivityPresenter activityPresenter;

  /**
   * False after an attach. After a detach, it holds whatever isChangingConfigurations reported.
   */
  public boolean changingConfigurations;

  public final Application application;

  public BaseViewPresenter(Application application, BaseActivityPresenter activityPresenter) {
    this.application = application;
    this.activityPresenter = activityPresenter;
  }

  /**
   * Each add in onEnterScope needs the matching remove in onExitScope, otherwise the activity
   * presenter keeps notifying a stale presenter.
   */
  @Override public void onEnterScope(MortarScope scope) {
    activityPresenter.viewPresenters.add(this);
  }

  @Override public void onExitScope() {
    activityPresenter.viewPresenters.remove(this);
  }

  public void onActivityAttached(BaseActivity baseActivity) {
    changingConfigurations = false;
  }

  public void onActivityDetached(BaseActivity baseActivity) {
    changingConfigurations = baseActivity.isChangingConfigurations();
  }

  public boolean handlesBackPress() {
    return false;
  }

  public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  }

  /**
   * Locks the UI and shows a progress spinner.
   *
   * @param text Text message to show.
   */
  public final void showError(String text) {
    activityPresenter.showProgress(text, false);
  }

  /** Locks the UI and shows a progress spinner with the given message. */
  public final void showProgress(String text) {
    activityPresenter.showProgress(text, false);
  }

  public final void showProgress(int text) {
    // The resource is resolved through the application context, so no activity is needed.
    showProgress(application.getString(text));
  }

  public final void showErrorRes(int text) {
    showError(application.getString(text));
  }

  public final void hideProgress() {
    activityPresenter.hideProgress();
  }

  public final void finishIfRootScreen() {
    activityPresenter.finishIfRootScreen();
  }

  @SuppressWarnings("unchecked")
  public final void goBackWithResult(Object taskResult) {
    BaseActivityPresenter activityPresenter = this.activityPresenter;
    // flowPath must be set. The first element the iterator returns is skipped as the current
    // screen; the next entry receives the result only if it is a ScreenResultListener.
    Iterator iterator = activityPresenter.flowPath.getBackstack().iterator();
    // Skip the current screen
    iterator.next();
    if (iterator.hasNext()) {
      Blueprint previousScreen = (Blueprint) ((Backstack.Entry) iterator.next()).getScreen();
      if (previousScreen instanceof ScreenResultListener) {
        ((ScreenResultListener) previousScreen).onScreenResult(taskResult);
      }
    } else {
      Timber.w("Going back with TaskResult and no back screen");
    }
    // The pop happens either way, so with no previous screen the activity finishes.
    activityPresenter.finishIfRootScreen();
  }
}
