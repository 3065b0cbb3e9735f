/*
 * Holds typed references to the two action buttons, the video container and the video preview
 * player of the flow capture result layout, under a LinearLayout root. inflate creates the tree,
 * and bind fetches each child by id and fails with the first id that is absent. bind can also wrap
 * a tree inflated elsewhere.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.widget.Button;
import com.ixsafen.android.sdk.capture.ui.widget.ScalableVideoPlayerView;

public final class IxsafenFragmentFlowCaptureResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFirstAction;

  @NonNull
  public final Button btnSecondAction;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ScalableVideoPlayerView videoPreview;

  private IxsafenFragmentFlowCaptureResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFirstAction, @NonNull Button btnSecondAction,
      @NonNull FrameLayout videoContainer, @NonNull ScalableVideoPlayerView videoPreview) {
    this.rootView = rootView;
    this.btnFirstAction = btnFirstAction;
    this.btnSecondAction = btnSecondAction;
    this.videoContainer = videoContainer;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the layout
    // params. A true attachToParent with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.ixsafen_fragment_flow_capture_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order of the fields; id is updated first each time, so a break carries
    // the absent id out of the block.
    missingId: {
      id = R.id.btnFirstAction;
      Button btnFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstAction == null) {
        break missingId;
      }

      id = R.id.btnSecondAction;
      Button btnSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondAction == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      ScalableVideoPlayerView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new IxsafenFragmentFlowCaptureResultBinding((LinearLayout) rootView, btnFirstAction,
          btnSecondAction, videoContainer, videoPreview);
    }
    // Resolves the id to a resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
