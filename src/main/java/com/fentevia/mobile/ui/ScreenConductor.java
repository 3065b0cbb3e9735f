/*
 * Swaps the single child view of a container when Flow moves to a new Blueprint screen. showScreen
 * creates the screen's Mortar child scope, inflates the view named by its @Layout, and restores or
 * saves each screen's view state through PersistentScreen. Touch is blocked on the window until
 * the swap finishes. The swap is either immediate (no old view, or REPLACE) or a fade run by
 * runTransition once the new view has a size. Either way the old view is removed, its scope
 * destroyed, touch re-enabled and the Flow callback run.
 */
package com.fentevia.mobile.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.LayoutRes;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.Preconditions;
import com.fentevia.ui.theme.R;

import timber.log.Timber;

public class ScreenConductor implements CanShowScreen<Blueprint> {
  public final Context context;
  public final ActivityOwner activityOwner;
  /**
   * When true, runTransition paints the container black while the fade runs and clears its
   * background afterwards. It is read both at the start and at the end of the animation.
   */
  public boolean blackBackground;

  public ScreenConductor(Context context, ActivityOwner activityOwner) {
    this.context = context;
    this.activityOwner = activityOwner;
    blackBackground = true;
  }

  /**
   * A single alpha animator is played. BACKWARD fades the old view out from 1 to 0 over the new
   * view, which showScreen put beneath it. Any other direction fades the new view in from 0 to 1
   * on top of the old one. The duration comes from a resource integer.
   */
  public static void runTransition(final ScreenConductor conductor, final ViewGroup container,
      final Flow.Direction direction, final View oldChild, final View newChild,
      final Flow.Callback callback) {
    final boolean backward = (direction == Flow.Direction.BACKWARD);

    int animationDuration = conductor.context.getResources().getInteger(
        R.integer.screen_transition_time);

    AnimatorSet set = new AnimatorSet();
    Animator out;
    if (backward) {
      out = ObjectAnimator.ofFloat(oldChild, "alpha", 1f, 0f);
      out.setInterpolator(new AccelerateInterpolator(1.2f));
      set.play(out);
    } else {
      out = ObjectAnimator.ofFloat(newChild, "alpha", 0f, 1f);
      out.setInterpolator(new FastOutLinearInInterpolator());
      set.play(out);
    }
    set.setDuration(animationDuration);

    if (conductor.blackBackground) {
      container.setBackgroundResource(android.R.color.black);
    }
    set.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        if (conductor.blackBackground) {
          // Leaves the container with no background at all once the fade is over.
          container.setBackground(null);
        }
        container.removeView(oldChild);
        // The old view is detached before its scope is destroyed, so it never draws with a dead
        // scope.
        conductor.removeViewScope(oldChild);
        // Runs last; from showScreen this is referralCallback, which re-enables touch.
        callback.onComplete();
      }
    });
    set.start();
  }

  /**
   * Destroys the child view's Mortar scope.
   */
  public final void removeViewScope(View view) {
    // Once the activity is gone, the scope is not destroyed here; the method only logs and
    // returns.
    if (activityOwner.getActivity() == null) {
      Timber.w("Activity has been destroyed. No more Activity scope");
      return;
    }
    // The view's scope is a child of the conductor context's scope.
    Mortar.getScope(context).destroyChild(Mortar.getScope(view.getContext()));
  }

  /**
   * Requires a non-null activity from activityOwner and a PersistentScreen newScreen. When the
   * container already has a child, oldScreen must also be a PersistentScreen, because it is cast
   * to store that child's state.
   */
  public final void showScreen(final ViewGroup container, final Blueprint newScreen,
      final Blueprint oldScreen, Flow.Direction direction, final Flow.Callback callback) {
    Preconditions.checkArgument("Screen should extends PersistentScreen",
        newScreen instanceof PersistentScreen);
    BaseActivity activity = activityOwner.getActivity();
    Window window = activity.getWindow();

    // Disable screen touch while transition occurs
    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    // Every path through showScreen ends in this wrapper, so touch is unblocked before the
    // caller's callback runs.
    final Flow.Callback referralCallback = new Flow.Callback() {
      @Override public void onComplete() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        callback.onComplete();
      }
    };

    // Store the view that we are removing
    View oldChild;
    // Only the first child is treated as the outgoing screen.
    if (container.getChildCount() > 0) {
      oldChild = container.getChildAt(0);
    } else {
      oldChild = null;
    }

    // The new view's context carries a child scope keyed by newScreen; removeViewScope later finds
    // it through view.getContext().
    Context newContext = Mortar.getScope(this.context).requireChild(newScreen).createContext(context);
    Layout annotation = newScreen.getClass().getAnnotation(Layout.class);
    if (annotation == null) {
      throw new IllegalArgumentException(
          String.format("@%s annotation not found on class %s", "Layout",
              newScreen.getClass().getName()));
    }
    @LayoutRes int layout = annotation.value();
    // attachToRoot is false, so the container's layout params apply but the view is added later,
    // depending on direction.
    final View newChild = LayoutInflater.from(newContext).inflate(layout, container, false);

    // Restores the view's persistent state
    if (((PersistentScreen) newScreen).viewState != null) {
      // Restoring before attach brings back the state saved when this screen was last left.
      newChild.restoreHierarchyState(((PersistentScreen) newScreen).viewState);
    }

    if (oldChild != null) {
      // Only the incoming view keeps the action-bar tag; the outgoing one is cleared.
      oldChild.setTag(com.fentevia.mobile.base.R.id.is_actionbar_active, null);
    }
    newChild.setTag(com.fentevia.mobile.base.R.id.is_actionbar_active, true);

    if (oldChild != null) {
      // Saves the outgoing view's state into oldScreen so a later showScreen for it can restore
      // it.
      SparseArray<Parcelable> bundle = new SparseArray<>();
      oldChild.saveHierarchyState(bundle);
      ((PersistentScreen) oldScreen).viewState = bundle;
    }

    Orientation orientation = newScreen.getClass().getAnnotation(Orientation.class);
    // Stays UNSPECIFIED, releasing any earlier lock, when there is no @Orientation or when a
    // tablet's annotation has lockTablets false. For example, a phone with @Orientation(value = X)
    // gets X.
    int activityOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    // Lock the orientation requested by the screen's @Orientation annotation.
    if (orientation != null) {
      if (activity.getResources().getBoolean(R.bool.isTablet)) {
        // For tablets, only lock orientation if lockTablets is true.
        if (orientation.lockTablets()) {
          activityOrientation = orientation.value();
        }
      } else {
        activityOrientation = orientation.value();
      }
    }
    activity.setRequestedOrientation(activityOrientation);

    // No animation: the swap happens at once and the callback completes synchronously.
    if (oldChild == null || direction == Flow.Direction.REPLACE) {
      container.removeAllViews();
      container.addView(newChild);

      if (oldChild != null) {
        removeViewScope(oldChild);
      }

      referralCallback.onComplete();
    } else {
      if (direction == Flow.Direction.BACKWARD) {
        // Index 0 puts the new view under the old one so the backward fade-out reveals it.
        container.addView(newChild, 0);
      } else {
        container.addView(newChild);
      }

      OnMeasuredCallback onMeasuredCallback =
          (w, v, h) -> runTransition(this, container, direction, oldChild, newChild,
              referralCallback);

      // A view that already has a size starts the fade now; otherwise the fade waits for the first
      // pre-draw, which follows layout.
      int measuredWidth = newChild.getWidth();
      int measuredHeight = newChild.getHeight();
      if (measuredWidth > 0 && measuredHeight > 0) {
        onMeasuredCallback.onMeasured(measuredWidth, newChild, measuredHeight);
      } else {
        newChild.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override public boolean onPreDraw() {
            ViewTreeObserver observer = newChild.getViewTreeObserver();
            // Removing itself makes the transition start only once.
            if (observer.isAlive()) {
              observer.removeOnPreDrawListener(this);
            }

            int width = newChild.getWidth();
            int height = newChild.getHeight();
            onMeasuredCallback.onMeasured(width, newChild, height);

            // Returning true lets this frame draw.
            return true;
          }
        });
      }
    }
  }

  /**
   * Receives the new view once it has been laid out.
   */
  public interface OnMeasuredCallback {
    void onMeasured(int width, View view, int height);
  }
}
