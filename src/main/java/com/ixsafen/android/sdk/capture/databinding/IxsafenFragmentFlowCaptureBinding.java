/*
 * Holds typed references to the eight required views of the flow capture layout, under a
 * RelativeLayout root, so callers avoid repeated lookups. inflate builds the layout and hands it
 * to bind, which finds each required child by id and fails at once, naming the first one that is
 * absent. The finished binding then exposes those views as final fields. Callers either inflate a
 * fresh tree or call bind on a tree that already exists.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectorFrame;
import com.ixsafen.android.sdk.capture.ui.widget.Button;
import com.ixsafen.android.sdk.capture.ui.widget.FlowStepsIndicatorView;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble;

public final class IxsafenFragmentFlowCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomInfoContainer;

  @NonNull
  public final Button btnCaptureAction;

  @NonNull
  public final EdgeDetectorFrame edgeDetectionFrame;

  @NonNull
  public final FlowStepsIndicatorView flowStepsIndicator;

  @NonNull
  public final FrameLayout frameOverlayContainer;

  @NonNull
  public final CaptureValidationBubble infoMessageBubble;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView secondaryText;

  private IxsafenFragmentFlowCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomInfoContainer, @NonNull Button btnCaptureAction,
      @NonNull EdgeDetectorFrame edgeDetectionFrame,
      @NonNull FlowStepsIndicatorView flowStepsIndicator,
      @NonNull FrameLayout frameOverlayContainer,
      @NonNull CaptureValidationBubble infoMessageBubble, @NonNull TextView mainText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.btnCaptureAction = btnCaptureAction;
    this.edgeDetectionFrame = edgeDetectionFrame;
    this.flowStepsIndicator = flowStepsIndicator;
    this.frameOverlayContainer = frameOverlayContainer;
    this.infoMessageBubble = infoMessageBubble;
    this.mainText = mainText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater can still use parent to build layout
    // params, while attaching is done by hand below.
    View root = inflater.inflate(R.layout.ixsafen_fragment_flow_capture, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the id that
    // was not found. The checks run in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.bottomInfoContainer;
      LinearLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.id.btnCaptureAction;
      Button btnCaptureAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureAction == null) {
        break missingId;
      }

      id = R.id.edgeDetectionFrame;
      EdgeDetectorFrame edgeDetectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (edgeDetectionFrame == null) {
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

      id = R.id.infoMessageBubble;
      CaptureValidationBubble infoMessageBubble = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageBubble == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new IxsafenFragmentFlowCaptureBinding((RelativeLayout) rootView, bottomInfoContainer,
          btnCaptureAction, edgeDetectionFrame, flowStepsIndicator, frameOverlayContainer,
          infoMessageBubble, mainText, secondaryText);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
