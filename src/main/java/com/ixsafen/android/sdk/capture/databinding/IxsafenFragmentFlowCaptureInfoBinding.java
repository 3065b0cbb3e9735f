/*
 * Holds typed references to the flow capture info layout: an action button, a document overlay
 * image, an overlay container and an overlay text view. All of them are found beneath a
 * RelativeLayout root that doubles as the content view. inflate creates the tree, and bind checks
 * each child by id and throws on the first one that is absent.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.camera.OverlayTextView;
import com.ixsafen.android.sdk.capture.ui.widget.Button;

public final class IxsafenFragmentFlowCaptureInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView documentOverlay;

  @NonNull
  public final FrameLayout frameOverlayContainer;

  @NonNull
  public final OverlayTextView overlayTextContainer;

  private IxsafenFragmentFlowCaptureInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAction, @NonNull RelativeLayout content,
      @NonNull ImageView documentOverlay, @NonNull FrameLayout frameOverlayContainer,
      @NonNull OverlayTextView overlayTextContainer) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.content = content;
    this.documentOverlay = documentOverlay;
    this.frameOverlayContainer = frameOverlayContainer;
    this.overlayTextContainer = overlayTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens by hand below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.ixsafen_fragment_flow_capture_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxsafenFragmentFlowCaptureInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent lookup target, so a break here reports exactly the view that
    // was missing.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The content view is the root itself, so it is taken by casting and needs no lookup or null
      // check. A root of any other type throws ClassCastException.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.documentOverlay;
      ImageView documentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (documentOverlay == null) {
        break missingId;
      }

      id = R.id.frameOverlayContainer;
      FrameLayout frameOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlayContainer == null) {
        break missingId;
      }

      id = R.id.overlayTextContainer;
      OverlayTextView overlayTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextContainer == null) {
        break missingId;
      }

      // Both rootView and content receive the same RelativeLayout.
      return new IxsafenFragmentFlowCaptureInfoBinding((RelativeLayout) rootView, btnAction, content,
          documentOverlay, frameOverlayContainer, overlayTextContainer);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
