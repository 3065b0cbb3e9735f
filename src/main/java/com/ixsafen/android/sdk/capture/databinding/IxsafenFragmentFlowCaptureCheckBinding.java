/*
 * Holds typed references to the four required views of the flow capture check layout, under a
 * RelativeLayout root. inflate creates the layout and passes it to bind, which looks up each child
 * by id in a fixed order and throws, naming the first id that is absent. bind alone can also wrap
 * a tree that is already inflated.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.widget.FlowStepsIndicatorView;

public final class IxsafenFragmentFlowCaptureCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View checkMarkBg;

  @NonNull
  public final RelativeLayout checkMarkContainer;

  @NonNull
  public final FlowStepsIndicatorView flowStepsIndicator;

  @NonNull
  public final FrameLayout frameOverlayContainer;

  private IxsafenFragmentFlowCaptureCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull View checkMarkBg, @NonNull RelativeLayout checkMarkContainer,
      @NonNull FlowStepsIndicatorView flowStepsIndicator,
      @NonNull FrameLayout frameOverlayContainer) {
    this.rootView = rootView;
    this.checkMarkBg = checkMarkBg;
    this.checkMarkContainer = checkMarkContainer;
    this.flowStepsIndicator = flowStepsIndicator;
    this.frameOverlayContainer = frameOverlayContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent for layout params only; the optional attach
    // follows and needs a non-null parent when it is requested.
    View root = inflater.inflate(R.layout.ixsafen_fragment_flow_capture_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id pointing at the missing
    // view for the error below.
    missingId: {
      id = R.id.checkMarkBg;
      View checkMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkBg == null) {
        break missingId;
      }

      id = R.id.checkMarkContainer;
      RelativeLayout checkMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkContainer == null) {
        break missingId;
      }

      id = R.id.flowStepsIndicator;
      FlowStepsIndicatorView flowStepsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flowStepsIndicator == null) {
        break missingId;
      }

      id = R.id.frameOverlayContainer;
      FrameLayout frameOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlayContainer == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null; a root that is not a RelativeLayout
      // fails the cast with ClassCastException.
      return new IxsafenFragmentFlowCaptureCheckBinding((RelativeLayout) rootView, checkMarkBg,
          checkMarkContainer, flowStepsIndicator, frameOverlayContainer);
    }
    // Resolves the id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
