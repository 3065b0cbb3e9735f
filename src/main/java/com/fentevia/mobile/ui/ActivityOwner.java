package com.fentevia.mobile.ui;

import android.app.Activity;
import android.os.Bundle;

import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.Presenter;
import com.fentevia.mobile.ui.base.BaseActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the running activity for objects that outlive it, and passes the activity's lifecycle and
 * back presses on to whoever registered for them. BaseActivity takes and drops itself as the view
 * and calls the registered objects.
 */
public class ActivityOwner extends Presenter<ActivityOwner.View> {
  /** Told of each lifecycle step of the activity, in the order of registration. */
  public final List<ActivityLifecycleCallbacks> lifecycleCallbacks = new CopyOnWriteArrayList<>();
  /** Asked in turn on a back press; the first that returns true ends it. */
  public final List<OnBackPressed> onBackPressedListeners = new CopyOnWriteArrayList<>();
  /** True between the activity's onResume and onPause. */
  public boolean resumed;

  @Override protected MortarScope extractScope(View view) {
    return Mortar.getScope(view.getActivity());
  }

  /** The running activity, or null when none is taken. */
  public BaseActivity getActivity() {
    View view = getView();
    return view == null ? null : view.getActivity();
  }

  public void registerLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
    lifecycleCallbacks.add(callbacks);
  }

  public void unregisterLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
    lifecycleCallbacks.remove(callbacks);
  }

  public void addOnBackPressedListener(OnBackPressed listener) {
    onBackPressedListeners.add(listener);
  }

  public void removeOnBackPressedListener(OnBackPressed listener) {
    onBackPressedListeners.remove(listener);
  }

  public interface View {
    BaseActivity getActivity();

    void hideSystemBars();

    void showSystemBars();
  }

  public interface OnBackPressed {
    /** True when the back press was handled here. */
    boolean onBackPressed();
  }

  public interface ActivityLifecycleCallbacks {
    void onCreate(Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onResume();

    void onActivityPaused(Activity activity);

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onLowMemory();
  }

  /** Does nothing on each step; subclasses override the steps they need. */
  public abstract static class DefaultActivityLifecycleCallbacks
      implements ActivityLifecycleCallbacks {
    @Override public void onCreate(Bundle savedInstanceState) {
    }

    @Override public void onActivityStarted(Activity activity) {
    }

    @Override public void onResume() {
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onStop() {
    }

    @Override public void onDestroy() {
    }

    @Override public void onSaveInstanceState(Bundle outState) {
    }

    @Override public void onLowMemory() {
    }
  }
}
