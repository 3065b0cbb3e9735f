package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * Holds the share button of a dashboard event card (item_dashboard_event_card).
 */
public final class ItemDashboardEventCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView shareButton;

  public ItemDashboardEventCardBinding(@NonNull View rootView, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.shareButton = shareButton;
  }

  /**
   * Finds the share button under rootView. If it is missing, it throws a NullPointerException
   * naming its resource ID.
   */
  @NonNull
  public static ItemDashboardEventCardBinding bind(@NonNull View rootView) {
    int id = R.id.share_button;
    TextView shareButton = ViewBindings.findChildViewById(rootView, id);
    if (shareButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemDashboardEventCardBinding(rootView, shareButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
