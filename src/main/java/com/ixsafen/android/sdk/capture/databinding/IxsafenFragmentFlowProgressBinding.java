/*
 * Holds typed references to the six required views of the flow progress layout, among them a timer
 * progress bar, its container, a main text and an overlay container, under a RelativeLayout root.
 * inflate builds the tree, and bind resolves each child by id in field order and throws with the
 * name of the first missing id. bind can also wrap a tree inflated elsewhere.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;

public final class IxsafenFragmentFlowProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, as is middle, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View accessibilityView;

  @NonNull
  public final FrameLayout frameOverlayContainer;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final View middle;

  @NonNull
  public final RelativeLayout progressContainer;

  /**
   * Its progress value is not set here; callers set it after binding.
   */
  @NonNull
  public final ProgressBar timerProgress;

  private IxsafenFragmentFlowProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull View accessibilityView, @NonNull FrameLayout frameOverlayContainer,
      @NonNull TextView mainText, @NonNull View middle,
      @NonNull RelativeLayout progressContainer, @NonNull ProgressBar timerProgress) {
    this.rootView = rootView;
    this.accessibilityView = accessibilityView;
    this.frameOverlayContainer = frameOverlayContainer;
    this.mainText = mainText;
    this.middle = middle;
    this.progressContainer = progressContainer;
    this.timerProgress = timerProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxsafenFragmentFlowProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxsafenFragmentFlowProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets parent still provide layout params; the manual attach below throws
    // NullPointerException if it is requested with a null parent.
    View root = inflater.inflate(R.layout.ixsafen_fragment_flow_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxsafenFragmentFlowProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup so the code after this block can report which view was
    // absent.
    missingId: {
      id = R.id.accessibilityView;
      View accessibilityView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityView == null) {
        break missingId;
      }

      id = R.id.frameOverlayContainer;
      FrameLayout frameOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlayContainer == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.middle;
      View middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.timerProgress;
      ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      // Reached once all six lookups succeed; a root that is not a RelativeLayout fails the cast
      // with ClassCastException.
      return new IxsafenFragmentFlowProgressBinding((RelativeLayout) rootView, accessibilityView,
          frameOverlayContainer, mainText, middle, progressContainer, timerProgress);
    }
    // Turns the missing id into its resource name, a package:id/entry string, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
